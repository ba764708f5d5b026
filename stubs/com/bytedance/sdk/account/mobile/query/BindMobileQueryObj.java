// Stand-in for the passport SDK's bind-mobile result: the user the mobile is bound to.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.user.AccountUser;

public class BindMobileQueryObj {
    public AccountUser user;

    public BindMobileQueryObj(AccountUser user) {
        this.user = user;
    }
}
