// Stand-in for the passport SDK's password-check callback.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public interface PasswordCheckCallback extends AccountApiCallback<BaseApiResponse> {
}
