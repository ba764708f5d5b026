// Stand-in for the account platform SDK's TapTap authorize service under its readable names
// (implemented by TapTapLoginPlatform); api.h's one-argument a(Activity) is logout, a(Activity,
// Set, callback) is authorize.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;

import com.bytedance.sdk.account.platform.base.AuthorizeCallback;

import java.util.Set;

public interface TapTapAuthApi extends h {
    void authorize(Activity activity, Set<String> scopes, AuthorizeCallback callback);

    void logout(Activity activity);

    void release();

    @Override
    default void a(Activity activity) {
        logout(activity);
    }

    @Override
    default void a(Activity activity, Set<String> scopes, AuthorizeCallback callback) {
        authorize(activity, scopes, callback);
    }
}
