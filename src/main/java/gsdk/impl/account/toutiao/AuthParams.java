package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;

/**
 * Told how a login finishes after the platform or passport step: the server's user, or the
 * failure as a UserInfoResponse. A server refusal arrives as onLoginError with the server's code
 * and message and the passport user id (-1 when unknown); by default it is handed on to
 * onLoginFailed as a server-error response.
 */
public interface AuthParams {
    void onLoginSuccess(UserInfoResponse userInfoResponse);

    void onLoginFailed(UserInfoResponse userInfoResponse);

    default void onLoginError(int errCode, String errMsg, long ttUserId) {
        UserInfoResponse response = new UserInfoResponse();
        response.code = errCode;
        response.message = errMsg;
        response.errorCode = errCode;
        response.errorMsg = errMsg;
        response.isServerError = true;
        onLoginFailed(response);
    }
}
