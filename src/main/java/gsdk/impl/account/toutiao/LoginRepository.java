package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;

import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.sdk.module.account.pojo.VisitorStatusResponse;

/** What the login screens' view model asks the account server (LoginRequestHelper). */
public interface LoginRepository {
    /** The current account's info, asked again of the account server. */
    LiveData<Resource<UserInfoResponse>> fetchUserInfo(Boolean refresh);

    LiveData<Resource<VisitorStatusResponse>> getVisitorStatus();
}
