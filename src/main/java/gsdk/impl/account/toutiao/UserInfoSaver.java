package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.api.LoginStatusEvent;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Finishes a login without the SDK's screens: the account becomes current and is stored, auto
 * login is on, and the result goes out as the login-without-UI event (type 6).
 */
public class UserInfoSaver {
    public static void save(UserInfoData userInfoData) {
        AccountManager.getInstance().saveUserInfo(AccountManager.getInstance().toStoredUserInfo(userInfoData));
        IMainInternalService main = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        SpUtil.setSharedPreferences("is_auto_login", true, main.getAppContext());
        TTUserInfoResult result = new TTUserInfoResult();
        result.data = AccountManager.getInstance().getUserInfo();
        result.gsdkError = new GSDKError(0, "success");
        EventBus.getDefault().post(new LoginStatusEvent(result, 6));
    }
}
