// Stand-in for the account platform SDK's carrier one-key login callback: takes the carrier token,
// logs in to the passport with it and answers a(ae), or d_(c) on any failure. After b() no answer
// is delivered.
package com.bytedance.sdk.account.platform;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.api.response.ae;
import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.c;

public abstract class u implements a_2 {
    private volatile boolean cancelled;

    public u(Context context) {
        PassportServer.attach(context);
    }

    @Override
    public void a(Bundle data) {
        final ae response = PassportServer.oneKeyLogin(data == null ? null : data.getString("token"));
        PassportServer.post(() -> {
            if (cancelled) {
                return;
            }
            if (response.d) {
                a(response);
            } else {
                c error = new c();
                error.a = response.b;
                error.c = String.valueOf(response.g);
                error.d = response.i;
                d_(error);
            }
        });
    }

    @Override
    public void a(c error) {
        if (!cancelled) {
            d_(error);
        }
    }

    public void b() {
        cancelled = true;
    }

    public abstract void a(ae response);

    public abstract void d_(c error);
}
