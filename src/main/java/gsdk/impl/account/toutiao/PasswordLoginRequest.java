package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;

/**
 * Phone + password login from the password screen. The button stays disabled while the request
 * runs and again after a failure it is enabled; either outcome goes to the login activity's login
 * result.
 */
public class PasswordLoginRequest {
    private final String phone;
    private final Activity activity;

    public PasswordLoginRequest(String phone, Activity activity) {
        this.phone = phone;
        this.activity = activity;
    }

    public void login(String password, long focusTime, final View button) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LoadingDialogHelper.show(activity);
        if (button != null) {
            button.setEnabled(false);
        }
        LoginHelper2.INSTANCE.loginWithPassword(activity, phone, password, focusTime, new ICallback<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                deliver(response);
            }

            @Override
            public void onFailed(UserInfoResponse response) {
                if (button != null) {
                    button.setEnabled(true);
                }
                deliver(response);
            }

            private void deliver(UserInfoResponse response) {
                LoadingDialogHelper.dismiss();
                if (!activity.isFinishing()) {
                    ViewModelProviders.of((FragmentActivity) activity).get(LoginViewModel2.class).getLoginResult().setValue(response);
                }
            }
        });
    }
}
