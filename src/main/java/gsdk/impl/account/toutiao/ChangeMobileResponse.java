package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.google.gson.annotations.SerializedName;

/** The server's answer to changing the bound phone: the user with the new phone. */
public class ChangeMobileResponse extends BaseResponse {
    @SerializedName("data")
    private UserInfoData data;

    public UserInfoData getData() {
        return data;
    }
}
