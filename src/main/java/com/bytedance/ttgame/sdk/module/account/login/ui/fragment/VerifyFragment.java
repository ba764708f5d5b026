/*
 * Runs the SMS verification-code step for a phone number, either as a message login or, when the
 * isShark argument is set, as a risk-control check, and reports page and click events under the
 * matching page name. onCreate reads the arguments and counts a code as already sent when a phone
 * is present. onViewCreated binds the views, then startCountdown either resumes the resend timer,
 * offers a resend or requests a fresh code, depending on LoginActivity.lastRequestCode. When the
 * code input completes, a LoginHelper runs quick login with the phone, the code and the
 * first-focus time. The input listener, startCountdown and onClick all share codeSent, which is
 * cleared in onDestroyView.
 */
package com.bytedance.ttgame.sdk.module.account.login.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.login.ui.view.VerificationCodeInput;
import com.bytedance.ttgame.sdk.module.account.login.utils.LoginPanelManager;
import com.bytedance.ttgame.sdk.module.skin.SkinManager;
import com.bytedance.ttgame.sdk.module.ui.BaseFragment;

import gsdk.impl.account.toutiao.AccountLogReporter;
import gsdk.impl.account.toutiao.LoginHelper;
import gsdk.impl.account.toutiao.LoginViewModel2;
import gsdk.impl.account.toutiao.TraceIds;

public class VerifyFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private String tag = "gsdk_account_verify_fragment";

    /**
     * getCodeText serves both as the resend button and as the countdown display.
     */
    TextView sentToText, getCodeText;
    ImageView backImage;
    private VerificationCodeInput codeInput;
    private ImageView closeImage;
    private TextView passwordLoginText;

    String phone;
    private boolean hasPassword;

    /**
     * hasFocused and focusTimeMillis are never reset, so the first focus time of this fragment
     * instance is kept even when its view is re-created.
     */
    private boolean hasFocused;
    private long focusTimeMillis;

    private LoginHelper smsCodeTimer;

    /**
     * Gates both quick login and startCountdown; it is set by a non-empty phone argument, by the
     * start of input, or by a tap on get-code.
     */
    private boolean codeSent = false;
    private String source = "";
    /**
     * Static, so it holds the value from the most recently created instance with arguments and is
     * shared by every VerifyFragment.
     */
    public static boolean isShark = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Logging is skipped when no IGLogService is registered.
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            GLogPathData pathData = new GLogPathData.Builder("login")
                    .setCurrentClass(getClass().getSimpleName())
                    .setCurrentMethod("onCreate")
                    .build();
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account", pathData);
        }

        if (getArguments() != null) {
            phone = getArguments().getString("phone");
            hasPassword = getArguments().getBoolean("is_has_password");
            if (!TextUtils.isEmpty(phone)) {
                codeSent = true;
            }
            // source keeps its previous value unless the argument is non-empty.
            if(!TextUtils.isEmpty(getArguments().getString("source"))) {
                source = getArguments().getString("source");
            }
            isShark = getArguments().getBoolean("isShark", false);
        }


        // LoginActivity decides first. Otherwise the page name is stored in TraceIds, the system
        // back is reported, and navigateUp runs, with any navigation exception logged instead of
        // thrown.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                LoginLogger.INSTANCE.d(tag, "handleOnBackPressed");

                if (getActivity() != null && !getActivity().isFinishing() && (getActivity() instanceof LoginActivity)) {

                    boolean isHandled = ((LoginActivity) getActivity()).handleBackPressed();

                    if (!isHandled) {
                        /**埋点**/
                        if(isShark){
                            TraceIds.lastPage = "risk_control";
                            AccountLogReporter.reportLoginShowClose("android_system_back","risk_control");
                        }else {
                            TraceIds.lastPage = "message";
                            AccountLogReporter.reportLoginShowClose("android_system_back","message");
                        }
                        try {
                            NavController navController = Navigation.findNavController(
                                    getActivity().findViewById(R.id.my_nav_host_fragment));

                            navController.navigateUp();
                        } catch (Exception e) {
                            LoginLogger.INSTANCE.e(tag, e);
                        }
                    }

                } else {
                    // Disables itself when the activity is missing, finishing or not a
                    // LoginActivity, so later back presses bypass it.
                    backPressedCallback.setEnabled(false);
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

    }

    private OnBackPressedCallback backPressedCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mobile_verification_code_login, container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sentToText = view.findViewById(R.id.tv_code_has_been_sent_to);
        // getString formats the phone into the sent-to message.
        sentToText.setText(getString(R.string.gsdk_account_verification_code_has_been_sent_to, phone));

        getCodeText = view.findViewById(R.id.tv_get_code);
        getCodeText.setOnClickListener(this);

        backImage = view.findViewById(R.id.img_back);
        backImage.setOnClickListener(this);

        closeImage = view.findViewById(R.id.img_close);
        closeImage.setOnClickListener(this);
        closeImage.setVisibility(LoginPanelManager.isCanBeClosed() ? View.VISIBLE : View.INVISIBLE);

        codeInput = view.findViewById(R.id.msg_code_view);

        codeInput.setOnCompleteListener(new VerificationCodeInput.OnCompleteListener() {

            @Override
            public void onComplete(String content) {
                // A completed code is ignored until a code counts as sent; the first-focus time is
                // passed to quickLogin along with it.
                if (codeSent) {
                    LoginHelper smsLoginHelper = new LoginHelper(getActivity());
                    smsLoginHelper.quickLogin(phone, content, codeInput, focusTimeMillis);
                }
            }

            @Override
            public void onInputChanged() {
                // Starting to type counts as having a code and dismisses any loading dialog still
                // showing.
                codeSent = true;
                LoadingDialogHelper.dismiss();
            }
        });

        // records the first focus time, whether focus is gained or lost
        codeInput.setOnFocusChangeListener((View v, boolean hasFocus) -> {
                // Only the first focus event, whether gained or lost, records the time and reports
                // the start of input.
                if (!hasFocused) {
                    hasFocused = true;
                    focusTimeMillis = System.currentTimeMillis();

                    AccountLogReporter.reportInputVerificationCodeStart();
                }
        });

        passwordLoginText = view.findViewById(R.id.tv_password_login);
        passwordLoginText.setOnClickListener(this);

        //disable password login if user has no password
        if (hasPassword) {
            passwordLoginText.setVisibility(View.VISIBLE);
        } else {
            passwordLoginText.setVisibility(View.GONE);
        }


        // Runs after getCodeText is bound, because the countdown and resend branches of
        // startCountdown write to it.
        startCountdown();
        /**埋点**/
        if(isShark){
            AccountLogReporter.logLoginShowFastLogin(0, "risk_control",source);
        }else {
            AccountLogReporter.logLoginShowFastLogin(0, "message",source);
        }
        // Cleared so that only the first page-show of this instance carries the source argument.
        source = "";
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

    }

    /**
     * Reads LoginActivity.lastRequestCode to choose one of three paths. A positive value resumes a
     * countdown of 60000 ms minus that many seconds, ticking every 1000 ms; for example, 15 gives
     * 45000 ms. Zero shows the send-again text in the theme color. A negative value resets it to
     * zero and, if a phone is present, requests a new code at once.
     */
    private void startCountdown() {

        // Returns without touching getCodeText when no code counts as sent, as after the view is
        // rebuilt following onDestroyView without a new onCreate.
        if (!codeSent) {
            return;
        }

        if (getActivity() != null && !getActivity().isFinishing()) {
            int lastRequestCode = LoginActivity.lastRequestCode;
            try {
                // If construction throws, smsCodeTimer keeps its previous value, null on first
                // use, and the null checks below skip the timer.
                smsCodeTimer = new LoginHelper(getActivity(), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (lastRequestCode > 0) {
                if (smsCodeTimer != null) {
                    smsCodeTimer.startCountdown(60000 - lastRequestCode * 1000, 1000L, getCodeText);
                }
            } else if (lastRequestCode == 0) {
                getCodeText.setText(getString(R.string.gsdk_account_sent_code_again));
                getCodeText.setTextColor(SkinManager.INSTANCE.getResourceManager().getColor("gsdk_base_theme_color"));
            } else {
                // Zeroed before the send, so each negative value triggers at most one automatic
                // request from here.
                LoginActivity.lastRequestCode = 0;
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                if (smsCodeTimer != null) {
                    smsCodeTimer.sendCodeInternal(phone, getCodeText, 24, true, null);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            // Marked before the request, so a completed input is passed to quickLogin even while
            // the send is still running.
            codeSent = true;
            LoginHelper loginHelper = new LoginHelper(getActivity(), true);
            loginHelper.sendCodeInternal(phone, getCodeText, 24, false, null);
        } else if (id == R.id.img_back) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                try {
                    if(isShark){
                        TraceIds.lastPage = "risk_control";
                    }else {
                        TraceIds.lastPage = "message";
                    }
                    NavController navController1 = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
                    // Pops back to the main destination and keeps main itself, rather than going
                    // up one step as the system back does.
                    navController1.popBackStack(R.id.main, false);
                } catch (Exception e) {
                    LoginLogger.INSTANCE.e(tag, e);
                }
            }
            /**埋点**/
            if(isShark){
                AccountLogReporter.reportLoginShowClose("back","risk_control");
            }else {
                AccountLogReporter.reportLoginShowClose("back","message");
            }
        } else if (id == R.id.img_close) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                final ITTAccountErrorHandleService service = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class);
                // A close-error result is set on the activity-scoped LoginViewModel2, whose
                // login-result observers receive it.
                UserInfoResponse userInfoResponse = service.getCloseError().createUserInfoResponse();

                LoginViewModel2 loginViewModel = ViewModelProviders.of(getActivity()).get(LoginViewModel2.class);
                loginViewModel.getLoginResult().setValue(userInfoResponse);
            }
            /**埋点**/
            if(isShark){
                AccountLogReporter.reportLoginShowClose("quit","risk_control");
            }else {
                AccountLogReporter.reportLoginShowClose("quit","message");
            }
        } else if (id == R.id.tv_password_login) {
            // The source is always message here, whatever isShark holds.
            Bundle bundle = new Bundle();
            bundle.putString("source","message");
            bundle.putString("phone", phone);


            if (getActivity() != null && !getActivity().isFinishing()) {
                NavController navController2 = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
                if (navController2 != null) {
                    NavDestination destination = navController2.getCurrentDestination();

                    // Navigates only while still on the verification destination, so a second tap
                    // after navigating does nothing.
                    if (destination != null && destination.getId() == R.id.verification) {
                        navController2.navigate(R.id.verification_to_login_with_pwd_not_back, bundle);
                    }

                } else {
                    // When no controller is found, the tap only logs through IGLogService, if
                    // present, and does not navigate.
                    if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                        GLogPathData pathData = new GLogPathData.Builder("login")
                                .setCurrentClass(getClass().getSimpleName())
                                .setCurrentMethod("onClick")
                                .setCurrentLogic("tv_password_login, navController = null")
                                .build();
                        ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account", pathData);
                    }
                }
            } else {
                if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                    GLogPathData pathData = new GLogPathData.Builder("login")
                            .setCurrentClass(getClass().getSimpleName())
                            .setCurrentMethod("onClick")
                            .setCurrentLogic("tv_password_login, activity is null or is finished.")
                            .build();
                    ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account", pathData);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a rebuilt view neither starts the countdown nor accepts a completed code
        // until input starts or a code is requested again.
        codeSent = false;
    }

    /**
     * Reports the nav host container id as this fragment's root resource.
     */
    @Override
    public int getRootResId() {
        return R.id.my_nav_host_fragment;
    }
}
