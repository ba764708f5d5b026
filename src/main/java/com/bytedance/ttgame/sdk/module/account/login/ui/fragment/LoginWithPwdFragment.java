/*
 * Password step of phone login: shows the phone number passed in the arguments, enables login once
 * any password is typed, and hands the phone, password and first-focus time to
 * PasswordLoginRequest. The other controls move within the login navigation graph: back to the
 * main destination, on to SMS login, or on to password reset. Close instead posts an error
 * response to the activity-scoped LoginViewModel2. A system back press goes to LoginActivity first
 * and only then moves up one destination. Most actions also report analytics through
 * AccountLogReporter.
 */
package com.bytedance.ttgame.sdk.module.account.login.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.login.ui.view.CustomEditText;
import com.bytedance.ttgame.sdk.module.account.login.utils.LoginPanelManager;
import com.bytedance.ttgame.sdk.module.ui.BaseFragment;

import gsdk.impl.account.toutiao.AccountLogReporter;
import gsdk.impl.account.toutiao.LoginViewModel2;
import gsdk.impl.account.toutiao.PasswordLoginRequest;
import gsdk.impl.account.toutiao.TraceIds;

/**
 * 输入密码界面
 */
public class LoginWithPwdFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Wall-clock milliseconds of the first focus on the password input, sent with the login
     * request; it stays 0 if the field was never focused.
     */
    private long focusTime;
    /**
     * Ensures focusTime and the input-start event are recorded only once per fragment instance.
     */
    private boolean hasFocused;
    private Button loginButton;
    private String phone;
    private EditText passwordInput;
    private ImageView clearView;
    private ImageView closeView;
    private ImageView backView;
    private ImageView pwdToggleView;
    private TextView mobileView;
    private TextView smsLoginView;
    private TextView findPasswordView;
    private String logTag = "gsdk_account_login_with_pwd_fragment";
    private CustomEditText pwdInput;
    /**
     * Reported once each time the view is created and then reset to empty. The reset screen sets
     * it, so a later view creation reports "set_password" once.
     */
    private String source = "";
    private OnBackPressedCallback backPressedCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The log service is optional, so every use is null-checked and the service is looked up
        // again for the call.
        if (ModuleManager.INSTANCE.getService(IGLogService.class)!=null){
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account",
                    new GLogPathData.Builder("login")
                            .setCurrentClass(getClass().getSimpleName())
                            .setCurrentMethod("onCreate").build());
        }
        if (getArguments() != null) {
            phone = getArguments().getString("phone");
            // Replaces the default only with a non-empty value, so a missing or empty argument
            // keeps "".
            if (!TextUtils.isEmpty(getArguments().getString("source"))) {
                source = getArguments().getString("source");
            }
        }
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                LoginLogger.d(logTag, "handleOnBackPressed");
                // If the host is not a live LoginActivity, the callback disables itself so later
                // presses reach other handlers; this press is consumed with no action.
                if (getActivity() == null || getActivity().isFinishing() || !(getActivity() instanceof LoginActivity)) {
                    backPressedCallback.setEnabled(false);
                } else {
                    // LoginActivity gets the first chance; only when it returns false is the close
                    // reported and one destination popped.
                    if (!((LoginActivity) getActivity()).handleBackPressed()) {
                        AccountLogReporter.reportLoginShowClose("android_system_back", "password");
                        try {
                            NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
                            navController.navigateUp();
                        } catch (Exception e) {
                            LoginLogger.e(logTag, e);
                        }
                    }
                }
            }
        };
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enter_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backView = view.findViewById(R.id.img_back);
        backView.setOnClickListener(this);
        mobileView = view.findViewById(R.id.tv_mobile);
        // The phone is inserted into the tip; a null phone is formatted as the text "null".
        String tip = String.format(getString(R.string.gsdk_account_please_enter_login_password_tip_short), phone);
        mobileView.setText(tip);
        pwdInput = view.findViewById(R.id.et_enter_pwd);
        // Reads and the focus listener below use the inner EditText of the custom input.
        passwordInput = pwdInput.getEtInput();
        loginButton = view.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        smsLoginView = view.findViewById(R.id.tv_login_by_sms);
        smsLoginView.setOnClickListener(this);
        watchInput(pwdInput);
        pwdToggleView = pwdInput.getPwdView();
        TraceIds.track(pwdToggleView);
        pwdToggleView.setVisibility(View.VISIBLE);
        closeView = view.findViewById(R.id.img_close);
        closeView.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's layout space when the panel cannot be
        // closed.
        closeView.setVisibility(LoginPanelManager.isCanBeClosed() ? View.VISIBLE : View.INVISIBLE);
        clearView = pwdInput.getClearView();
        findPasswordView = view.findViewById(R.id.tv_find_back_password);
        findPasswordView.setOnClickListener(this);
        setupFocusListener();
        AccountLogReporter.logLoginShowFastLogin(0, "password", source);
        source = "";
    }

    @Override
    public int getRootResId() {
        return R.id.my_nav_host_fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                try {
                    NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
                    // Pops everything above the main destination and keeps main itself, whereas
                    // the system back press moves up only one step.
                    navController.popBackStack(R.id.main, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AccountLogReporter.reportLoginShowClose("back", "password");
        } else if (id == R.id.btn_login) {
            // Reported before validation, so attempts with empty input are counted too.
            AccountLogReporter.reportLoginWayClick(true, "password", 2);
            String pwd = passwordInput.getText().toString();
            // The button is normally enabled only with text, but phone can still be empty or null.
            // Either case is logged and no request is made.
            if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(this.phone)) {
                if (ModuleManager.INSTANCE.getService(IGLogService.class)!=null){
                    ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account",
                            new GLogPathData.Builder("login")
                                    .setCurrentClass(getClass().getSimpleName())
                                    .setCurrentMethod("onClick")
                                    .setCurrentLogic("btn_login, password or number is empty.").build());
                }
                return;
            }
            PasswordLoginRequest request = new PasswordLoginRequest(phone,getActivity());
            request.login(pwd, focusTime, loginButton);
        } else if (id == R.id.tv_login_by_sms) {
            navigateToSmsLogin();
        } else if (id == R.id.img_close) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                // The error response comes from the error-handling service, which, unlike the log
                // service, is not null-checked. It reaches whatever observes the activity-scoped
                // login result.
                UserInfoResponse errorResponse = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).getCloseError().createUserInfoResponse();
                ViewModelProviders.of(getActivity()).get(LoginViewModel2.class).getLoginResult().setValue(errorResponse);
            }
            AccountLogReporter.reportLoginShowClose("quit", "password");
        } else if (id == R.id.tv_find_back_password) {
            // Set before leaving, so if this view is created again the show event reports
            // "set_password".
            source = "set_password";
            Bundle bundle = new Bundle();
            bundle.putString("source", "password");
            bundle.putString("phone", phone);
            if (getActivity() != null && !getActivity().isFinishing()) {
                NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
                if (navController != null) {
                    NavDestination destination = navController.getCurrentDestination();
                    // Navigates only while this screen is current. The action belongs to this
                    // destination, so after a double tap or an earlier navigation, NavController
                    // would throw for an unknown action.
                    if (destination != null && destination.getId() == R.id.login_with_pwd) {
                        navController.navigate(R.id.login_with_pwd_to_reset_password, bundle);
                    }
                }
            }
        }
    }

    private void watchInput(CustomEditText inputView) {
        inputView.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character enables the button, including whitespace-only input, unlike the
                // trimmed check used for the clear icon.
                if (s.toString().length() > 0) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }
            }
        });
        // The first focus, not the first keystroke, marks the start of password input.
        inputView.setEditTextOnFocusChangeListener((v, focus) -> {
            // remember when the password input was first focused
            if (!hasFocused) {
                hasFocused = true;
                focusTime = System.currentTimeMillis();
                AccountLogReporter.reportInputPasswordStart();
            }
        });
    }

    private void navigateToSmsLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("source", "password");
        bundle.putString("phone", phone);
        // Tells the SMS screen that this account already has a password.
        bundle.putBoolean("is_has_password", true);
        if (getActivity() != null && !getActivity().isFinishing()) {
            NavController navController = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
            if (navController != null) {
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null && destination.getId() == R.id.login_with_pwd) {
                    // Same current-destination guard as the reset navigation, for the same reason.
                    navController.navigate(R.id.login_with_pwd_to_sms_not_back, bundle);
                }
            }
        }
    }

    private void setupFocusListener() {
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon is shown only when the input is focused and holds non-blank text,
                // and this listener updates it only on focus changes, not while typing.
                if (hasFocus && !TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    clearView.setVisibility(View.GONE);
                }
            }
        });

    }
}
