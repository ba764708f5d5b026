// Stand-in for the account platform SDK's authorize callback: a Bundle on success, an error
// response (readable AuthorizeErrorResponse or obfuscated c) on failure.
package com.bytedance.sdk.account.platform.base;

import android.os.Bundle;

public interface AuthorizeCallback {
    void onSuccess(Bundle data);

    void onError(AuthorizeErrorResponse error);

    void a(c error);
}
