package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.rocketapi.account.pojo.AccountBindInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The server's list of login ways bound to the account. */
public class BindInfoResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("bind_infos")
        public List<AccountBindInfo> bindInfos;
    }
}
