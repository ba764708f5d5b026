/*
 * Runs the one-click phone login screen: it shows the phone number passed in the arguments, a
 * carrier tip, protocol text with clickable links, and an agree checkbox whose state is saved per
 * carrier. The login button starts a phone login. Other login ways come either from a scrollable
 * panel, when the A/B experiment value is "1", or from a "more" link that navigates to the main
 * login screen. Every finished login, and the close button, publishes a UserInfoResponse into the
 * activity-scoped LoginViewModel2 login result. The carrier comes from the "carrier" entry of the
 * "onekey" IThirdAuthorizeService bundle, and three helpers map it to a display name, a protocol
 * name and a preference key.
 */
package com.bytedance.ttgame.sdk.module.account.login.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.module.account.api.GAccountToast;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService;
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolInfo;
import com.bytedance.ttgame.module.gameprotect.api.ISecureService;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.login.utils.LoginPanelManager;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.skin.SkinManager;
import com.bytedance.ttgame.sdk.module.ui.BaseFragment;
import com.bytedance.ttgame.sdk.module.ui.HyperlinkClickableSpan;

import gsdk.impl.account.toutiao.LoginWayItem;
import gsdk.impl.account.toutiao.OneKeyAuthManager;
import gsdk.impl.account.toutiao.PhoneLoginHelper;
import gsdk.impl.account.toutiao.LoginWayLayout;
import gsdk.impl.account.toutiao.TraceIds;
import gsdk.impl.account.toutiao.LoginViewModel;
import gsdk.impl.account.toutiao.LoginViewModel2;
import gsdk.impl.account.toutiao.SharedPreferencesUtil;
import gsdk.impl.account.toutiao.AccountLogReporter;
import gsdk.impl.account.toutiao.ImageLoader;
import gsdk.impl.account.toutiao.LoginSortHelper;
import gsdk.impl.account.toutiao.LoginSuccessHelper;
import gsdk.impl.account.toutiao.LoginHelper2;

import java.util.ArrayList;
import java.util.List;

public class OneClickLoginFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Tag passed to LoginLogger for every log line written by this fragment.
     */
    private String logTag = "gsdk_account_one_click_login_fragment";

    /**
     * Filled in onViewCreated by formatting a resource with the carrier name. setProtocolText uses
     * it both to find the link span in the content and as the title of the protocol page it opens.
     */
    public String serviceAgreementText = "";

    public String userAgreementText = "";

    public String privacyPolicyText = "";

    /**
     * Set once by onExpand, after which the folded items have been merged into loginTypeList.
     * showLoginScroll skips rebuilding the lists while this is true, so the merged list survives a
     * view re-creation.
     */
    private boolean expanded;
    private boolean needBackButton = false;
    private HorizontalScrollView loginScrollView;
    private LinearLayout loginWrapLayout;
    private LoginWayLayout loginTypePanel;
    /**
     * Type codes for the login ways; types 4 and 16 are used as literals elsewhere in this class.
     */
    private final int visitorLoginType = 1;
    private final int mobileLoginType = 2;
    private final int ttLoginType = 3;
    private String operatorName;
    private CheckBox agreeCheckBox;
    /**
     * Each holds "expose" or "fold", recorded by saveLoginWay when that type is added. The value
     * is later passed as the login way to the login helpers, and stays null if the type was never
     * added.
     */
    private String douyinLoginWay;
    private String toutiaoLoginWay;
    private String visitorLoginWay;
    private String taptapLoginWay;
    /**
     * Holds the reason for the next logLoginShowWays call: the argument value, "home", or a
     * protocol name set by openProtocolPage. onViewCreated clears it after logging.
     */
    private String source = "";
    /**
     * Holds at most two items from addLoginType plus whatever onExpand merges in; everything
     * beyond the first two goes to foldedLoginTypeList.
     */
    private List<LoginWayItem> loginTypeList = new ArrayList<>();
    private List<LoginWayItem> foldedLoginTypeList = new ArrayList<>();
    /**
     * Reset to null by buildLoginTypeLists when the matching list is empty, and passed as-is to
     * logLoginShowWays.
     */
    private String[] exposedPlatformNames = null;
    private String[] foldedPlatformNames = null;

    //手机
    private String phone;
    private ImageView logoImage;
    private TextView phoneNumberView;
    private TextView operatorIdentView;
    private ImageView closeImage;
    private ImageView backImage;
    private TextView moreView;

    private OnBackPressedCallback backPressedCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //进行log打点
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            // The service is looked up twice; the null check only guards the first lookup's
            // result.
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account", new GLogPathData.Builder("login")
                    .setCurrentClass(getClass().getSimpleName()).setCurrentMethod("onCreate").build());
        }
        // Reads the arguments written by navigateToMainLogin-style callers: back button flag,
        // phone number and source. An empty source keeps the default "".
        if (getArguments() != null) {
            needBackButton = getArguments().getBoolean("is_need_shou_back", false);
            phone = getArguments().getString("phone");
            if (!TextUtils.isEmpty(getArguments().getString("source"))) {
                source = getArguments().getString("source");
            }
        }
        //android 返回按钮逻辑
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                LoginLogger.d(logTag,"handleOnBackPressed");

                // Disables itself when the host is missing, finishing or not a LoginActivity, so
                // later back presses reach the other callbacks instead of returning here.
                if (getActivity() == null || getActivity().isFinishing() || !(getActivity() instanceof LoginActivity)) {

                    backPressedCallback.setEnabled(false);

                    return;

                }

                // The activity gets the first chance; when it consumes the press, no close event
                // is reported.
                if (((LoginActivity) getActivity()).handleBackPressed()) {

                    return;

                }

                AccountLogReporter.reportLoginShowClose("android_system_back", "phone_onekey");

                try {
                    // findNavController throws when the view has no controller; the exception is
                    // only logged and the press is then consumed with no navigation.
                    NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));

                    navController.navigateUp();

                } catch (Exception e) {
                    LoginLogger.e(logTag, e);
                }

            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_akey_login, container, false);

        logoImage = root.findViewById(R.id.img_logo);

        // Loads the logo from the cloud value "logo_url", with R.drawable.logo as the placeholder
        // resource.
        ImageLoader.loadImage(getActivity(), logoImage, (String) ModuleManager.INSTANCE.getService(ICloudService.class).fetchValue("logo_url"), R.drawable.logo);

        return root;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        phoneNumberView = view.findViewById(R.id.tv_phone_number);

        Button loginBtn = view.findViewById(R.id.btn_login);

        loginBtn.setOnClickListener(this);

        moreView = view.findViewById(R.id.tv_more);

        moreView.setOnClickListener(this);

        operatorIdentView = view.findViewById(R.id.tv_operat_ident);

        TextView protocolView = view.findViewById(R.id.tv_content_protocol);

        // These texts must be set before setProtocolText runs, because it searches for them with
        // indexOf.
        userAgreementText = ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getString(R.string.gsdk_account_terms_user_agreement);

        privacyPolicyText = ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getString(R.string.gsdk_account_terms_privacy_policy);

        closeImage = view.findViewById(R.id.img_close);

        closeImage.setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the close button's space in the layout.
        closeImage.setVisibility(LoginPanelManager.isCanBeClosed() ? View.VISIBLE : View.INVISIBLE);

        backImage = view.findViewById(R.id.img_back);

        backImage.setOnClickListener(this);

        // The back button is only made visible here; otherwise it keeps the layout's visibility.
        if (needBackButton) {

            backImage.setVisibility(View.VISIBLE);

        }

        loginScrollView = view.findViewById(R.id.sv_login_wrap);

        loginWrapLayout = view.findViewById(R.id.ll_login_wrap);

        // Must run before logLoginShowWays below, because it fills exposedPlatformNames and
        // foldedPlatformNames. In the "more" variant they keep their previous values, which are
        // null on first display.
        chooseLoginLayout();

        phoneNumberView.setText(phone);

        //运营商
        operatorName = getCarrierName();

        serviceAgreementText = String.format(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getString(R.string.gsdk_account_operator_service_agreement), operatorName);

        operatorIdentView.setText(String
                .format(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getString(R.string.gsdk_account_operator_certification_tip), operatorName));

        setProtocolText(protocolView,
                String.format(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getString(R.string.gsdk_account_login_agreement), serviceAgreementText));

        AccountLogReporter.logLoginShowWays(0, "phone_onekey", exposedPlatformNames, foldedPlatformNames, source);

        // Clearing means a later re-creation logs "" unless navigateToHome or openProtocolPage
        // sets a new reason in between.
        source = "";

        agreeCheckBox = view.findViewById(R.id.cb_agree_protocol);

        agreeCheckBox.setButtonDrawable(SkinManager.INSTANCE.getResourceManager().getDrawableByName("selector_user_agreement"));

        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only user taps save the status; the programmatic setChecked in onResume also
                // fires this listener but is filtered out here.
                if (!compoundButton.isPressed()) {
                    return;
                }
                String protocolType = getProtocolStatusKey();
                if (TextUtils.isEmpty(protocolType)) {
                    LoginLogger.e(logTag, "getProtocolStatusType is null");
                } else {
                    LoginSuccessHelper.saveProtocolStatus(b, protocolType);
                }
            }
        });

        TraceIds.track(agreeCheckBox);

    }

    private void chooseLoginLayout() {

        // Any value other than "1", including "0" and unknown values, shows only the "more" link.
        String value = ModuleManager.INSTANCE.getService(IABTestService.class)
                .getExperimentValue(ModuleManager.INSTANCE.getAppContext().getResources().getString(R.string.ab_oneclick_more_logintype_show));

        // only experiment value "1" shows the scrollable login way list
        switch (value) {
            case "1":
                showLoginScroll();
                break;
            case "0":
                showMoreView();
                break;
            default:
                showMoreView();
        }

    }

    private void showLoginScroll() {

        loginScrollView.setVisibility(View.VISIBLE);

        // Skipped after expansion so the merged exposed list is not rebuilt back into two exposed
        // and several folded items.
        if (!expanded) {
            buildLoginTypeLists();
        }

        showLoginTypePanel(loginWrapLayout);

    }

    private void showMoreView() {

        moreView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {

        super.onResume();
        // Restores the saved per-carrier agreement on every resume, for example when coming back
        // from a protocol page. An empty key leaves the checkbox as it is.
        String protocolType = getProtocolStatusKey();
        if (TextUtils.isEmpty(protocolType)) {
            LoginLogger.e(logTag, "getProtocolStatusType is null");
        } else {
            agreeCheckBox.setChecked(LoginSuccessHelper.getProtocolStatus(protocolType));
        }
    }

    @Override
    public void onClick(View v) {

        final int viewId = v.getId();
       if (viewId == R.id.tv_more) {

            // The 0 passed here matches the 0 passed to logLoginShowWays in onViewCreated.
            AccountLogReporter.logLoginMoreClick(0);

            navigateToHome();

        } else if (viewId == R.id.btn_login) {

           // The main button always runs the phone login, with isUseMobile true for the click
           // report.
           loginWithType(mobileLoginType, true);

        } else if (viewId == R.id.img_close) {

           AccountLogReporter.reportLoginShowClose("quit", "phone_onekey");

           if (getActivity() == null || getActivity().isFinishing()) {

               return;
            }

            // Closing is reported as a login result: the close error's response is published to
            // the activity-scoped LoginViewModel2.
            UserInfoResponse response = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).getCloseError().createUserInfoResponse();

            ViewModelProviders.of(getActivity()).get(LoginViewModel2.class).getLoginResult().setValue(response);

        } else if (viewId == R.id.img_back) {

            // Finds the controller from the clicked view, unlike the system-back path, which looks
            // it up through the nav host id.
            NavController controller = Navigation.findNavController(v);

            controller.navigateUp();

            AccountLogReporter.reportLoginShowClose("back", "phone_onekey");

        }

    }

    private void navigateToHome() {

        // Kept so the next onViewCreated, after navigating back here, logs "home" as the reason
        // for showing the login ways.
        source = "home";

        AccountLogReporter.reportLinkDirect("phone_onekey", "home", "mobile_item");

        // Always uses the action with back and shows the back button on the main screen.
        navigateToMainLogin(true, true);

    }

    /**
     * The order of addLoginType calls decides exposure, because the first two items added are
     * exposed. For example, with type 4 shown and visitors allowed, the exposed items are [4, 2]
     * and the folded items are [1, 3, 16], minus hidden types. With type 4 hidden, the exposed
     * items are [2, 1].
     */
    private void buildLoginTypeLists() {

        loginTypeList.clear();

        foldedLoginTypeList.clear();

        Context context = ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext();

        ISecureService service = ModuleManager.INSTANCE.getService(ISecureService.class);

        // A missing ISecureService counts as permission to show visitor login.
        boolean canShowVisitor = service == null ? true : service.canShowVisitor();

        if (!LoginSortHelper.isHidden(4)) {

            addLoginType(new LoginWayItem(4,
                    context.getResources().getString(R.string.gsdk_account_dy_login)));

        }

        addLoginType(new LoginWayItem(mobileLoginType,
                context.getResources().getString(R.string.gsdk_account_mobile_login)));


        if (canShowVisitor) {

            addLoginType(new LoginWayItem(visitorLoginType, context.getResources().getString(R.string.gsdk_account_visitor_login)));

        }

        if (!LoginSortHelper.isHidden(3)) {
            addLoginType(new LoginWayItem(ttLoginType,
                    context.getResources().getString(R.string.gsdk_account_tt_login)));
        }

        if (!LoginSortHelper.isHidden(16)) {
            addLoginType(new LoginWayItem(16,
                    context.getResources().getString(R.string.gsdk_account_taptap_login)));
        }

        exposedPlatformNames = null;

        foldedPlatformNames = null;

        // Maps each item type to a platform name for logging; the lists are never null here, so
        // the null checks always pass.
        if (this.loginTypeList != null && !this.loginTypeList.isEmpty()) {

            exposedPlatformNames = new String[loginTypeList.size()];

            for (int i =0 ; i < loginTypeList.size(); i ++) {
                LoginWayItem temp = loginTypeList.get(i);
                exposedPlatformNames[i] = LoginPlatformUtil.getPlatformNameByUserType(temp.userType);
            }

        }

        if (this.foldedLoginTypeList != null && !this.foldedLoginTypeList.isEmpty()) {

            foldedPlatformNames = new String[foldedLoginTypeList.size()];

            for (int i =0 ; i < foldedLoginTypeList.size(); i ++) {
                LoginWayItem temp = foldedLoginTypeList.get(i);
                foldedPlatformNames[i] = LoginPlatformUtil.getPlatformNameByUserType(temp.userType);
            }

        }

    }

    private void showLoginTypePanel(LinearLayout viewContainer) {

        // Reused across re-created views so expand state kept by the panel object carries over.
        if (loginTypePanel == null) {
            loginTypePanel = new LoginWayLayout();
        }

        loginTypePanel.setup(getActivity(), viewContainer, loginTypeList, foldedLoginTypeList, new LoginWayLayout.OnLoginWayListener() {
            @Override
            public void onLoginWayClick(int loginWay) {

                // Choosing the mobile way from the panel goes to the main login screen instead of
                // running the one-click phone login.
                if (loginWay == mobileLoginType) {

                    navigateToHome();

                } else {

                    loginWithType(loginWay, false);

                }

            }

            @Override
            public void onExpandClick() {

                // Runs only on the first expand; it moves folded items into the exposed list,
                // skipping duplicates. exposedPlatformNames and foldedPlatformNames are not
                // recomputed afterwards.
                if (!expanded) {

                    expanded = true;

                    loginTypePanel.expand(loginScrollView);

                    for (LoginWayItem item : foldedLoginTypeList) {

                        if (!loginTypeList.contains(item)) {

                            loginTypeList.add(item);

                        }

                    }


                    foldedLoginTypeList.clear();

                }

            }

        });

    }

    private void loginWithType(int type, boolean isUseMobile) {

        // Both reports run before the agreement check, so refused attempts are logged too, with 0
        // for the unchecked box.
        AccountLogReporter.reportLoginWayClick(isUseMobile, "phone_onekey", type);

        AccountLogReporter.reportLoginPolicyAgreementToast(type, agreeCheckBox.isChecked() ? 1 : 0, "phone_onekey");

        // Without agreement, no login starts and no config is changed.
        if (!agreeCheckBox.isChecked()) {

            GAccountToast.newBuilder(getActivity(), ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_protection_unchecked_tips));

            return;

        }

        // The login type and platform name are recorded in config before any login path is
        // dispatched.
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginType("phone_one_click");

        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(type));

        if (type == visitorLoginType) {

            // visitorLoginWay is null when the visitor item was never added, for example in the
            // "more" layout variant.
            TraceIds.startVisitorLogin(getActivity(), visitorLoginWay, "phone_onekey", "phone_one_click");

        } else if (type == mobileLoginType) {

            // Each result handler dismisses this dialog before doing anything else, including the
            // handlers that return early on a finishing activity.
            LoadingDialogHelper.show(getActivity());

            new PhoneLoginHelper().loginOneKey(getActivity(), new ICallback() {
                @Override
                public void onSuccess(Object data) {

                    UserInfoResponse response = (UserInfoResponse) data;

                    handleLoginSuccess(response);

                }

                @Override
                public void onFailed(Object data) {

                    UserInfoResponse response = (UserInfoResponse) data;

                    handleLoginFailure(response);

                }

                // Helper methods on the anonymous callback, called only from its two overrides
                // above.
                public void handleLoginSuccess(UserInfoResponse response) {

                    LoadingDialogHelper.dismiss();

                    if (getActivity() == null || getActivity().isFinishing()) {

                        return;

                    }

                    ViewModelProviders.of(getActivity()).get(LoginViewModel2.class).getLoginResult().setValue(response);

                }

                public void handleLoginFailure(UserInfoResponse response) {

                    LoadingDialogHelper.dismiss();

                    // The failure message is passed to the toast builder before the code is
                    // examined.
                    GAccountToast.newBuilder(getActivity(), response.message);

                    // -103001 stops after the toast. -101022 is published as the login result.
                    // Every other code navigates to the main login with the not-back action,
                    // passing this fragment's back button flag through.
                    switch (response.code) {

                        case -103001:

                            break;

                        case -101022:

                            if (getActivity() == null || getActivity().isFinishing()) {

                                return;

                            }

                            ViewModelProviders.of(getActivity()).get(LoginViewModel2.class).getLoginResult().setValue(response);

                            break;

                        default:

                            navigateToMainLogin(needBackButton, false);

                    }

                }

            });

        } else {

            // Types without a case keep "" as their login way.
            String loginWay = "";

            //是否强制退出手机号页面
            boolean isForceExitPhoneLogin = false;

            switch(type) {
                case 3:
                    loginWay = toutiaoLoginWay;
                    break;
                case 4:
                    loginWay = douyinLoginWay;
                    isForceExitPhoneLogin = true;
                    break;
                case 16:
                    loginWay = taptapLoginWay;
                    break;
            }

            // Type 4 sets the force-exit flag on the activity's LoginViewModel before the platform
            // login starts.
            if (isForceExitPhoneLogin) {
                ViewModelProviders.of(getActivity()).get(LoginViewModel.class).setForceExit(true);
            }

            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            LoadingDialogHelper.show(getActivity());

            LoginHelper2.INSTANCE.loginWithPlatform(getActivity(), "phone_onekey", type, "phone_one_click", loginWay, new ICallback() {
                @Override
                public void onSuccess(Object data) {

                    UserInfoResponse response = (UserInfoResponse) data;

                    handleLoginSuccess(response);

                }

                @Override
                public void onFailed(Object data) {

                    UserInfoResponse response = (UserInfoResponse) data;

                    handleLoginFailure(response);

                }

                public void handleLoginSuccess(UserInfoResponse response) {

                    LoadingDialogHelper.dismiss();

                    if (getActivity() == null || getActivity().isFinishing()) {

                        return;

                    }

                    ViewModelProviders.of(getActivity()).get(LoginViewModel2.class).getLoginResult().setValue(response);

                }

                // Unlike the phone path, platform failures are published to the same login result
                // as successes, with no navigation.
                public void handleLoginFailure(UserInfoResponse response) {

                    LoadingDialogHelper.dismiss();

                    if (getActivity() == null || getActivity().isFinishing()) {

                        return;

                    }

                    ViewModelProviders.of(getActivity()).get(LoginViewModel2.class).getLoginResult().setValue(response);

                }

            });

        }

    }

    private void setProtocolText(TextView tv, String content) {

        try {

            // Adds one clickable span over the first occurrence of each protocol text. If a text
            // is absent, indexOf gives -1 and setSpan throws; the catch logs it, and the TextView
            // keeps its layout text because setText is never reached.
            SpannableStringBuilder builder = new SpannableStringBuilder(content);

            HyperlinkClickableSpan clickableSpan = new HyperlinkClickableSpan(view -> {
                        // Service agreement link: typeId 1, titled with the carrier-formatted text
                        // and pointing at the carrier's protocol name. The opt type comes from
                        // TraceIds.
                        openProtocolPage(getActivity(), buildProtocolList(serviceAgreementText, getCarrierProtocolName()), 1, TraceIds.getServiceProtocolOptType());
                    }, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getColor(R.color.gsdk_account_protocol_link_color));

            builder.setSpan(clickableSpan, content.indexOf(serviceAgreementText), content.indexOf(serviceAgreementText) + serviceAgreementText.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            ICloudService cloudService = ModuleManager.INSTANCE.getService(ICloudService.class);

            clickableSpan = new HyperlinkClickableSpan(view -> {
                        // User agreement link: typeId 3, opt type 1, with its URL read from the
                        // cloud service at click time.
                        openProtocolPage(getActivity(), buildProtocolList(userAgreementText, cloudService.userProtocolUrl()), 3, 1);
                    }, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getColor(R.color.gsdk_account_protocol_link_color));
            builder.setSpan(clickableSpan, content.indexOf(userAgreementText), content.indexOf(userAgreementText) + userAgreementText.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            clickableSpan = new HyperlinkClickableSpan(view -> {
                // Privacy policy link: typeId 2, opt type 2.
                openProtocolPage(getActivity(), buildProtocolList(privacyPolicyText, cloudService.privatePolicyUrl()), 2, 2);
            }, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getColor(R.color.gsdk_account_protocol_link_color));
            builder.setSpan(clickableSpan, content.indexOf(privacyPolicyText), content.indexOf(privacyPolicyText) + privacyPolicyText.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            if (null != tv) {

                // LinkMovementMethod is what delivers taps to the clickable spans, and the
                // transparent highlight hides the tap highlight.
                tv.setMovementMethod(LinkMovementMethod.getInstance());

                tv.setHighlightColor(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getColor(android.R.color.transparent));

                tv.setText(builder);

            }

        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }

    }

    /**
     * Wraps one title and URL into the single-element list that openProtocolPage passes on.
     */
    private ArrayList<ProtocolInfo> buildProtocolList(String title, String url) {

        ArrayList<ProtocolInfo> protocolInfos = new ArrayList<>();

        ProtocolInfo protocolInfo = new ProtocolInfo();

        protocolInfo.protocolTitle = title;

        protocolInfo.protocolUrl = url;

        protocolInfos.add(protocolInfo);

        return protocolInfos;

    }

    private String getCarrierProtocolName() {

        // Returns "" when the onekey service is missing or the carrier is not one of the three
        // known values.
        IThirdAuthorizeService authService = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, "onekey");
        String carrierType = "";

        if (authService == null) {

            return "";

        }

        Bundle bundle = authService.getData();

        if (bundle != null) {

            carrierType = bundle.getString("carrier", "");

        }

        String protocolName = "";

        Context context = ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext();

        switch (carrierType) {

            case "mobile":

                protocolName = context.getResources().getString(R.string.gsdk_account_cm_protocol);

                break;
            case "telecom":

                protocolName = context.getResources().getString(R.string.gsdk_account_ct_protocol);

                break;
            case "unicom":

                protocolName = context.getResources().getString(R.string.gsdk_account_cu_protocol);

                break;

        }

        return protocolName;

    }

    public void openProtocolPage(Activity activity, ArrayList<ProtocolInfo> protocolList, int typeId, int optType) {

        // The source is set before the activity check, so it changes even when the page does not
        // open. The next onViewCreated then logs it as the reason.
        switch(typeId) {
            case 2 : source = "privacy_policy"; break;
            case 1 : source = "service_protocol"; break;
            case 3 : source = "user_protocol"; break;
        }

        if (activity == null || activity.isFinishing()) {

            return;

        }

        // The panel's input travels as extras on the host activity's own intent, and
        // openProtocolPanel is called with a null callback.
        activity.getIntent().putExtra("protocol_from", 1);

        activity.getIntent().putExtra("protocol_info", protocolList);

        activity.getIntent().putExtra("opt_type", optType);

        activity.getIntent().putExtra("is_need_back", true);

        ModuleManager.INSTANCE.getService(IProtocolService.class).openProtocolPanel(activity, null);

    }

    /**
     * Gives each carrier its own preference key, so agreement is remembered separately per
     * carrier. "" means unknown, and both callers then log an error and skip.
     */
    private String getProtocolStatusKey() {

        IThirdAuthorizeService authService = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, "onekey");
        String carrierType = "";

        if (authService == null) {

            return "";

        }

        Bundle bundle =  authService.getData();

        if (bundle != null) {

            carrierType = bundle.getString("carrier", "");

        }

        String protocolStatusKey = "";

        switch (carrierType) {

            case "mobile":

                protocolStatusKey = "protocol_status_cmcc";

                break;
            case "telecom":

                protocolStatusKey = "protocol_status_ctcc";

                break;
            case "unicom":

                protocolStatusKey = "protocol_status_cucc";

                break;

        }

        return protocolStatusKey;

    }

    /**
     * Maps the carrier value to a fixed display name that is inserted into the certification tip
     * and the service agreement text. Unknown values give "".
     */
    private String getCarrierName() {

        IThirdAuthorizeService authService = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, "onekey");
        String carrierType = "";

        if (authService == null) {

            return "";

        }

        Bundle bundle = authService.getData();

        if (bundle != null) {

            carrierType = bundle.getString("carrier", "");

        }

        String carrierName = "";

        switch (carrierType) {

            case "mobile":

                carrierName = "移动";

                break;
            case "telecom":

                carrierName = "电信";

                break;
            case "unicom":

                carrierName = "联通";

                break;

        }

        return carrierName;

    }

    private void navigateToMainLogin(boolean needBackButton, boolean needBack) {

        Bundle args = new Bundle();

        args.putBoolean("is_need_shou_back", needBackButton);

        args.putString("source", "phone_onekey");

        // The arguments are built first, but nothing navigates when the activity is gone or
        // finishing.
        if (getActivity() == null || getActivity().isFinishing()) {

            return;

        }

        NavController navigation = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));

        if (navigation == null) {

            return;

        }

        NavDestination navDestination = navigation.getCurrentDestination();

        // Navigates only while the current destination is still oneclick_login. This stops a
        // second click or a late callback from firing the action again from another screen.
        if (navDestination == null || navDestination.getId() != R.id.oneclick_login) {

            return;

        }

        // needBack chooses between the two actions from the one-click screen to the main login.
        // needBackButton only controls whether the target shows its back button.
        if (needBack) {

            navigation.navigate(R.id.oneclick_login_to_main, args);

        } else {

            navigation.navigate(R.id.oneclick_login_to_main_not_back, args);

        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Clears the shared LoginStateHolder whenever this fragment is destroyed.
        OneKeyAuthManager.getInstance().release();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // Stores the state as "true" or "false" under key_cb_agree_protocol in the Login
        // preferences, separately from the per-carrier status.
        SharedPreferencesUtil.putValue("Login", "key_cb_agree_protocol", String.valueOf(isChecked));
    }

    @Override
    public int getRootResId() {
        // The nav host id, which the system-back and navigation code also use to find the
        // controller.
        return R.id.my_nav_host_fragment;
    }

    /**
     * The first two distinct items are exposed and later ones folded; duplicates, judged by
     * LoginWayItem.equals, are dropped from both lists. For example, adding 4, 2, 1 and 3 exposes
     * 4 and 2 and folds 1 and 3.
     */
    private void addLoginType(LoginWayItem item) {

        if (this.loginTypeList == null || this.loginTypeList.size() >= 2) {

            if (this.foldedLoginTypeList != null && !this.foldedLoginTypeList.contains(item)) {

                this.foldedLoginTypeList.add(item);

                saveLoginWay(item.userType, "fold");

            }

        } else {

            if (!this.loginTypeList.contains(item)) {

                this.loginTypeList.add(item);

                saveLoginWay(item.userType, "expose");

            }

        }

    }

    /**
     * Records where each type was placed. Type 2 (mobile) has no case, so its placement is never
     * stored.
     */
    private void saveLoginWay(int type, String replace) {

        switch (type) {
            case 4:
                douyinLoginWay = replace;
                break;
            case 3:
                toutiaoLoginWay = replace;
                break;
            case 16:
                taptapLoginWay = replace;
                break;
            case visitorLoginType:
                visitorLoginWay = replace;
                break;
        }

    }
}
