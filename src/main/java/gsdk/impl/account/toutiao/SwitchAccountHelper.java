package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;

import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.pojo.VisitorStatusResponse;

import java.util.HashMap;

/** The account server's login requests (LoginRequestHelper) and the saving of a logged-in user. */
public interface SwitchAccountHelper extends LoginRepository {
    LiveData<Resource<UserInfoResponse>> login(HashMap<String, Object> params);

    LiveData<Resource<UserInfoResponse>> loginCn2(HashMap<String, Object> params);

    LiveData<Resource<VisitorStatusResponse>> getVisitorStatus();

    LiveData<Resource<UserInfoResponse>> upgradeVisitor();

    LiveData<Resource<UserInfoResponse>> visitorLogin(boolean isCreate);

    void saveUserInfo(UserInfoData userInfo);
}
