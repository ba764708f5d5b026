/*
 * BaseResponse plus a public flag, false by default, and an error object.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.base.GSDKError;

public class ErrorFlagResponse extends BaseResponse {
    public boolean flag;
    public GSDKError error;
}
