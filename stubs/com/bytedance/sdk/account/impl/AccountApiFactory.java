// Stand-in for the passport SDK's factory of its readable-named APIs.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.AccountApi;
import com.bytedance.sdk.account.api.AccountApi2;

public class AccountApiFactory {
    public static AccountApi getAccountApi() {
        return AccountApiImpl.INSTANCE;
    }

    public static AccountApi2 createAccountApi() {
        return AccountApiImpl.INSTANCE;
    }
}
