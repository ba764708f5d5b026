// Stand-in for the account platform SDK's TapTap config (client id, client token, login type).
// The service it builds is TapTapLoginPlatform, found by name because that class is a first-commit
// file the build may leave out; without it no TapTap service is registered.
package com.bytedance.sdk.account.platform.taptap;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.account.platform.api.h;
import com.bytedance.sdk.account.platform.base.AuthorizeConfig;

public class c extends AuthorizeConfig {
    private final String clientId;
    private final String clientToken;
    private final int loginType;

    public c(String clientId, String clientToken, int loginType) {
        this.clientId = clientId;
        this.clientToken = clientToken;
        this.loginType = loginType;
    }

    @Override
    public Class<?> api() {
        return h.class;
    }

    @Override
    public Object create(Context context) {
        try {
            return Class.forName("com.bytedance.sdk.account.platform.taptap.TapTapLoginPlatform")
                    .getConstructor(Context.class, String.class, String.class, int.class)
                    .newInstance(context, clientId, clientToken, loginType);
        } catch (ReflectiveOperationException e) {
            Log.w("TapTapConfig", "TapTap login platform unavailable", e);
            return null;
        }
    }
}
