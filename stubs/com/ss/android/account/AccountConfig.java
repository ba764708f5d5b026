// Stand-in for the account SDK's configuration (not named by callers; the SDK's own
// gsdk.impl.account.DEFAULT.AccountSdkConfig implements it): the app context.
package com.ss.android.account;

import android.content.Context;

public interface AccountConfig {
    Context getApplicationContext();
}
