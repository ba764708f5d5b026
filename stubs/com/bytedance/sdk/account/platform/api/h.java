// Stand-in for the account platform SDK's TapTap authorize service.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;

import com.bytedance.sdk.account.platform.base.AuthorizeCallback;

import java.util.Set;

public interface h {
    void a(Activity activity);

    void a(Activity activity, Set<String> scopes, AuthorizeCallback callback);
}
