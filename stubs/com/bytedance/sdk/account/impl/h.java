// Stand-in for the passport SDK's entry points taking a Context: the account-info sync task and
// the carrier one-key configurator.
package com.bytedance.sdk.account.impl;

import android.content.Context;

import com.bytedance.sdk.account.api.g;
import com.bytedance.sdk.account.platform.api.a_2;

public class h {
    public static g a(Context context) {
        PassportServer.attach(context);
        return new g();
    }

    public static a_2 b(Context context) {
        PassportServer.attach(context);
        return a_2.INSTANCE;
    }
}
