package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/** The server's answer to whether an account name is registered. */
public class IsRegisteredResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("is_registered")
        public boolean isRegistered;
    }
}
