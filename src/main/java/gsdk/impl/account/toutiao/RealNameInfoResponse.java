/*
 * Response model that Gson fills from the JSON field "data" on top of BaseResponse.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class RealNameInfoResponse extends BaseResponse {
    @SerializedName("data")
    public RealNameInfoData data;
}
