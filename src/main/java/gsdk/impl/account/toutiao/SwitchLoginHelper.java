package gsdk.impl.account.toutiao;

import android.app.Activity;

import com.bytedance.ttgame.channelapi.pojo.SwitchInfo;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;

/** Logs in as the account a channel switch hands over (its user id, token and type). */
public class SwitchLoginHelper {
    public static void switchLogin(Activity activity, SwitchInfo switchInfo, ICallback<TTUserInfoResult> callback) {
        UserInfoData data = new UserInfoData();
        data.userId = switchInfo.userId;
        data.token = switchInfo.token;
        data.userType = switchInfo.userType;
        IGameSdkConfigService config = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
        config.setLoginType("switch");
        config.setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(switchInfo.userType));
        HistoryAccountLoader.INSTANCE.loginWithUserInfo(data, AccountNoUiHelper.INSTANCE.userInfoResult(callback));
    }
}
