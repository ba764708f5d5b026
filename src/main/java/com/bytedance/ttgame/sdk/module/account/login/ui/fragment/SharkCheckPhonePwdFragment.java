/*
 * Shows a password prompt for a phone number and checks the entered password through AccountApi.
 * onCreate reads the phone and need_ticket arguments and registers a back handler. onViewCreated
 * binds the views, fills the phone prompt and installs a watcher that enables the login button
 * only while the field has text. Taps are routed by view id in onClick: back and a successful
 * password check both navigate up, close posts a close-error result to the activity's
 * LoginViewModel2, and the SMS link moves to the code-check screen with the same arguments.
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

import com.bytedance.sdk.account.AccountApi;
import com.bytedance.sdk.account.AccountApiProvider;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.callback.PasswordCheckCallback;
import com.bytedance.sdk.account.api.response.PasswordCheckResponse;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.api.GAccountToast;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.login.ui.view.CustomEditText;
import com.bytedance.ttgame.sdk.module.account.login.utils.LoginPanelManager;
import com.bytedance.ttgame.sdk.module.ui.BaseFragment;

import gsdk.impl.account.toutiao.LoginViewModel2;

/**
 * Implements OnClickListener itself, so every clickable view bound in onViewCreated shares one
 * id-based dispatcher.
 */
public class SharkCheckPhonePwdFragment extends BaseFragment implements View.OnClickListener{

    private String tag = "SharkCheckPhonePwdFragment";

    private ImageView backImage;
    private ImageView closeImage;
    private TextView mobileText;
    private CustomEditText passwordInput;
    private EditText passwordEdit;
    private ImageView clearImage;
    private ImageView passwordToggleImage;

    private TextView smsLoginText;
    private Button loginButton;

    /**
     * Kept in a field so the callback for the latest check stays referenced while the request is
     * pending; each login tap replaces it.
     */
    private PasswordCheckCallback loginCallback;
    private AccountApi accountApi;

    /**
     * Used here only to be forwarded unchanged to the SMS code screen.
     */
    private boolean needTicket;
    private String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, phone stays null and needTicket stays false.
        if(getArguments() != null) {
            phone = getArguments().getString("phone");
            needTicket = getArguments().getBoolean("need_ticket");
        }

        // LoginActivity gets the first chance at a back press; only if it reports the event
        // unhandled does the nav host navigate up.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                LoginLogger.INSTANCE.d(tag, "handleOnBackPressed");

                if(getActivity() != null && !getActivity().isFinishing() && (getActivity() instanceof  LoginActivity)) {

                    boolean isHandled = ((LoginActivity)getActivity()).handleBackPressed();

                    if (!isHandled) {
                        NavController navController = Navigation.findNavController(
                                getActivity().findViewById(R.id.my_nav_host_fragment));
                        navController.navigateUp();
                    }

                } else {
                    // When the activity is gone, finishing or not a LoginActivity, the callback
                    // turns itself off so later back presses skip it and reach the dispatcher's
                    // other handlers.
                    backPressedCallback.setEnabled(false);
                }
            }
        };
        // Registering with this fragment as LifecycleOwner makes the callback active only while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    private OnBackPressedCallback backPressedCallback;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shark_check_password, container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backImage = view.findViewById(R.id.img_back);
        backImage.setOnClickListener(this);

        closeImage = view.findViewById(R.id.img_close);
        closeImage.setOnClickListener(this);
        // When LoginPanelManager says the panel cannot be closed, the close icon is hidden but
        // still takes up its space.
        closeImage.setVisibility(LoginPanelManager.isCanBeClosed() ? View.VISIBLE : View.INVISIBLE);

        mobileText = view.findViewById(R.id.tv_mobile);
        final String mobileFormat = getResources().getString(R.string.gsdk_account_verification_code_will_be_sent_to_short);
        // String.format inserts phone into the resource's pattern; a null phone is rendered as the
        // text null.
        String mobileStr = String.format(mobileFormat, phone);
        mobileText.setText(mobileStr);

        passwordInput = view.findViewById(R.id.et_enter_pwd);
        // CustomEditText wraps the real EditText plus the clear and toggle icons; the password is
        // read from the inner EditText, and the toggle icon is forced visible.
        passwordEdit = passwordInput.getEtInput();
        clearImage = passwordInput.getClearView();
        passwordToggleImage = passwordInput.getPwdView();
        passwordToggleImage.setVisibility(View.VISIBLE);

        smsLoginText = view.findViewById(R.id.tv_login_by_sms);
        smsLoginText.setOnClickListener(this);

        loginButton = view.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        // Fetched here rather than in onCreate, so it is set once the view exists, which is when
        // the login button can first be tapped.
        accountApi = AccountApiProvider.getInstance();

        bindTextWatcher();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Navigates up from this fragment's own view, unlike the system back handler, which asks
        // LoginActivity first.
        if (id == R.id.img_back) {
            NavController navController = Navigation.findNavController(view);
            navController.navigateUp();
        } else if (id == R.id.img_close) {
            if(getActivity() != null && !getActivity().isFinishing()) {
                final ITTAccountErrorHandleService service = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class);
                // A close-error response is built and set as the login result on the
                // activity-scoped ViewModel, so whatever observes that result receives the close.
                UserInfoResponse userInfoResponse = service.getCloseError().createUserInfoResponse();

                LoginViewModel2 loginViewModel = ViewModelProviders.of(getActivity()).get(LoginViewModel2.class);
                loginViewModel.getLoginResult().setValue(userInfoResponse);
            }
        } else if (id == R.id.tv_login_by_sms) {
            if(getActivity() != null && !getActivity().isFinishing()) {
                NavController navController1 = Navigation.findNavController(getActivity().findViewById(R.id.my_nav_host_fragment));
                if(navController1 != null) {
                    NavDestination destination = navController1.getCurrentDestination();
                    // Navigating only while the current destination is this screen means a
                    // repeated tap, made after the first one has moved on, does not fire the
                    // action from another destination.
                    if(destination != null && destination.getId() == R.id.shark_check_phone_pwd_fragment) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        bundle.putBoolean("need_ticket", needTicket);

                        navController1.navigate(R.id.shark_check_phone_pwd_fragment_to_sharkcheckphonecode, bundle);
                    }
                }
            }
        } else if (id == R.id.btn_login) {
            // Surrounding whitespace is trimmed before sending, while the watcher below judges
            // emptiness on the untrimmed text.
            final String pwd = passwordEdit.getText().toString().trim();
            loginCallback = new PasswordCheckCallback() {
                public void handleSuccess(PasswordCheckResponse response) {

                    // Only a non-null response with success set navigates up; getView is checked
                    // because the reply can arrive after the view is destroyed.
                    if (response != null && response.success) {
                        if (SharkCheckPhonePwdFragment.this.getView() != null) {
                            NavController navController1 = Navigation.findNavController(SharkCheckPhonePwdFragment.this.getView());
                            navController1.navigateUp();
                        }
                    }
                }

                public void handleError(PasswordCheckResponse response, int errorCode) {
                    if (response != null && !TextUtils.isEmpty(response.errorMsg)) {
                        GAccountToast.newBuilder(SharkCheckPhonePwdFragment.this.getActivity(), response.errorMsg);
                    }
                }


                @Override
                public void onSuccess(BaseApiResponse response) {
                    // The casts assume checkPassword delivers a PasswordCheckResponse; any other
                    // subtype would throw ClassCastException here.
                    this.handleSuccess((PasswordCheckResponse) response);
                }

                @Override
                public void onError(BaseApiResponse response, int errorCode) {
                    this.handleError((PasswordCheckResponse) response, errorCode);
                }
            };
            final String riskInfo = "";
            // The outcome comes back through loginCallback's onSuccess or onError.
            accountApi.checkPassword(riskInfo, pwd, "", loginCallback);
        }
    }

    private void bindTextWatcher() {

        passwordInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Re-evaluated after every edit, so clearing the field disables login and typing
                // any character, even a space, enables it.
                if(TextUtils.isEmpty(editable.toString())) {
                    loginButton.setEnabled(false);
                } else {
                    loginButton.setEnabled(true);
                }
            }
        });


    }

    /**
     * Reports the nav host container id as this fragment's root resource.
     */
    @Override
    public int getRootResId() {
        return R.id.my_nav_host_fragment;
    }
}
