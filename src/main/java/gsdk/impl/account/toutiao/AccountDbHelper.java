package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.database.api.UserInfoDao;
import com.bytedance.ttgame.module.database.api.UserInfoData;

import java.util.List;

/**
 * The step around deleting a stored account: auto-login logs in with the newest stored account,
 * so deleting that one turns auto-login off.
 */
public class AccountDbHelper {

    /** Whether account is the newest stored account, the one auto-login would use. */
    public static boolean isRemovable(UserInfoDao userInfoDao, UserInfoData account) {
        if (userInfoDao == null || account == null) {
            return false;
        }
        List<UserInfoData> history = userInfoDao.getHistoryAccountByThread();
        return history != null && !history.isEmpty() && history.get(0).userId == account.userId;
    }

    /** Records whether auto-login may use the newest stored account. */
    public static void updateLastLoginState(boolean canAutoLogin) {
        IMainInternalService service = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        if (service != null && service.getAppContext() != null) {
            SpUtil.setSharedPreferences("is_auto_login", canAutoLogin, service.getAppContext());
        }
    }
}
