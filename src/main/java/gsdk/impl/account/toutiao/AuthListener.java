package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;

/** Told how a visitor upgrade ends; fromAuth says whether the failure came from the authorization. */
public interface AuthListener {
    void onSuccess(UserInfoResponse response);

    void onError(GSDKError error, boolean fromAuth);
}
