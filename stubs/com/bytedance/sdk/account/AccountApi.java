// Stand-in for the passport SDK's risk-control API: checks the current user's password.
package com.bytedance.sdk.account;

import com.bytedance.sdk.account.api.callback.PasswordCheckCallback;

public interface AccountApi {
    void checkPassword(String riskInfo, String password, String extra, PasswordCheckCallback callback);
}
