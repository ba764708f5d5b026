// Stand-in for the TapTap SDK's login: the device's TapTap user grants the requested scopes and a
// fresh MAC token, answered on the main thread; a null activity fails, and an activity that has
// gone away by then counts as the user cancelling. The account stays current until logout.
package com.taptap.sdk.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.UUID;

public class TapTapLogin {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The device's TapTap user, the same for the whole process. */
    private static final String OPEN_ID = UUID.randomUUID().toString().replace("-", "");
    private static final String UNION_ID = UUID.randomUUID().toString().replace("-", "");
    private static final String NAME = "TapTap用户" + OPEN_ID.substring(0, 4);

    private static volatile TapTapAccount currentAccount;
    private static Handler handler;

    public static TapTapAccount getCurrentTapAccount() {
        return currentAccount;
    }

    public static void loginWithScopes(Activity activity, String[] scopes, TapTapCallback callback) {
        synchronized (TapTapLogin.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(() -> {
            if (activity == null) {
                callback.onFail(new TapTapException("login needs an activity"));
                return;
            }
            if (activity.isFinishing() || activity.isDestroyed()) {
                callback.onCancel();
                return;
            }
            AccessToken token = new AccessToken(randomHex(16), "mac", randomHex(20), "hmac-sha-1",
                    new LinkedHashSet<>(Arrays.asList(scopes)));
            TapTapAccount account = new TapTapAccount(OPEN_ID, UNION_ID, NAME, "", token);
            currentAccount = account;
            callback.onSuccess(account);
        });
    }

    public static void logout() {
        currentAccount = null;
    }

    private static String randomHex(int bytes) {
        byte[] raw = new byte[bytes];
        RANDOM.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte value : raw) {
            hex.append(String.format("%02x", value));
        }
        return hex.toString();
    }
}
