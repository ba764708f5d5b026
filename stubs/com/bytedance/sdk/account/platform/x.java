// Stand-in for the account platform SDK's third-party login callback: takes the authorize result
// of a platform, logs in to the passport with it, and answers a(h) on success or b(h) on failure.
// An authorize error goes through b(c), which turns it into the h passed to b(h).
package com.bytedance.sdk.account.platform;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.account.api.call.h;
import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.c;

public abstract class x extends PlatformLoginAdapter implements a_2 {
    /** Code of a user-cancelled authorization. */
    private static final int CANCEL = -1001;

    /** Platform app id. */
    public String f;
    /** Passport platform name. */
    public String g;

    public x(Activity activity, String platformId, String platformName) {
        this.f = platformId;
        this.g = platformName;
    }

    @Override
    public void a(Bundle data) {
        final h response = PassportServer.platformLogin(g, data);
        PassportServer.post(() -> {
            if (response.d) {
                a(response);
            } else {
                b(response);
            }
        });
    }

    @Override
    public void a(c error) {
        b(b(error));
    }

    /** Turns an authorize error into the failed login response passed to b(h). */
    public h b(c error) {
        h response = new h(false, 0);
        if (error == null) {
            response.g = -1;
            return response;
        }
        int code = -1;
        if (error.b) {
            code = CANCEL;
        } else if (!TextUtils.isEmpty(error.c)) {
            try {
                code = Integer.parseInt(error.c);
            } catch (NumberFormatException e) {
                code = -1;
            }
        }
        response.g = code;
        response.i = error.d;
        response.j = error.e;
        response.b = error.a;
        response.f = error.f;
        return response;
    }

    public abstract void b(h response);
}
