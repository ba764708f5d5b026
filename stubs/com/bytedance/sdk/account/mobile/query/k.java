// Stand-in for the passport SDK's password-login query result; e is the logged-in passport user.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.user.AccountUser;

public class k {
    public AccountUser e;

    public k(AccountUser user) {
        this.e = user;
    }
}
