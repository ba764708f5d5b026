package gsdk.impl.account.toutiao;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.api.GAccountToast;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;

/**
 * Checks an SMS code sent to the current user's phone for a risk check (code type 22, the type
 * the code was sent with). A wrong code shows its message before the callback hears of it.
 */
public class PhoneCodeVerifier {
    private static final int CODE_TYPE = 22;

    public interface Callback {
        void onSuccess(String ticket);

        void onFailure();
    }

    public void verify(final Activity activity, String code, boolean needTicket, final Callback callback) {
        com.bytedance.sdk.account.impl.d.a().a(code, CODE_TYPE, needTicket, new com.bytedance.sdk.account.mobile.thread.call.aa() {
            @Override
            public void e(com.bytedance.sdk.account.api.call.i response) {
                callback.onSuccess(response.ticket);
            }

            @Override
            public void a(com.bytedance.sdk.account.api.call.i response, int error) {
                GSDKError gsdkError = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertPassportError(response);
                GAccountToast.newBuilder(activity, gsdkError.getMessage());
                callback.onFailure();
            }
        });
    }
}
