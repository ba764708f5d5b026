// Stand-in for the account platform SDK's Douyin authorize service.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.Request;

public interface d {
    void a(Activity activity, Request request, AuthorizeCallback callback);

    /** Takes the activity result of an authorization (a cancelled result cancels it). */
    void a(int requestCode, int resultCode, Intent data);

    /** Whether the Douyin app is installed to authorize in. */
    boolean b(Activity activity, boolean checkVersion);
}
