// Stand-in for the passport SDK's password-check response.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public class PasswordCheckResponse extends BaseApiResponse {
    public boolean success;
    public String errorMsg;
}
