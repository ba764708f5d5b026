package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.database.api.UserInfoData;

/** Answer of a bound-phone change: the user with the new phone, and the error (success included). */
public class ChangeMobileResult {
    private GSDKError error;
    private UserInfoData data;

    public GSDKError getError() {
        return error;
    }

    public void setError(GSDKError error) {
        this.error = error;
    }

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }
}
