// Stand-in for the passport SDK's answer to a request to change the bound phone.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public class PhoneChangeResponse extends BaseApiResponse {
}
