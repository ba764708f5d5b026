// Stand-in for the account platform SDK's Douyin config (client key) and, built from it, the
// Douyin authorize service. Authorizing answers on the main thread with an auth code granted by the
// device's Douyin user (redeemable once at the passport), or a cancel when the activity has gone
// away or a cancelled activity result arrives first.
package com.bytedance.sdk.account.platform.douyin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.sdk.account.platform.api.d;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeConfig;
import com.bytedance.sdk.account.platform.base.Request;
import com.bytedance.sdk.open.aweme.utils.AppUtil;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class c extends AuthorizeConfig {
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    /** The device's Douyin user, the same for the whole process. */
    private static final String OPEN_ID = UUID.randomUUID().toString().replace("-", "");
    private static final String NICKNAME = "抖音用户" + OPEN_ID.substring(0, 4);

    private final String clientKey;

    public c(String clientKey) {
        this.clientKey = clientKey;
    }

    @Override
    public Class<?> api() {
        return d.class;
    }

    @Override
    public Object create(Context context) {
        return TextUtils.isEmpty(clientKey) ? null : new Service();
    }

    private static final class Service implements d {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private AuthorizeCallback pending;

        @Override
        public void a(Activity activity, Request request, AuthorizeCallback callback) {
            synchronized (this) {
                pending = callback;
            }
            handler.post(() -> {
                AuthorizeCallback target = take(callback);
                if (target == null) {
                    return;
                }
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    target.a(cancel());
                    return;
                }
                Set<String> granted = new LinkedHashSet<>();
                if (request.b != null) {
                    granted.addAll(request.b);
                }
                if (request.d != null) {
                    granted.addAll(request.d);
                }
                Bundle data = new Bundle();
                data.putString("auth_code", PassportServer.issueGrant("aweme_v2", OPEN_ID, NICKNAME));
                data.putString("state", request.f);
                data.putString("granted_permission", TextUtils.join(",", granted));
                target.onSuccess(data);
            });
        }

        @Override
        public void a(int requestCode, int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_CANCELED) {
                return;
            }
            AuthorizeCallback target;
            synchronized (this) {
                target = pending;
                pending = null;
            }
            if (target != null) {
                target.a(cancel());
            }
        }

        @Override
        public boolean b(Activity activity, boolean checkVersion) {
            return AppUtil.isAppInstalled(activity, DOUYIN_PACKAGE);
        }

        private synchronized AuthorizeCallback take(AuthorizeCallback callback) {
            if (pending != callback) {
                return null;
            }
            pending = null;
            return callback;
        }

        private static com.bytedance.sdk.account.platform.base.c cancel() {
            com.bytedance.sdk.account.platform.base.c error = new com.bytedance.sdk.account.platform.base.c();
            error.b = true;
            error.c = "-1001";
            error.d = "user cancel";
            return error;
        }
    }
}
