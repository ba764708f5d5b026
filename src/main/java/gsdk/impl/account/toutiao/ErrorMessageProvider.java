package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.api.GAccountToast;
import com.bytedance.ttgame.module.account.impl.R;

/** The message shown for an account error code the module raises itself. */
public class ErrorMessageProvider {
    public static String getMessage(int code) {
        switch (code) {
            case -109800:
                return ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_not_login);
            case -105080:
                return ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_visitor_not_support);
            case -103001:
                return ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_network_error);
            default:
                return ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_client_error);
        }
    }

    /** Shows the error to the player: its own message, else the module's message for the code. */
    public static void showError(Activity activity, int code, String message) {
        GAccountToast.newBuilder(activity, TextUtils.isEmpty(message) ? getMessage(code) : message);
    }
}
