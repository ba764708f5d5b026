// Stand-in for the account SDK's initializer: hands the app context to the passport stand-in.
package com.ss.android.account;

import com.bytedance.sdk.account.impl.PassportServer;

public class AccountSdkInitializer {
    public static void init(AccountConfig config) {
        PassportServer.attach(config.getApplicationContext());
    }
}
