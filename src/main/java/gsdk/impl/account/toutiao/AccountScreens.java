package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.ttgame.module.account.api.LoginLogger;

/**
 * Opens the account screens (login activity, user center, bind-phone dialog) by name, so the
 * account service builds while the screens are not in the build yet (they come with the login
 * and user-center screens). Once they are, TTAccountService calls them directly again and this
 * class goes.
 */
public class AccountScreens {
    private static final String TAG = "gsdk_account_screens";
    public static final String LOGIN_ACTIVITY = "com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity";
    private static final String USER_CENTER_OPENER = "gsdk.impl.account.toutiao.UserCenterOpener";
    private static final String BIND_PHONE_DIALOG = "gsdk.impl.account.toutiao.BindPhoneDialog";

    public static Intent loginIntent(Context context) {
        return new Intent().setClassName(context, LOGIN_ACTIVITY);
    }

    /** new UserCenterOpener().open(activity) */
    public static void openUserCenter(Activity activity) {
        invoke(USER_CENTER_OPENER, "open", new Class<?>[]{Activity.class}, activity);
    }

    /** new BindPhoneDialog().show(activity, args) */
    public static void showBindPhone(Activity activity, Bundle args) {
        invoke(BIND_PHONE_DIALOG, "show", new Class<?>[]{Activity.class, Bundle.class}, activity, args);
    }

    private static void invoke(String className, String method, Class<?>[] types, Object... args) {
        try {
            Object screen = Class.forName(className).getDeclaredConstructor().newInstance();
            screen.getClass().getMethod(method, types).invoke(screen, args);
        } catch (ReflectiveOperationException e) {
            LoginLogger.e(TAG, className + " is not in this build: " + e);
        }
    }
}
