// Stand-in for the passport SDK's token login query result; f is the logged-in passport user.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.user.AccountUser;

public class v {
    public AccountUser f;

    public v(AccountUser user) {
        this.f = user;
    }
}
