// Stand-in for the passport SDK's provider of the risk-control API.
package com.bytedance.sdk.account;

import com.bytedance.sdk.account.impl.AccountApiImpl;

public class AccountApiProvider {
    public static AccountApi getInstance() {
        return AccountApiImpl.INSTANCE;
    }
}
