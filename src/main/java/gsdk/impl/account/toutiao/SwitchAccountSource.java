package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;

import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.UserInfoData;

/** Logs in again with a stored account's token (UserInfoRepository). */
public interface SwitchAccountSource {
    LiveData<Resource<UserInfoResponse>> secondLogin(UserInfoData userInfo);

    LiveData<Resource<UserInfoResponse>> secondLoginCn2(UserInfoData userInfo);
}
