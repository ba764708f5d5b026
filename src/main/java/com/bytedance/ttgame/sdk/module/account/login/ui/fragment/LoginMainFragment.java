/*
 * Drives the main login panel: a phone field with a next-step button, a row of visitor and
 * platform login ways, and a protocol checkbox that must be ticked before any login starts.
 * onCreate reads the arguments and hooks system back. onViewCreated wires the views, builds the
 * login-way lists through loadLoginWays and hands the exposed list to LoginWayLayout, and onResume
 * restores the checkbox from stored status. Phone and visitor starts go to TraceIds, platform
 * starts go to LoginHelper2, and both platform results and the close button end by setting
 * loginResult on the activity-scoped LoginViewModel2. The way lists, the expose/fold params and
 * protocolExpanded live on the fragment, so they outlast a recreated view.
 */
package com.bytedance.ttgame.sdk.module.account.login.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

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
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolInfo;
import com.bytedance.ttgame.module.gameprotect.api.ISecureService;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.login.ui.view.CustomEditText;
import com.bytedance.ttgame.sdk.module.account.login.utils.LoginPanelManager;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.account.utils.PhoneCheckRelatedWrapper;
import com.bytedance.ttgame.sdk.module.skin.SkinManager;
import com.bytedance.ttgame.sdk.module.ui.BaseFragment;
import com.bytedance.ttgame.sdk.module.ui.HyperlinkClickableSpan;

import gsdk.impl.account.toutiao.LoginHelper2;
import gsdk.impl.account.toutiao.LoginRequestHelper;
import gsdk.impl.account.toutiao.LoginWayItem;
import gsdk.impl.account.toutiao.LoginWayLayout;
import gsdk.impl.account.toutiao.TraceIds;
import gsdk.impl.account.toutiao.LoginViewModel;
import gsdk.impl.account.toutiao.LoginViewModel2;
import gsdk.impl.account.toutiao.AccountViewModelFactory2;
import gsdk.impl.account.toutiao.SharedPreferencesUtil;
import gsdk.impl.account.toutiao.AccountLogReporter;
import gsdk.impl.account.toutiao.ImageLoader;
import gsdk.impl.account.toutiao.LoginSortHelper;
import gsdk.impl.account.toutiao.LoginSuccessHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the back, next-step and close views; onClick tells them apart by
 * view id.
 */
public class LoginMainFragment extends BaseFragment
    implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
  public String TAG = "gsdk_account_login_main_fragment";

  private LinearLayout loginWrapLayout;
  private HorizontalScrollView loginWrapScroll;
  private CheckBox agreeCheckBox;
  private Button nextButton;
  private ImageView backButton;
  private ImageView closeView;
  private ImageView logoView;
  private EditText phoneInput;
  private TextView protocolText;
  /**
   * Set on the first expand and never cleared; while true, a recreated view keeps the merged lists
   * instead of rebuilding them, and the panel-show report is not sent again.
   */
  private boolean protocolExpanded;
  private TextWatcher phoneTextWatcher;
  /**
   * Read from the is_need_shou_back argument, default false; decides whether the back arrow is
   * visible or gone.
   */
  private boolean needShowBack;

  // 跟随埋点
  private boolean hasFocusedPhoneInput;
  /**
   * Wall-clock time of the first focus change on the phone field; stays 0 if the field never took
   * focus, and is passed unchanged to the phone login flow.
   */
  private long focusStartTime;
  /**
   * Each of these four holds expose or fold for its login type, written by setLoginWayParam while
   * the lists are built and forwarded when that way starts; null if the type was never added.
   */
  private String visitorParam;
  private String dyParam;
  private String ttParam;
  private String taptapParam;
  /**
   * Kept so onDestroy can call onRelease on both protocol spans.
   */
  private HyperlinkClickableSpan userAgreementSpan;
  private HyperlinkClickableSpan privacyPolicySpan;
  /**
   * Created lazily and reused, so a recreated view rebinds the same helper, which the expand
   * handler also acts on.
   */
  private LoginWayLayout loginWayLayoutHelper;
  private ViewModelProvider.Factory viewModelFactory;
  private LoginRequestHelper loginRepository;
  private OnBackPressedCallback backPressedCallback;

  /**
   * Ways shown directly; this same list object is handed to LoginWayLayout, so items appended on
   * expand land in the list it was given.
   */
  private List<LoginWayItem> exposedLoginWays = new ArrayList<>();
  /**
   * Ways behind the expand control; merged into exposedLoginWays and emptied on the first expand.
   */
  private List<LoginWayItem> foldedLoginWays = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
      ModuleManager.INSTANCE
          .getService(IGLogService.class)
          .d("gsdk_account",
              new GLogPathData.Builder("login")
                  .setCurrentClass(this.getClass().getSimpleName())
                  .setCurrentMethod("onCreate, getArguments: " + getArguments())
                  .build());
    }
    // Arguments are optional; without them the back arrow stays hidden and TraceIds.loginSource
    // keeps its current value, and an empty source never overwrites one already set.
    if (getArguments() != null) {
      needShowBack = getArguments().getBoolean("is_need_shou_back", false);
      if (!TextUtils.isEmpty(getArguments().getString("source"))) {
        TraceIds.loginSource = getArguments().getString("source");
      }
    }

    // Enabled from the start and registered with this fragment as lifecycle owner, so the
    // dispatcher consults it only while the fragment is started and drops it on destroy.
    backPressedCallback =
        new OnBackPressedCallback(true) {
          @Override
          public void handleOnBackPressed() {
            LoginLogger.d(TAG, "handleOnBackPressed");
            // Outside a live LoginActivity the callback disables itself; the press that reached it
            // does nothing, and later presses fall through to the next callback or the default
            // behavior.
            if (getActivity() == null
                || getActivity().isFinishing()
                || !(getActivity() instanceof LoginActivity)) {
              backPressedCallback.setEnabled(false);
              return;
            }
            // LoginActivity gets first say; only when it reports the press unhandled is the close
            // reported as android_system_back and the nav graph popped.
            if (!((LoginActivity) getActivity()).handleBackPressed()) {
              // 上报
              AccountLogReporter.reportLoginShowClose("android_system_back", "home");
              // findNavController throws when no NavController is found for the view, so the
              // failure is logged instead of crashing the back press.
              try {
                NavController navController =
                    Navigation.findNavController(
                        getActivity().findViewById(R.id.my_nav_host_fragment));
                navController.navigateUp();
              } catch (Exception e) {
                LoginLogger.e(TAG, e);
              }
            }
          }
        };
    requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The logo URL is read from the cloud value logo_url, with R.drawable.logo passed as the
    // drawable argument.
    View view = inflater.inflate(R.layout.fragment_login_main, container, false);
    logoView = view.findViewById(R.id.img_logo);
    ImageLoader.loadImage(
        getActivity(),
        logoView,
        (String) ModuleManager.INSTANCE.getService(ICloudService.class).fetchValue("logo_url"),
        R.drawable.logo);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
      ModuleManager.INSTANCE
          .getService(IGLogService.class)
          .d("gsdk_account",
              new GLogPathData.Builder("login")
                  .setCurrentClass(this.getClass().getSimpleName())
                  .setCurrentMethod("onViewCreated")
                  .build());
    }

    closeView = view.findViewById(R.id.img_close);
    closeView.setOnClickListener(this);
    // INVISIBLE rather than GONE, so the close icon keeps its space in the layout when the panel
    // cannot be closed.
    closeView.setVisibility(LoginPanelManager.isCanBeClosed() ? View.VISIBLE : View.INVISIBLE);

    backButton = view.findViewById(R.id.img_back);

    nextButton = view.findViewById(R.id.btn_next_step);
    loginWrapScroll = view.findViewById(R.id.sv_login_wrap);
    CustomEditText phoneInputWrapper = view.findViewById(R.id.et_phone_number);
    // The real EditText sits inside CustomEditText; the watcher, the next-step handler and
    // startLoginWay all read this inner field.
    phoneInput = phoneInputWrapper.getEtInput();

    // 一加机型上先弹出并立即关闭一个 Dialog
    if (Build.BRAND.toLowerCase().contains("oneplus")) {
      // Posted on the input's message queue so it runs after the view is attached; the dialog is
      // shown and dismissed at once, so nothing stays on screen.
      phoneInput.post(
          () -> {
            Dialog dialog = new Dialog(getActivity());
            dialog.show();
            dialog.dismiss();
          });
    }

    phoneTextWatcher =
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

          }

          // Enabling is checked on the text as it stands before formatPhoneNumber runs on this
          // edit; only exactly 13 characters enable the button, and the real number check still
          // happens in onClick.
          @Override
          public void afterTextChanged(Editable editable) {
            // 格式化后的手机号长度（含空格）
            if (editable.toString().length() == 13) {
              nextButton.setEnabled(true);
            } else {
              nextButton.setEnabled(false);
            }
            PhoneCheckRelatedWrapper.formatPhoneNumber(editable, phoneInput, phoneTextWatcher);
          }
        };
    phoneInputWrapper.addTextWatcher(phoneTextWatcher);

    // hasFocus is ignored: only the first focus change in this fragment instance records the time
    // and reports, and every later change does nothing.
    phoneInputWrapper.setEditTextOnFocusChangeListener(
        (v, hasFocus) -> {
          if (!hasFocusedPhoneInput) {
            hasFocusedPhoneInput = true;
            focusStartTime = System.currentTimeMillis();

            AccountLogReporter.reportInputPhoneNumberStart();
          }
        });

    backButton.setOnClickListener(this);
    nextButton.setOnClickListener(this);
    loginRepository = new LoginRequestHelper();
    viewModelFactory = new AccountViewModelFactory2(loginRepository);
    protocolText = view.findViewById(R.id.tv_content_protocol);

    // Has to run after protocolText is looked up, since it sets the spannable text and movement
    // method on it.
    setupProtocolText();
    if (needShowBack) {
      backButton.setVisibility(View.VISIBLE);
    } else {
      backButton.setVisibility(View.GONE);
    }

    loginWrapLayout = view.findViewById(R.id.ll_login_wrap);

    // loginWrapLayout is assigned just above because loadLoginWays may hide it; once expanded, a
    // recreated view reuses the merged lists instead of calling it again.
    if (!protocolExpanded) {
      loadLoginWays(phoneInputWrapper);
    }

    // Runs on every view creation, binding the current exposed list to the new layout.
    setupLoginWayLayout(loginWrapLayout);

    agreeCheckBox = view.findViewById(R.id.cb_agree_protocol);
    agreeCheckBox.setButtonDrawable(
        SkinManager.INSTANCE.getResourceManager().getDrawableByName("selector_user_agreement"));
    agreeCheckBox.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only taps are saved: the setChecked in onResume also fires this listener, but the
            // button is not pressed then, so the stored status is not rewritten.
            if (!buttonView.isPressed()) {
              return;
            }
            LoginSuccessHelper.saveProtocolStatus(isChecked, "protocol_status_common");
          }
        });

    TraceIds.track(agreeCheckBox);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads the stored agreement on every resume, so a value saved under protocol_status_common
    // while another screen was on top shows up here.
    agreeCheckBox.setChecked(LoginSuccessHelper.getProtocolStatus("protocol_status_common"));
  }

  /**
   * Builds one Spannable from the full protocol text and attaches clickable spans through TraceIds
   * on the user-agreement and privacy-policy strings; a tap wraps the matching title and URL in a
   * one-item ProtocolInfo list and opens the protocol page.
   */
  private void setupProtocolText() {
    Context context =
        ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext();

    // A zero-width space is appended; it is invisible, so the shown text looks the same.
    String source = context.getResources().getString(R.string.gsdk_account_full_content) + "\u200b";
    final String protocolStr =
        context.getResources().getString(R.string.gsdk_account_user_center_user_agreement);
    Spannable spannable = Spannable.Factory.getInstance().newSpannable(source);
    userAgreementSpan = TraceIds.setClickableSpan(spannable, source, protocolStr, v -> {
      ProtocolInfo protocolInfo = new ProtocolInfo();
      protocolInfo.protocolTitle = protocolStr;
      // The title is captured when the text is built, but the URL is read from ICloudService only
      // when the span is tapped.
      protocolInfo.protocolUrl = ModuleManager.INSTANCE.getService(ICloudService.class).userProtocolUrl();
      ArrayList<ProtocolInfo> protocolInfoList = new ArrayList<>();
      protocolInfoList.add(protocolInfo);

      TraceIds.openProtocolPage(getActivity(), protocolInfoList, 2, 1, true);
    });

    final String protocolStr2 =
        context.getResources().getString(R.string.gsdk_account_user_center_privacy_policy);
    privacyPolicySpan = TraceIds.setClickableSpan(spannable, source, protocolStr2, v -> {
          ProtocolInfo protocolInfo = new ProtocolInfo();
          protocolInfo.protocolTitle = protocolStr2;
          protocolInfo.protocolUrl = ModuleManager.INSTANCE.getService(ICloudService.class).privatePolicyUrl();
          ArrayList<ProtocolInfo> protocolInfoList = new ArrayList<>();
          protocolInfoList.add(protocolInfo);

          TraceIds.openProtocolPage(getActivity(), protocolInfoList, 1, 2, true);

        });

    // 关闭高亮显示
    protocolText.setHighlightColor(
        ModuleManager.INSTANCE
            .getService(IMainInternalService.class)
            .getAppContext()
            .getResources()
            .getColor(android.R.color.transparent));
    // LinkMovementMethod is what routes taps in a TextView to its ClickableSpans; without it the
    // spans are drawn but never fire.
    protocolText.setText(spannable);
    protocolText.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Binds the exposed list to parentLayout through LoginWayLayout and handles its two events: way
   * taps gated by the checkbox, and a one-time expand.
   */
  private void setupLoginWayLayout(LinearLayout parentLayout) {
    if (loginWayLayoutHelper == null) {
      loginWayLayoutHelper = new LoginWayLayout();
    }

    loginWayLayoutHelper.setup(getActivity(), parentLayout, exposedLoginWays, null,
        new LoginWayLayout.OnLoginWayListener() {
          @Override
          public void onLoginWayClick(int wayType) {
            // Both reports go out before the agreement check, so a tap blocked by an unchecked box
            // is still recorded, with agree status 0.
            AccountLogReporter.reportLoginWayClick(false, "home", wayType);

            AccountLogReporter.reportLoginPolicyAgreementToast(wayType, agreeCheckBox.isChecked() ? 1 : 0,
                "home");

            if (!agreeCheckBox.isChecked()) {
              // An unchecked box stops here: the unchecked tip string is handed to
              // GAccountToast.newBuilder and no login starts.
              GAccountToast.newBuilder(getActivity(),
                  ModuleManager.INSTANCE
                      .getService(IMainInternalService.class)
                      .getAppContext()
                      .getResources()
                      .getString(R.string.gsdk_account_protection_unchecked_tips));
              return;
            }

            onLoginWaySelected(wayType);
          }

          @Override
          public void onExpandClick() {
            // Acts only once per fragment; later expand clicks are ignored because
            // protocolExpanded is never reset.
            if (!protocolExpanded) {
              protocolExpanded = true;
              loginWayLayoutHelper.expand(loginWrapScroll);

              // Folded items are appended after the exposed ones, skipping any already present,
              // and the folded list is then emptied, so no item sits in both.
              for (LoginWayItem loginWayItem : foldedLoginWays) {
                if (!exposedLoginWays.contains(loginWayItem)) {
                  exposedLoginWays.add(loginWayItem);
                }
              }

              foldedLoginWays.clear();
            }
          }
        });
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.img_back) {
      AccountLogReporter.reportLoginShowClose("back", "home");

      // Finds the NavController from the clicked view, while the back-press callback looks it up
      // through the nav host view.
      Navigation.findNavController(v).navigateUp();
    } else if (id == R.id.btn_next_step) {
      AccountLogReporter.reportNextButtonClick("home");

      // Reported as way type 2, the type that startLoginWay routes to the phone flow.
      AccountLogReporter.reportLoginPolicyAgreementToast(2,
          agreeCheckBox.isChecked() ? 1 : 0,
          "home");

      if (!agreeCheckBox.isChecked()) {
        GAccountToast.newBuilder(getActivity(),
            ModuleManager.INSTANCE
                .getService(IMainInternalService.class)
                .getAppContext()
                .getResources()
                .getString(R.string.gsdk_account_protection_unchecked_tips));
        return;
      }

      if (phoneInput == null) {
        return;
      }
      // Trimming and removing spaces undo the display formatting, so isPhoneNumber sees only the
      // entered characters.
      String phoneNumber = phoneInput.getText().toString().trim().replace(" ", "");
      if (!PhoneCheckRelatedWrapper.isPhoneNumber(phoneNumber)) {
        GAccountToast.newBuilder(getActivity(),
            ModuleManager.INSTANCE
                .getService(IMainInternalService.class)
                .getAppContext()
                .getResources()
                .getString(R.string.gsdk_account_phone_number_error));
        return;
      }

      LoginActivity.lastRequestCode = -1;
      // focusStartTime goes along with the number and is 0 if the field never took focus.
      TraceIds.startPhoneLogin(getActivity(), phoneNumber, focusStartTime);
    } else if (id == R.id.img_close) {
      AccountLogReporter.reportLoginShowClose("quit", "home");
      // The close is reported first, even when the activity is already finishing and nothing else
      // happens.
      if (getActivity() == null || getActivity().isFinishing()) {
        return;
      }

      // Closing reuses the login result channel: a response built from the close error, marked as
      // not a server error, is set as loginResult on the activity-scoped LoginViewModel2, the same
      // target the platform login callbacks use.
      UserInfoResponse userInfoResponse =
          ModuleManager.INSTANCE
              .getService(ITTAccountErrorHandleService.class)
              .getCloseError()
              .createUserInfoResponse();
      userInfoResponse.isServerError = false;
      ViewModelProviders.of(getActivity())
          .get(LoginViewModel2.class)
          .getLoginResult()
          .setValue(userInfoResponse);
    }
  }

  /**
   * Called only after the agreement check passes; type 4 is flagged on the activity-scoped
   * LoginViewModel before the way starts.
   */
  private void onLoginWaySelected(int loginWayType) {
    if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
      ModuleManager.INSTANCE
          .getService(IGLogService.class)
          .d("gsdk_account",
              new GLogPathData.Builder("login")
                  .setCurrentClass(this.getClass().getSimpleName())
                  .setCurrentMethod("onStartLogin")
                  .setCurrentLogic("clickLoginWay: " + loginWayType)
                  .build());
    }
    if (loginWayType == 4) {
      ViewModelProviders.of(getActivity()).get(LoginViewModel.class).setDyLoginStarted(true);
    }
    startLoginWay(loginWayType);
  }

  /**
   * Stores the box state as the string true or false under key_cb_agree_protocol in the Login
   * preferences, apart from the protocol_status_common status that onResume reads.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    SharedPreferencesUtil.putValue("Login",
        "key_cb_agree_protocol",
        String.valueOf(isChecked));
  }

  /**
   * Rebuilds both lists from scratch, adds the visitor way and each platform way LoginSortHelper
   * has not disabled, sends one panel-show report with the platform names, then clears
   * TraceIds.loginSource. Ways are appended in the order visitor, 4, 16, 3, and LoginWayLayout
   * receives them in that order.
   */
  private void loadLoginWays(CustomEditText phoneInputWrapper) {
    exposedLoginWays.clear();
    foldedLoginWays.clear();

    Context context =
        ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext();

    // Without an ISecureService the visitor way is shown by default.
    boolean canShowVisitor = true;
    final ISecureService service =
        ModuleManager.INSTANCE.getService(ISecureService.class);
    if (service != null) {
      canShowVisitor = service.canShowVisitor();
    }
    // Hiding needs both conditions; when the visitor way is not allowed but LoginSortHelper won't
    // let the area hide, the area stays and only lacks the visitor entry.
    if (!canShowVisitor && LoginSortHelper.canHideLoginWrap()) {
      // 不能展示游客登录时，该区域整体都不展示
      loginWrapLayout.setVisibility(View.GONE);
    }

    boolean visitorLoginEnable = canShowVisitor;
    if (visitorLoginEnable) {
      addLoginWay(
          new LoginWayItem(
              1,
              context.getResources().getString(R.string.gsdk_account_visitor_login)));
    }

    // 被禁用的登录方式不展示
    if (!LoginSortHelper.isHidden(4)) {
      addLoginWay(
          new LoginWayItem(
              4,
              context
                  .getResources()
                  .getString(
                      R.string
                          .gsdk_account_dy_login)));
    }
    if (!LoginSortHelper.isHidden(16)) {
      addLoginWay(
          new LoginWayItem(
              16,
              context
                  .getResources()
                  .getString(
                      R.string
                          .gsdk_account_taptap_login)));
    }
    if (!LoginSortHelper.isHidden(3)) {
      addLoginWay(
          new LoginWayItem(
              3,
              context
                  .getResources()
                  .getString(
                      R.string
                          .gsdk_account_tt_login)));
    }

    // The name arrays stay null rather than empty when a list is empty; for example, with nothing
    // folded, null is reported as the folded names.
    String exposedLoginWayList[] = null;
    if (exposedLoginWays != null && !exposedLoginWays.isEmpty()) {
      exposedLoginWayList = new String[exposedLoginWays.size()];
      for (int i = 0; i < exposedLoginWays.size(); i++) {
        exposedLoginWayList[i] =
            LoginPlatformUtil.getPlatformNameByUserType(exposedLoginWays.get(i).userType);
      }
    }

    String foldedLoginWayList[] = null;
    if (foldedLoginWays != null && !foldedLoginWays.isEmpty()) {
      foldedLoginWayList = new String[foldedLoginWays.size()];
      for (int i = 0; i < foldedLoginWays.size(); i++) {
        foldedLoginWayList[i] = LoginPlatformUtil.getPlatformNameByUserType(foldedLoginWays.get(i).userType);
      }
    }

    // A nonzero start time is measured once: waitTime is now minus that time, so a start of 1000
    // ms and now at 1500 ms gives 500, and resetting it to 0 keeps later panel shows on the report
    // without a wait time.
    if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getStartSendLoginCallTime() != 0) {
      long waitTime = System.currentTimeMillis() - ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getStartSendLoginCallTime();

      AccountLogReporter.logLoginShowWaysDuration(0, "home", exposedLoginWayList, foldedLoginWayList, 0, waitTime, TraceIds.loginSource);

      ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setStartSendLoginCallTime(0);
    } else {
      AccountLogReporter.logLoginShowWays(0, "home", exposedLoginWayList, foldedLoginWayList, TraceIds.loginSource);
    }

    // Only the first panel show sets this; a value already there is not overwritten.
    if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getFirstLoginShowTime() == 0) {
      ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setFirstLoginShowTime(System.currentTimeMillis());
    }

    // Cleared after the report so a later panel show without a source argument doesn't repeat this
    // one.
    TraceIds.loginSource = "";
  }

  /**
   * Records home as the login type and the way's platform name in IGameSdkConfigService before
   * starting; type 2 goes to phone login with the current input, 1 to visitor login, and every
   * other type to LoginHelper2.
   */
  private void startLoginWay(int loginWayType) {
    if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
      ModuleManager.INSTANCE
          .getService(IGLogService.class)
          .d("gsdk_account",
              new GLogPathData.Builder("login")
                  .setCurrentClass(this.getClass().getSimpleName())
                  .setCurrentMethod("startLogin")
                  .setCurrentLogic("loginWay: " + loginWayType)
                  .build());
    }

    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginType("home");
    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(loginWayType));
    switch (loginWayType) {
      case 2:
        if (getActivity() == null
            || getActivity().isFinishing()
            || phoneInput == null) {
          return;
        }

        TraceIds.startPhoneLogin(getActivity(), phoneInput.getText().toString().trim().replace(" ", ""), focusStartTime);
        break;
      case 1:
        // visitorParam is expose or fold as set when the visitor way was added, or null if it
        // never was.
        TraceIds.startVisitorLogin(getActivity(), visitorParam, "home", "home");
        break;

      default:
        // Types other than 3, 4 and 16 send an empty extra string; a listed type that was never
        // added sends null.
        String extraStr = "";
        if (loginWayType == 4) {
          extraStr = dyParam;
        } else if (loginWayType == 3) {
          extraStr = ttParam;
        } else if (loginWayType == 16) {
          extraStr = taptapParam;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }

        // The loading dialog is shown before the async call, and both callbacks dismiss it before
        // the activity check, so it closes even when the activity is finishing.
        LoadingDialogHelper.show(getActivity());
        LoginHelper2.INSTANCE.loginWithPlatform(getActivity(), "home",
            loginWayType, "home", extraStr, new ICallback() {
              @Override
              public void onSuccess(Object data) {
                // Success and failure both cast data to UserInfoResponse and set it as loginResult
                // on the activity-scoped LoginViewModel2.
                handleLoginSuccess((UserInfoResponse) data);
              }

              @Override
              public void onFailed(Object data) {
                handleLoginFailure((UserInfoResponse) data);
              }

              public void handleLoginSuccess(UserInfoResponse userInfoResponse) {
                LoadingDialogHelper.dismiss();

                if (getActivity() == null || getActivity().isFinishing()) {
                  return;
                }

                ViewModelProviders.of(getActivity())
                    .get(LoginViewModel2.class)
                    .getLoginResult().setValue(userInfoResponse);
              }

              public void handleLoginFailure(UserInfoResponse userInfoResponse) {
                LoadingDialogHelper.dismiss();

                if (getActivity() == null || getActivity().isFinishing()) {
                  return;
                }

                ViewModelProviders.of(getActivity())
                    .get(LoginViewModel2.class)
                    .getLoginResult().setValue(userInfoResponse);
              }
            });
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The spans are null when the view was never created, hence the checks.
    if (userAgreementSpan != null) {
      userAgreementSpan.onRelease();
    }

    if (privacyPolicySpan != null) {
      privacyPolicySpan.onRelease();
    }
  }

  @Override
  public int getRootResId() {
    // The nav host container id, the same view the back-press callback uses to find its
    // NavController.
    return R.id.my_nav_host_fragment;
  }

  /**
   * An item already in the list, by equals, is skipped together with its param update, so the
   * first add decides the stored value; the param is expose when the item goes to the exposed list
   * and fold when it goes to the folded one.
   */
  private void addLoginWay(LoginWayItem loginWayItem) {
    if (exposedLoginWays != null) {
      if (!exposedLoginWays.contains(loginWayItem)) {
        exposedLoginWays.add(loginWayItem);
        setLoginWayParam(
            loginWayItem.userType,
            "expose"
        );
      }
    } else if (foldedLoginWays != null) {
      if (!foldedLoginWays.contains(loginWayItem)) {
        foldedLoginWays.add(loginWayItem);
        setLoginWayParam(
            loginWayItem.userType,
            "fold"
        );
      }
    }
  }

  /**
   * Types other than 1, 3, 4 and 16 leave every param unchanged.
   */
  private void setLoginWayParam(int loginWayType, String exposeOrFold) {
    switch (loginWayType) {
      case 1:
        visitorParam = exposeOrFold;
        break;
      case 3:
        ttParam = exposeOrFold;
        break;
      case 4:
        dyParam = exposeOrFold;
        break;
      case 16:
        taptapParam = exposeOrFold;
        break;
    }
  }
}
