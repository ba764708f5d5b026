// Stand-in for the passport SDK's account-info sync task: checks the passport's current session
// against its accounts and drops it when the account is gone.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.impl.PassportServer;

public class g {
    private boolean force;

    public g a(boolean force) {
        this.force = force;
        return this;
    }

    public void b() {
        PassportServer.syncSession(force);
    }
}
