/*
 * Shows a login panel with a one-click button, a row of alternative login ways and a protocol
 * checkbox that gates most logins. onViewCreated loads the way list (which also reports a
 * panel-show event), binds it through LoginWayLayout, and attaches an activity-scoped
 * LoginViewModel2. Clicks go through onLoginTypeSelected into startLogin, which branches by user
 * type. Visitor login goes to TraceIds. Mobile login prefetches one-key info and then navigates.
 * Other platforms call LoginHelper2 and put the response into the view model's loginResult. The
 * close button and a failed platform login also put a response there, and the static loginSource
 * carries the route taken into the next panel-show report.
 */
package com.bytedance.ttgame.sdk.module.account.login.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.main.internal.log.IGLogService;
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
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;
import com.bytedance.ttgame.sdk.module.skin.SkinManager;
import com.bytedance.ttgame.sdk.module.ui.BaseFragment;
import com.bytedance.ttgame.sdk.module.ui.HyperlinkClickableSpan;

import gsdk.impl.account.toutiao.AccountViewModelFactory2;
import gsdk.impl.account.toutiao.LoginWayItem;
import gsdk.impl.account.toutiao.PhoneOneClickListener;
import gsdk.impl.account.toutiao.LoginRequestHelper;
import gsdk.impl.account.toutiao.LoginWayLayout;
import gsdk.impl.account.toutiao.TraceIds;
import gsdk.impl.account.toutiao.LoginViewModel2;
import gsdk.impl.account.toutiao.SharedPreferencesUtil;
import gsdk.impl.account.toutiao.AccountLogReporter;
import gsdk.impl.account.toutiao.ImageLoader;
import gsdk.impl.account.toutiao.LoginSortHelper;
import gsdk.impl.account.toutiao.LoginSuccessHelper;
import gsdk.impl.account.toutiao.LoginHelper2;
import gsdk.impl.account.toutiao.PhoneLoginHelper;

import java.util.ArrayList;
import java.util.List;

public class DyOneClickLoginFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Tag passed to LoginLogger for the back-press trace and for errors from navigateUp.
     */
    private String logTag = "gsdk_account_dyoneclick_login_fragment";
    /**
     * Filled from string resources in onViewCreated before setProtocolText runs, because that
     * method locates the link ranges by searching for these exact strings.
     */
    public String userAgreementText = "";
    public String privacyPolicyText = "";
    private ImageView closeImage;
    private ImageView logoImage;
    private CheckBox protocolCheckBox;
    private LoginViewModel2 loginViewModel;
    private LoginRequestHelper loginParams;
    private ViewModelProvider.Factory viewModelFactory;
    private OnBackPressedCallback backPressedCallback;
    private LinearLayout loginWrapLayout;
    private HorizontalScrollView loginScrollView;
    private LoginWayLayout platformListView;
    private boolean isExpanded;
    /**
     * User type for visitor login; setPlatformSource stores its exposure source in visitorSource.
     */
    private final int typeOne = 1;
    /**
     * User type for mobile login; it is the only way that skips the protocol checkbox check and is
     * handled by the one-key prefetch path.
     */
    private final int typeTwo = 2;
    /**
     * Each holds "expose" or "fold" as written by setPlatformSource; startLogin passes ttSource
     * and taptapSource on to LoginHelper2 as the source argument.
     */
    private String visitorSource;
    private String ttSource;
    private String taptapSource;

    /**
     * Ways bound into the row by initPlatformList; pressing "more" merges foldedPlatforms into
     * this list, so a later rebind shows the full list.
     */
    private List<LoginWayItem> visiblePlatforms = new ArrayList<>();
    private List<LoginWayItem> foldedPlatforms = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account", new GLogPathData.Builder("login").setCurrentClass(getClass().getSimpleName()).setCurrentMethod("onCreate").build());
        }

        // 系统手势返回
        backPressedCallback = new OnBackPressedCallback(true) {
            // The activity gets the first chance to consume the back press; only when
            // LoginActivity.handleBackPressed returns false is a close reported and the nav graph
            // popped. If the host is missing, finishing or not a LoginActivity, the callback
            // disables itself so later presses reach other handlers.
            @Override
            public void handleOnBackPressed() {
                LoginLogger.d(logTag, "handleOnBackPressed");
                if (getActivity() != null &&
                        !getActivity().isFinishing() &&
                        getActivity() instanceof LoginActivity) {
                    if (!((LoginActivity)getActivity()).handleBackPressed()) {
                        AccountLogReporter.reportLoginShowClose("android_system_back", "douyin_onekey");
                        // navigateUp depends on my_nav_host_fragment being in the activity; any
                        // exception from the lookup is logged instead of thrown.
                        try {
                            NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
                            navController.navigateUp();
                        } catch (Exception e) {
                            LoginLogger.e(logTag, e);
                        }
                    }
                } else {
                    backPressedCallback.setEnabled(false);
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The logo is requested here, as soon as the view is inflated, using the cloud value
        // "logo_url", with R.drawable.logo also passed to ImageLoader.
        View view = inflater.inflate(R.layout.fragment_dy_oneclick_login, container, false);
        logoImage = view.findViewById(R.id.img_logo);

        //加载logo
        ImageLoader.loadImage(getActivity(),
                logoImage,
                (String) ModuleManager
                        .INSTANCE
                        .getService(ICloudService.class)
                        .fetchValue("logo_url"),
                R.drawable.logo);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button dyLoginButton = view.findViewById(R.id.btn_login);
        dyLoginButton.setOnClickListener(this);
        ImageView dyIcon = view.findViewById(R.id.img_dy_icon);
        dyIcon.setImageDrawable(ModuleManager.INSTANCE.getAppContext().getResources().getDrawable(
                Platform.Aweme.getOneClickIconId()
        ));
        TextView protocolTextView = view.findViewById(R.id.tv_content_protocol);
        // A zero-width space (U+200B) is appended after the text; because it sits at the end, it
        // does not shift the offsets that setProtocolText finds for the two terms.
        String protocol = ModuleManager
                .INSTANCE
                .getService(IMainInternalService.class)
                .getAppContext()
                .getString(R.string.gsdk_account_full_content) + '\u200B';
        userAgreementText = ModuleManager
                .INSTANCE
                .getService(IMainInternalService.class)
                .getAppContext()
                .getString(R.string.gsdk_account_terms_user_agreement);
        privacyPolicyText = ModuleManager
                .INSTANCE
                .getService(IMainInternalService.class)
                .getAppContext()
                .getString(R.string.gsdk_account_terms_privacy_policy);

        setProtocolText(protocolTextView, protocol);
        closeImage = view.findViewById(R.id.img_close);
        closeImage.setOnClickListener(this);
        // LoginPanelManager decides whether the panel may be dismissed; INVISIBLE rather than GONE
        // keeps the icon's space in the layout.
        if (LoginPanelManager.isCanBeClosed()) {
            closeImage.setVisibility(View.VISIBLE);
        } else {
            closeImage.setVisibility(View.INVISIBLE);
        }
        loginWrapLayout = view.findViewById(R.id.ll_login_wrap);
        loginScrollView = view.findViewById(R.id.sv_login_wrap);
        // The fragment instance can outlive its view, for example when returning from the back
        // stack. Once the user has expanded the list, reloading would rebuild the folded split and
        // send another panel-show report, so the merged list is reused instead.
        if (!isExpanded) {
            loadPlatforms();
        }

        initPlatformList(loginWrapLayout);

        //ViewModel和相关参数设置
        loginParams = new LoginRequestHelper();
        viewModelFactory = new AccountViewModelFactory2(loginParams);
        loginViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(LoginViewModel2.class);
        protocolCheckBox = view.findViewById(R.id.cb_agree_protocol);
        protocolCheckBox.setButtonDrawable(SkinManager.INSTANCE.getResourceManager()
                .getDrawableByName("selector_user_agreement"));
        // The buttonView.isPressed() guard keeps the programmatic setChecked in onResume from
        // writing the stored status back; only a user tap saves it under "protocol_status_common".
        protocolCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                LoginSuccessHelper.saveProtocolStatus(isChecked,"protocol_status_common");
            }
        });
        TraceIds.track(protocolCheckBox);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated set up the listener, so the checkbox reflects the stored
        // agreement each time the panel returns to the foreground, including after the protocol
        // page closes.
        protocolCheckBox.setChecked(LoginSuccessHelper.getProtocolStatus("protocol_status_common"));
    }

    /**
     * Reuses one LoginWayLayout across view recreations and rebinds it to the new container with
     * the current visiblePlatforms. The listener reports each tap together with the checkbox state
     * as 1 or 0.
     */
    private void initPlatformList(LinearLayout loginWrapLayout) {
        if (platformListView == null) {
            platformListView = new LoginWayLayout();
        }
        platformListView.setup(getActivity(), loginWrapLayout, this.visiblePlatforms, null, new LoginWayLayout.OnLoginWayListener() {
            @Override
            public void onLoginWayClick(int i) {
                AccountLogReporter.reportLoginWayClick(false,"douyin_onekey",i);
                AccountLogReporter.reportLoginPolicyAgreementToast(i, protocolCheckBox.isChecked() ? 1 : 0, "douyin_onekey");
                // Mobile login (typeTwo) proceeds without agreement; every other way is stopped
                // here. GAccountToast.newBuilder gets the unchecked-protocol tip and login is not
                // started.
                if (i != typeTwo && !protocolCheckBox.isChecked()) {
                    GAccountToast.newBuilder(
                            getActivity(),
                            ModuleManager
                                    .INSTANCE
                                    .getService(IMainInternalService.class)
                                    .getAppContext().getResources()
                                    .getString(R.string.gsdk_account_protection_unchecked_tips)
                    );
                } else {
                    onLoginTypeSelected(i);
                }
            }

            @Override
            public void onExpandClick() {
                // Runs only on the first "more" press. The layout expands inside the scroll view,
                // then folded items are copied to the visible list, skipping any already there,
                // and the folded list is emptied so a second expansion has nothing to move.
                if (!isExpanded) {
                    isExpanded = true;
                    platformListView.expand(loginScrollView);
                    for (LoginWayItem item: foldedPlatforms) {
                        if (!visiblePlatforms.contains(item)) {
                            visiblePlatforms.add(item);
                        }
                    }
                    foldedPlatforms.clear();
                }
            }
        });

    }

    /**
     * Rebuilds both lists from scratch, in the fixed order mobile, visitor, type 16, type 3.
     * Visitor appears only if ISecureService is absent or canShowVisitor() is true; 16 and 3 are
     * dropped when LoginSortHelper marks them hidden. It then sends the panel-show event with the
     * platform names of each list.
     */
    private void loadPlatforms() {
        this.visiblePlatforms.clear();
        this.foldedPlatforms.clear();

        Context context = ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext();
        addPlatform(new LoginWayItem(typeTwo, context.getResources().getString(
                R.string.gsdk_account_mobile_login)
        ));
        ISecureService secureService = ModuleManager.INSTANCE.getService(ISecureService.class);
        if (secureService == null || secureService.canShowVisitor()) {
            addPlatform(new LoginWayItem(typeOne, context.getResources().getString(
                    R.string.gsdk_account_visitor_login)
            ));
        }

        if (!LoginSortHelper.isHidden(16)) {
            addPlatform(new LoginWayItem(16, context.getResources().getString(
                    R.string.gsdk_account_taptap_login)
            ));
        }

        if (!LoginSortHelper.isHidden(3)) {
            addPlatform(new LoginWayItem(3, context.getResources().getString(
                    R.string.gsdk_account_tt_login)
            ));
        }

        // Both arrays stay null when their list is empty, so the report receives null rather than
        // an empty array for that group.
        String[] fullType = null;
        String[] moreType = null;
        if (this.visiblePlatforms != null && !this.visiblePlatforms.isEmpty()) {
            fullType = new String[this.visiblePlatforms.size()];
            for (int i = 0; i < this.visiblePlatforms.size(); i++) {
                fullType[i] = LoginPlatformUtil.getPlatformNameByUserType(this.visiblePlatforms.get(i).userType);
            }
        }

        if (this.foldedPlatforms != null && !this.foldedPlatforms.isEmpty()) {
            moreType = new String[this.foldedPlatforms.size()];
            for (int i = 0; i < this.foldedPlatforms.size(); i++) {
                moreType[i] = LoginPlatformUtil.getPlatformNameByUserType(this.foldedPlatforms.get(i).userType);
            }
        }

        // A nonzero start time means a login call is waiting for its first panel. The elapsed time
        // is reported and the start time is reset to 0, so only this first show carries a
        // duration. For example, start 1000 and now 1350 give a duration of 350 ms.
        if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getStartSendLoginCallTime() != 0) {
            AccountLogReporter.logLoginShowWaysDuration(0,"douyin_onekey", fullType,moreType,0, System.currentTimeMillis() - ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getStartSendLoginCallTime(), loginSource );
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setStartSendLoginCallTime(0);
        } else {
            AccountLogReporter.logLoginShowWays(0, "douyin_onekey", fullType, moreType, loginSource);
        }

        // Recorded only while still 0, so the value keeps the earliest panel show and later shows
        // leave it unchanged.
        if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getFirstLoginShowTime() == 0) {
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setFirstLoginShowTime(System.currentTimeMillis());
        }
        // loginSource is static and was set by the previous route, for example "phone_onekey" or
        // "home" from the mobile prefetch. Clearing it after the report means the next panel show
        // does not repeat it.
        loginSource = "";
    }

    /**
     * 登录方式选中后执行
     *
     * @param loginType 登录类型
     */
    private void onLoginTypeSelected(int loginType) {
        startLogin(loginType);
    }

    /**
     * 发起登录
     *
     * @param loginType 登录方式类型
     */
    private void startLogin(int loginType) {
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginType("douyin_one_click");
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(loginType));
        //游客登录
        if (loginType == typeOne) {
            // The visitor path also requires the view model to be set, which happens in
            // onViewCreated; if it is not, or the activity is gone, the tap does nothing.
            if (null != loginViewModel && getActivity() != null &&
                    !getActivity().isFinishing()) {
                TraceIds.startVisitorLogin(getActivity(), visitorSource,"douyin_onekey","douyin_one_click");
            }

        } else if (loginType == typeTwo) { //手机一键登录

            if (null != getActivity() &&
                    !getActivity().isFinishing() &&
                    getActivity() instanceof LoginActivity) {
                // Navigation is attempted only while this fragment is the current destination. A
                // second tap after leaving, or while another screen is on top, will not start
                // another prefetch or navigation.
                NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
                NavDestination navDestination = navController.getCurrentDestination();
                if (navDestination != null && navDestination.getId() == R.id.dy_oneclick_login) {
                    // The loading dialog stays up until either prefetch callback dismisses it.
                    // Success routes to the one-click phone screen with the app name; failure
                    // falls back to the main login screen with back enabled. Each outcome sets
                    // loginSource, which the next panel-show report uses.
                    LoadingDialogHelper.show(getActivity());
                    PhoneLoginHelper phoneLoginHelper = new PhoneLoginHelper();

                    phoneLoginHelper.prefetchOneKeyInfo(new PhoneOneClickListener() {
                        @Override
                        public void onPhoneNumberResult(boolean isAppear,String appName, String maskMobileNum) {
                            LoadingDialogHelper.dismiss();
                            loginSource = "phone_onekey";
                            AccountLogReporter.reportLinkDirect( "douyin_onekey","phone_onekey", "mobile_item");
                            navigateToPhoneLogin(true, appName, maskMobileNum);
                        }

                        @Override
                        public void onPhoneNumberFailed(GSDKError gsdkError) {
                            LoadingDialogHelper.dismiss();
                            loginSource = "home";
                            AccountLogReporter.reportLinkDirect("douyin_onekey","home", "mobile_item");
                            navigateToLoginMain(true);
                        }
                    });

                }

            }

        } else { //第三方平台登录

            // Type 3 and type 16 pass on the exposure source recorded when the list was built.
            // Type 4 is always "expose", and any other type sends an empty source.
            final String source;
            if (loginType == 3) {
                source = ttSource;
            } else if (loginType == 4) {
                source = "expose";
            } else if (loginType == 16) {
                source = taptapSource;
            } else {
                source = "";
            }
            if (null != getActivity() &&
                    !getActivity().isFinishing()) {
                // Both outcomes dismiss the dialog and write the response into the activity-scoped
                // loginResult, so whichever observer handles that LiveData decides between success
                // and failure from the response itself.
                LoadingDialogHelper.show(getActivity());
                LoginHelper2.INSTANCE.loginWithPlatform(getActivity(),
                        "douyin_onekey",
                        loginType,
                        "douyin_one_click",
                        source,
                        new ICallback<UserInfoResponse>() {
                            @Override
                            public void onSuccess(UserInfoResponse userInfoResponse) {
                                handleLoginSuccess(userInfoResponse);
                            }

                            @Override
                            public void onFailed(UserInfoResponse error) {
                                handleLoginFailure(error);
                            }

                            public void handleLoginSuccess(UserInfoResponse userInfoResponse) {
                                // 关闭登录加载框
                                LoadingDialogHelper.dismiss();
                                if (null != getActivity() &&
                                        !getActivity().isFinishing()) {
                                    // The existing view model is looked up again through the
                                    // activity rather than through the loginViewModel field, so it
                                    // stays tied to the activity's instance.
                                    LoginViewModel2 viewModel2 = ViewModelProviders.of(getActivity()).get(LoginViewModel2.class);
                                    viewModel2.getLoginResult().setValue(userInfoResponse);

                                }
                            }

                            public void handleLoginFailure(UserInfoResponse userInfoResponse) {
                                // 关闭登录加载框
                                LoadingDialogHelper.dismiss();
                                if (null != getActivity() &&
                                        !getActivity().isFinishing()) {
                                    LoginViewModel2 viewModel2 = ViewModelProviders.of(getActivity()).get(LoginViewModel2.class);
                                    viewModel2.getLoginResult().setValue(userInfoResponse);
                                }
                            }
                        });

            } else if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                // Reached only when the activity is null or finishing; the attempt is logged and
                // no login starts.
                ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account", new GLogPathData.Builder("login").setCurrentClass(getClass().getSimpleName()).setCurrentMethod("startLogin").setCurrentLogic("activity is null or is finished").build());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The one-click button always uses user type 4 and, unlike mobile login in the way list,
        // requires the protocol checkbox.
        final int viewId = v.getId();

        //登录
        if (viewId == R.id.btn_login) {
            AccountLogReporter.reportLoginWayClick(true,"douyin_onekey",4);
            AccountLogReporter.reportLoginPolicyAgreementToast(4, protocolCheckBox.isChecked() ? 1 : 0, "douyin_onekey");
            if (!protocolCheckBox.isChecked()) {
                GAccountToast.newBuilder(getActivity(), ModuleManager.INSTANCE.getService(IMainInternalService.class)
                        .getAppContext().getResources().getString(R.string.gsdk_account_protection_unchecked_tips));
            } else {
                onLoginTypeSelected(4);
            }
        } else if (viewId == R.id.img_close) {
            AccountLogReporter.reportLoginShowClose("quit","douyin_onekey");
            // Closing is reported as a login result: the close error from
            // ITTAccountErrorHandleService is converted into a UserInfoResponse and set on
            // loginResult, which ends the panel through the same path as a failed login.
            if (getActivity() != null && !getActivity().isFinishing()){
                UserInfoResponse userInfoResponse = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).getCloseError().createUserInfoResponse();
                ViewModelProviders.of(getActivity())
                        .get(LoginViewModel2.class)
                        .getLoginResult()
                        .setValue(userInfoResponse);
            }
        }
    }

    /**
     * Static, so it is shared by every instance of this fragment: startLogin's prefetch callbacks
     * write it, and loadPlatforms reads it for the report and then clears it.
     */
    public static String loginSource ="";

    /**
     * Each term is linked from its first occurrence in protocolText to that index plus its length.
     * For example, if the text is "Agree to User Agreement and Privacy Policy", "User Agreement"
     * starts at 9 and is linked over 9..23. Both terms must occur in protocolText for the offsets
     * to be valid.
     */
    private void setProtocolText(TextView protocolTextView, String protocolText) {
        final SpannableStringBuilder style = new SpannableStringBuilder(protocolText);
        ICloudService cloudService = ModuleManager.INSTANCE.getService(ICloudService.class);
        //设置文字链接
        style.setSpan(new HyperlinkClickableSpan(v -> {
            // The user agreement link opens with opt type 1 and the privacy policy link with opt
            // type 2; both build a one-entry list from the term text and the cloud URL.
            openProtocolPage(getActivity(),
                    buildProtocolList(userAgreementText,
                            cloudService.userProtocolUrl()),
                    2,1);
        }, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getColor(R.color.gsdk_account_protocol_link_color)), protocolText.indexOf(userAgreementText), protocolText.indexOf(userAgreementText) + userAgreementText.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        style.setSpan(new HyperlinkClickableSpan(v -> {
            openProtocolPage(getActivity(),
                    buildProtocolList(privacyPolicyText,
                            cloudService.privatePolicyUrl()),
                    1, 2);
        }, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getColor(R.color.gsdk_account_protocol_link_color)), protocolText.indexOf(privacyPolicyText), protocolText.indexOf(privacyPolicyText) + privacyPolicyText.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod makes the clickable spans respond to taps, and the transparent
        // highlight color stops the tapped link from being painted with a selection background.
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTextView.setHighlightColor(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getColor(android.R.color.transparent));
        protocolTextView.setText(style);
    }

    /**
     * Returns a new single-item list, the form openProtocolPage expects, with the given title and
     * URL.
     */
    private ArrayList<ProtocolInfo> buildProtocolList(String title, String url) {
        ArrayList<ProtocolInfo> protocolList = new ArrayList<>();
        ProtocolInfo info = new ProtocolInfo();
        info.protocolTitle = title;
        info.protocolUrl = url;
        protocolList.add(info);
        return protocolList;
    }

    /**
     * Passes the data by putting extras on the activity's current intent, then opening the
     * protocol panel with a null callback. Extras set by one call remain on that intent until
     * replaced by the next.
     */
    public void openProtocolPage(Activity activity, ArrayList<ProtocolInfo> protocolList, int previousOptType, int optType) {
        if (activity != null &&
                !activity.isFinishing()) {
            activity.getIntent().putExtra("protocol_from", 1);
            activity.getIntent().putExtra("protocol_info", protocolList);
            activity.getIntent().putExtra("opt_type", optType);
            activity.getIntent().putExtra("is_need_back", true);
            ModuleManager.INSTANCE.getService(IProtocolService.class).openProtocolPanel(activity,null);
        }


    }


    /**
     * Chooses between two actions that both lead to the main login screen, depending on
     * isNeedShouBack. The same flag is put in the bundle together with the "douyin_onekey" source.
     * Like the mobile path, it navigates only while this fragment is the current destination.
     */
    private void navigateToLoginMain(boolean isNeedShouBack) {
        Bundle bundle = new Bundle();
        bundle.putString("source", "douyin_onekey");
        bundle.putBoolean("is_need_shou_back",isNeedShouBack);
        if (null != getActivity() &&
                !getActivity().isFinishing()) {
            NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
            if (null != navController) {
                NavDestination navDestination = navController.getCurrentDestination();
                if (null != navDestination && navDestination.getId() == R.id.dy_oneclick_login) {
                    if(isNeedShouBack){
                        navController.navigate(R.id.dy_oneclick_login_main, bundle);

                    } else {
                        navController.navigate(R.id.dy_oneclick_login_main_not_back,bundle);
                    }
                }
            }
        }
    }

    /**
     * Puts the source, the back flag and operatorName under "phone" in the bundle. startLogin
     * passes the prefetched app name as operatorName. Navigation happens only while this fragment
     * is the current destination.
     */
    private void navigateToPhoneLogin(boolean isNeedShouBack, String operatorName, String masOperator) {
        Bundle bundle = new Bundle();
        bundle.putString("source", "douyin_onekey");
        bundle.putBoolean("is_need_shou_back",isNeedShouBack);
        bundle.putString("phone",operatorName);
        if (getActivity() != null && !getActivity().isFinishing()) {
            NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
            if (navController != null) {
                NavDestination navDestination = navController.getCurrentDestination();
                if (navDestination != null && navDestination.getId() == R.id.dy_oneclick_login) {
                    navController.navigate(R.id.dy_oneclick_login_phone_oneclick_login,bundle);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferencesUtil.putValue("Login", "key_cb_agree_protocol", String.valueOf(isChecked));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getRootResId() {
        return R.id.my_nav_host_fragment;
    }

    /**
     * 添加登录平台
     *
     * @param platform 登录平台
     */
    private void addPlatform(LoginWayItem platform) {
        if (visiblePlatforms != null) {
            if (!visiblePlatforms.contains(platform)) {
                visiblePlatforms.add(platform);
                setPlatformSource(platform.userType, "expose");
            }
        } else {
            if (foldedPlatforms != null && !foldedPlatforms.contains(platform)) {
                foldedPlatforms.add(platform);
                setPlatformSource(platform.userType, "fold");
            }
        }
    }

    /**
     * 设置平台来源
     *
     * @param type 登录平台类型
     * @param source expose -> 前台 fold -> 折叠
     */
    private void setPlatformSource(int type, String source) {
        // Only visitor, type 3 and type 16 keep a source here; mobile and any other type are
        // ignored, and startLogin supplies its own source for type 4.
        switch (type) {
            case typeOne:
                visitorSource = source;
                break;
            case 3:
                ttSource = source;
                break;
            case 16:
                taptapSource = source;
                break;
            default:
                break;
        }
    }
}
