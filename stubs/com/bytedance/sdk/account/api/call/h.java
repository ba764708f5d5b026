// Stand-in for the passport SDK's user API response (readable name UserApiResponse): a login
// result carrying the passport user (aY) and extras (f).
package com.bytedance.sdk.account.api.call;

import android.os.Bundle;

import com.bytedance.sdk.account.user.AccountUser;

public class h extends b {
    public AccountUser aY;
    public Bundle f;

    public h(boolean success, int apiType) {
        super(success, apiType);
    }
}
