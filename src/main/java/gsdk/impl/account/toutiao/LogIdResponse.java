/*
 * Gson maps the JSON "log_id" string into logId; other fields come from BaseResponse.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * @description: logid
 */
public class LogIdResponse extends BaseResponse {
    @SerializedName("log_id")
    public String logId;
}
