// Stand-in for the passport SDK's bind-mobile API.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.mobile.thread.call.MobileCallTask;

public interface AccountApi2 {
    void bindMobile(String mobile, String code, String captcha, MobileCallTask callback);
}
