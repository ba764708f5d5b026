/*
 * Contract with two lookups keyed by a UserInfoData, each answered as an observable LiveData of
 * Resource: one yields UserInfoData and the other yields UserInfoResponse.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;

import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.UserInfoData;

public interface SwitchAccountRepository {
    LiveData<Resource<UserInfoData>> loadUserInfo(UserInfoData userInfoData);

    LiveData<Resource<UserInfoResponse>> loadUserInfoResponse(UserInfoData userInfoData);
}
