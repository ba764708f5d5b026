// Stand-in for the passport SDK's user-info response; aY is the passport user.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.b;
import com.bytedance.sdk.account.user.AccountUser;

public class aj extends b {
    public AccountUser aY;
}
