/*
 * Gson-mapped response carrying a SuccessionCodeData under "data", with code and the other fields
 * inherited from BaseResponse.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.rocketapi.account.internal.SuccessionCodeData;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class SuccessionCodeResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    public SuccessionCodeData data;

    public static ChangeQuickRedirect quickRedirect;
    public boolean isSuccessionCodeError() {
        // True for exactly two codes, -30001 and -30002; any other code, including 0, gives false.
        return code == -30001 || code == -30002;
    }
}
