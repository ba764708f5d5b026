// Stand-in for the passport SDK's bind-mobile callback.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.api.callback.AccountApiCallback;
import com.bytedance.sdk.account.mobile.query.BindMobileQueryObj;

public interface MobileCallTask extends AccountApiCallback<BaseApiResponse> {
    void onBindSuccess(MobileApiResponse<BindMobileQueryObj> response);

    void onBindError(MobileApiResponse<BindMobileQueryObj> response, int error);
}
