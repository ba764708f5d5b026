/*
 * Lets a user set a new password for the phone number passed in the arguments, by entering an SMS
 * code and the new password. Arguments are read once in onCreate and the views are wired in
 * onViewCreated. Two text watchers keep the submit button enabled only while the code has at least
 * six characters and the password is not empty. Submitting shows a loading dialog and calls
 * LoginHelper2.resetPassword. Success, failure and the close icon's close-error response are all
 * pushed into the login result of the activity-scoped LoginViewModel2, and a back-press callback
 * tied to this fragment's lifecycle lets LoginActivity act first before navigating up.
 */
package com.bytedance.ttgame.sdk.module.account.login.ui.fragment;

import android.graphics.Typeface;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.bytedance.sdk.account.api.i;
import com.bytedance.sdk.account.impl.d;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.login.ui.view.CustomEditText;
import com.bytedance.ttgame.sdk.module.account.login.utils.LoginPanelManager;
import com.bytedance.ttgame.sdk.module.ui.BaseFragment;

import gsdk.impl.account.toutiao.LoginRequestHelper;
import gsdk.impl.account.toutiao.TraceIds;
import gsdk.impl.account.toutiao.LoginHelper;
import gsdk.impl.account.toutiao.LoginViewModel2;
import gsdk.impl.account.toutiao.AccountViewModelFactory2;
import gsdk.impl.account.toutiao.AccountLogReporter;
import gsdk.impl.account.toutiao.LoginHelper2;

public class ResetPasswordFragment extends BaseFragment implements View.OnClickListener {
    private String logTag = "gsdk_account_reset_password_fragment";

    /**
     * Comes from the "phone" argument and is used for the tip text, for sending the code and for
     * the reset request; when the argument is absent it stays null and the tip text shows "null".
     */
    private String phoneNumber;
    private ImageView imgBack;
    private ImageView imgClose;
    private TextView tvTip;

    private CustomEditText codeInputView;
    private EditText codeEditText;
    private TextView sendCodeView;
    private ImageView clearCodeView;

    private CustomEditText pwdInputView;
    private EditText pwdEditText;
    private ImageView clearPwdView, showPwdView;

    private Button loginButton;

    private ViewModelProvider.Factory viewModelFactory;
    private UserInfoData userInfoData;
    private i accountService;
    /**
     * Stamped with wall-clock milliseconds each time a reset request is sent.
     */
    long lastClickTime;
    private long startTime;
    private long endTime;

    private OnBackPressedCallback backCallback;
    /**
     * 来源，用于埋点上报，上报一次后清空
     */
    private String sourcePage = "";

    @Override
    public int getRootResId() {
        return R.id.my_nav_host_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only here, so they survive view recreation; a blank or missing
        // "source" leaves sourcePage as the empty string.
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("phone");
            if (!TextUtils.isEmpty(getArguments().getString("source"))) {
                sourcePage = getArguments().getString("source");
            }
        }

        viewModelFactory = new AccountViewModelFactory2(new LoginRequestHelper());

        // Enabled from the start; registering it with this fragment as lifecycle owner means the
        // dispatcher consults it only while the fragment is started and drops it when the fragment
        // is destroyed.
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                LoginLogger.d(logTag, "handleOnBackPressed");
                // With no live LoginActivity to act first, the callback switches itself off, so
                // this press does nothing and later presses fall through to the dispatcher's next
                // handler.
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || !(getActivity() instanceof LoginActivity)) {
                    backCallback.setEnabled(false);
                    return;
                }
                // LoginActivity gets the press first; only when it reports the press as unhandled
                // does this screen log a system-back close and pop itself off the navigation
                // stack, with navigation exceptions logged instead of thrown.
                if (!((LoginActivity) getActivity()).handleBackPressed()) {
                    AccountLogReporter.reportLoginShowClose("android_system_back", "set_password");
                    try {
                        Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment))
                                .navigateUp();
                    } catch (Exception e) {
                        LoginLogger.e(logTag, e);
                    }
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        imgClose = view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the icon's space, so the header keeps the same layout
        // whether or not the panel may be closed.
        imgClose.setVisibility(LoginPanelManager.isCanBeClosed() ?
                View.VISIBLE :
                View.INVISIBLE);

        tvTip = view.findViewById(R.id.tv_tip);
        // 设置提示文案
        String tipStr = String.format(getString(R.string.gsdk_account_verification_code_will_be_sent_to_short),
                phoneNumber);
        tvTip.setText(tipStr);

        codeInputView = view.findViewById(R.id.et_enter_code);
        codeEditText = codeInputView.getEtInput();
        sendCodeView = codeInputView.getSendCodeView();
        sendCodeView.setVisibility(View.VISIBLE);
        TraceIds.track(sendCodeView);
        // Each tap asks a new LoginHelper to send a code to phoneNumber, handing it sendCodeView;
        // the 6 and null are passed through as they are.
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送验证码
                new LoginHelper(getActivity()).sendCode(phoneNumber, sendCodeView, 6, null);
            }
        });
        clearCodeView = codeInputView.getClearView();

        pwdInputView = view.findViewById(R.id.et_enter_pwd);
        pwdEditText = pwdInputView.getEtInput();
        clearPwdView = pwdInputView.getClearView();
        showPwdView = pwdInputView.getPwdView();
        showPwdView.setVisibility(View.VISIBLE);
        TraceIds.track(showPwdView);

        // Sets both inputs to the default typeface in normal style, so the code and password
        // fields render alike whatever typeface their input type or layout would otherwise give
        // them.
        setupTypeface();

        loginButton = view.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        accountService = d.a();

        // The watchers read codeEditText, pwdEditText and loginButton, so they are attached only
        // after those fields are set above; the first updateClearButtons call then hides both
        // clear icons while the fields are empty.
        addTextWatchers();
        updateClearButtons();

        AccountLogReporter.logLoginShowFastLogin(0, "set_password", sourcePage);
        // Clearing after the first report means that if the view is created again for the same
        // fragment instance, as when it returns from the back stack, the show event is logged with
        // an empty source, since onCreate does not run again to refill it.
        sourcePage = "";
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.img_back) {
            // The back icon navigates up directly and does not ask LoginActivity first, unlike the
            // system back path.
            Navigation.findNavController(view).navigateUp();

            AccountLogReporter.reportLoginShowClose("back", "set_password");
        } else if (id == R.id.img_close) {
            // Closing is delivered as a login result built from the close error, so observers of
            // LoginViewModel2 see it through the same channel as a failed login; the quit event is
            // logged even when the activity is gone and nothing is posted.
            if (getActivity() != null && !getActivity().isFinishing()) {
                UserInfoResponse userInfoResponse =
                        ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).getCloseError().createUserInfoResponse();
                ViewModelProviders.of(getActivity()).get(LoginViewModel2.class).getLoginResult().setValue(userInfoResponse);
            }

            AccountLogReporter.reportLoginShowClose("quit", "set_password");
        } else if (id == R.id.btn_login) {
            String code = codeEditText.getText().toString().trim();
            String password = pwdEditText.getText().toString().trim();

            // The button is normally enabled only with a code of six or more characters, but this
            // check requires just that both trimmed values are non-empty; otherwise nothing is
            // sent and no message is shown.
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)) {
                lastClickTime = System.currentTimeMillis();

                // The dialog shown here is dismissed in both callback paths below, before any
                // result is posted.
                LoadingDialogHelper.show(getActivity());
                LoginHelper2.INSTANCE.resetPassword(getActivity(), phoneNumber, code, password, new ICallback() {
                    @Override
                    public void onFailed(Object error) {
                        // Both paths cast the callback object to UserInfoResponse, so
                        // resetPassword must deliver that type for success and failure alike.
                        handleFailure((UserInfoResponse) error);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        handleSuccess((UserInfoResponse) response);
                    }

                    public void handleSuccess(UserInfoResponse response) {
                        LoadingDialogHelper.dismiss();

                        // Success and failure post to the same LiveData, and telling them apart is
                        // left to its observers; if the activity is gone or finishing, the result
                        // is dropped but the dialog is still dismissed.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ViewModelProviders.of(getActivity()).get(LoginViewModel2.class).getLoginResult().setValue(response);
                        }
                    }

                    public void handleFailure(UserInfoResponse response) {
                        LoadingDialogHelper.dismiss();

                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ViewModelProviders.of(getActivity()).get(LoginViewModel2.class).getLoginResult().setValue(response);
                        }
                    }
                });
            }
        } else if (id == R.id.img_clear_code) {
            codeEditText.setText("");
        } else if (id == R.id.img_clear_pwd) {
            pwdEditText.setText("");
        }
    }

    private void setupTypeface() {
        codeEditText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        pwdEditText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }

    /**
     * 给 验证码、密码输入框 增加监听
     */
    private void addTextWatchers() {
        // Each watcher does its work in afterTextChanged; the other two callbacks are empty.
        codeInputView.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit first refreshes the clear icons, then applies the enabling rule to
                // this field's new text and the other field's current text: a code of "12345" with
                // password "abc" leaves the button disabled, and typing a sixth digit enables it.
                updateClearButtons();

                // 验证码>=6 且密码不为空时，按钮可点击
                if (editable.toString().trim().length() >= 6 &&
                        !TextUtils.isEmpty(pwdEditText.getText().toString().trim())) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }

            }
        });
        pwdInputView.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateClearButtons();

                // 密码不为空且 验证码>=6
                if (!TextUtils.isEmpty(editable.toString().trim()) &&
                        codeEditText.getText().toString().trim().length() >= 6) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }

            }
        });
    }

    /**
     * 设置清除按钮是否可见
     */
    private void updateClearButtons() {
        // Visibility depends on the trimmed text, so a field holding only spaces hides its clear
        // icon even though the field is not empty.
        if (TextUtils.isEmpty(codeEditText.getText().toString().trim())) {
            clearCodeView.setVisibility(View.GONE);
        } else {
            clearCodeView.setVisibility(View.VISIBLE);

        }

        if (TextUtils.isEmpty(pwdEditText.getText().toString().trim())) {
            clearPwdView.setVisibility(View.GONE);
        } else {
            clearPwdView.setVisibility(View.VISIBLE);
        }
    }
}
