package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;

/** Remembers the login way of the last successful login and of the last failed one. */
public class LoginWayTracker {
    private static final String LAST_LOGIN_WAY = "gsdk_account_last_login_way";
    private static final String LAST_FAILED_LOGIN_WAY = "gsdk_account_last_failed_login_way";

    public static void onLogin(String loginWay) {
        save(LAST_LOGIN_WAY, loginWay);
    }

    public static void onLoginFail(String loginWay) {
        save(LAST_FAILED_LOGIN_WAY, loginWay);
    }

    private static void save(String key, String loginWay) {
        IMainInternalService service = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        if (service != null && service.getAppContext() != null) {
            SpUtil.setSharedPreferences(key, loginWay == null ? "" : loginWay, service.getAppContext());
        }
    }
}
