// Stand-in for the passport SDK's one-key (carrier token) login response; bg is the passport user.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.b;
import com.bytedance.sdk.account.user.AccountUser;

public class ae extends b {
    public AccountUser bg;
}
