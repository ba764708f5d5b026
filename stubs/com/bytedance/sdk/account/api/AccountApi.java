// Stand-in for the passport SDK's readable-named account API (user info, password status, phone
// change), used by the SDK's AccountApi2 wrapper.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.api.callback.AccountApiCallback;
import com.bytedance.sdk.account.api.callback.ah;
import com.bytedance.sdk.account.api.response.PhoneChangeResponse;

public interface AccountApi {
    /** Answers an api.response.aj with the user of the passport id; the callback may be null. */
    void fetchUserInfo(String userId, ah callback);

    /** Succeeds when the user may set a password now (a code check was passed lately); fails otherwise. */
    void queryPasswordStatus(String userId, ah callback);

    /** Succeeds when the user has a phone that can receive the change code. */
    void requestPhoneChange(String userId, AccountApiCallback<PhoneChangeResponse> callback);
}
