package gsdk.impl.account.toutiao;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;

/**
 * Sends the SMS code of a user-center step (the code type says which step: bind, change phone,
 * set password ...); an empty mobile means the current user's bound phone.
 */
public class SmsCodeSender {
    public interface Callback {
        int getCodeType();

        void onSuccess();

        void onFail(GSDKError error);
    }

    public static void sendCode(Activity activity, String mobile, final Callback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        HistoryAccountLoader.INSTANCE.sendCode(mobile == null ? "" : mobile, callback.getCodeType(), new ICallback<GSDKError>() {
            @Override
            public void onSuccess(GSDKError result) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(GSDKError error) {
                callback.onFail(error);
            }
        });
    }
}
