/*
 * Gson fills data from the JSON "data" object, while the other response fields are inherited from
 * BaseResponse.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.rocketapi.account.internal.DevicesInfoData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @description: 设备信息响应
 */
public class DevicesInfoResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    public DevicesInfoData data;
}
