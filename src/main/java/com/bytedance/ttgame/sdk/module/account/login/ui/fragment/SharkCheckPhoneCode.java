/*
 * Shows a phone verification screen where the user types a code into a VerificationCodeInput. A
 * code is requested automatically each time the view is created and again on each tap of the
 * get-code text. When the input reports a complete code, a loading dialog is shown and
 * PhoneCodeVerifier checks the code: success navigates up and failure clears the input. The close
 * icon posts a close-error response into the activity-scoped LoginViewModel2, and a back callback
 * bound to this fragment's lifecycle lets LoginActivity act first before navigating up.
 */
package com.bytedance.ttgame.sdk.module.account.login.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.login.ui.view.VerificationCodeInput;
import com.bytedance.ttgame.sdk.module.account.login.utils.LoginPanelManager;
import com.bytedance.ttgame.sdk.module.ui.BaseFragment;

import gsdk.impl.account.toutiao.PhoneCodeVerifier;
import gsdk.impl.account.toutiao.LoginHelper;
import gsdk.impl.account.toutiao.LoginViewModel2;

public class SharkCheckPhoneCode extends BaseFragment implements View.OnClickListener {
    private String logTag = "SharkCheckPhoneCode";

    private TextView tvTitle;
    private TextView tvCodeSentTo;
    private TextView tvGetCode;
    private TextView tvPasswordLogin;
    private VerificationCodeInput codeView;
    private ImageView imgBack;
    private ImageView imgClose;

    private String phoneNumber;
    /**
     * Read from the "need_ticket" argument; Bundle.getBoolean yields false when the key is
     * missing.
     */
    private boolean needTicket;

    private OnBackPressedCallback backCallback;

    @Override
    public int getRootResId() {
        return R.id.my_nav_host_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("phone");
            needTicket = getArguments().getBoolean("need_ticket");
        }

        // Once no live LoginActivity is present the callback disables itself for good; otherwise
        // LoginActivity handles the press first, and only a press it leaves unhandled navigates
        // up.
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                LoginLogger.d(logTag, "handleOnBackPressed");
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || !(getActivity() instanceof LoginActivity)) {
                    backCallback.setEnabled(false);
                    return;
                }
                if (!((LoginActivity) getActivity()).handleBackPressed()) {
                    Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment))
                            .navigateUp();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mobile_verification_code_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvPasswordLogin = view.findViewById(R.id.tv_password_login);
        // This screen offers only code entry, so the password-login link in the layout is hidden.
        tvPasswordLogin.setVisibility(View.GONE);
        tvGetCode = view.findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgClose = view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        imgClose.setVisibility(LoginPanelManager.isCanBeClosed() ? View.VISIBLE :
                View.INVISIBLE);

        tvTitle = view.findViewById(R.id.tv_title);
        // The title string is loaded from the application context obtained through
        // IMainInternalService, while the next text uses the fragment's own resources.
        tvTitle.setText(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_mobile_phone_verification));

        tvCodeSentTo = view.findViewById(R.id.tv_code_has_been_sent_to);
        // phoneNumber fills the format placeholder; if the argument was missing it is null, and
        // the formatter prints "null".
        tvCodeSentTo.setText(getResources().getString(R.string.gsdk_account_verification_code_will_be_sent_to_short, phoneNumber));

        codeView = view.findViewById(R.id.msg_code_view);
        codeView.setOnCompleteListener(new VerificationCodeInput.OnCompleteListener() {
            @Override
            public void onComplete(String s) {
                // The dialog is shown only while the activity is alive; the entered code is then
                // handed to PhoneCodeVerifier, with the true flag passed as is.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    LoadingDialogHelper.show(getActivity());
                }
                new PhoneCodeVerifier().verify(getActivity(), s, true,
                        new PhoneCodeVerifier.Callback() {
                            @Override
                            public void onSuccess(String unused) {
                                // Returns at once when the activity is gone or finishing;
                                // otherwise it dismisses the dialog and, if the view still exists,
                                // pops this screen.
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }

                                LoadingDialogHelper.dismiss();

                                if (getView() != null) {
                                    // 验证成功后退出
                                    Navigation.findNavController(getView()).navigateUp();
                                }
                            }

                            @Override
                            public void onFailure() {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    LoadingDialogHelper.dismiss();
                                }

                                // 验证失败后重置输入框
                                codeView.clear();
                            }
                        });
            }

            @Override
            public void onInputChanged() {
            }
        });

        // Runs on every view creation, so coming back to this screen with a recreated view
        // requests another code; an empty phone string is passed, along with tvGetCode, 22 and
        // null.
        new LoginHelper(getActivity()).sendCode("", tvGetCode, 22, null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            // Closing is delivered as a login result built from the close error; nothing is posted
            // when the activity is gone or finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                UserInfoResponse userInfoResponse =
                        ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).getCloseError().createUserInfoResponse();
                ViewModelProviders.of(getActivity()).get(LoginViewModel2.class).getLoginResult().setValue(userInfoResponse);
            }
        } else if (id == R.id.img_back) {
            Navigation.findNavController(view).navigateUp();
        } else if (id == R.id.tv_get_code) {
            // Resending uses the same arguments as the automatic request made when the view is
            // created.
            new LoginHelper(getActivity()).sendCode("", tvGetCode, 22, null);
        }
    }
}
