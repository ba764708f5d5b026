package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.module.account.api.LoginLogger;

/**
 * Answers a login with a stored account: passes the result on to the caller, and logs a failed
 * automatic login together with the account it tried.
 */
public class HistoryLoginCallback implements ICallback<UserInfoResponse> {
    private static final String TAG = "gsdk_account_history_login";

    private final ICallback<UserInfoResponse> callback;
    private final boolean isAutoLogin;
    private final UserInfoData account;

    public HistoryLoginCallback(ICallback<UserInfoResponse> callback, boolean isAutoLogin, UserInfoData account) {
        this.callback = callback;
        this.isAutoLogin = isAutoLogin;
        this.account = account;
    }

    @Override
    public void onSuccess(UserInfoResponse result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailed(UserInfoResponse result) {
        if (isAutoLogin) {
            LoginLogger.e(TAG, "auto login with user " + (account == null ? 0 : account.userId) + " failed: " + result);
        }
        if (callback != null) {
            callback.onFailed(result);
        }
    }
}
