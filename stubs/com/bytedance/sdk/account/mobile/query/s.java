// Stand-in for the passport SDK's SMS-code login query result; f is the logged-in passport user.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.user.AccountUser;

public class s {
    public AccountUser f;

    public s(AccountUser user) {
        this.f = user;
    }
}
