// Stand-in for the account platform SDK's authorize callback under its obfuscated names: a(Bundle)
// on success, a(c) on failure. The readable methods forward to them.
package com.bytedance.sdk.account.platform.base;

import android.os.Bundle;

public interface a_2 extends AuthorizeCallback {
    void a(Bundle data);

    @Override
    void a(c error);

    @Override
    default void onSuccess(Bundle data) {
        a(data);
    }

    @Override
    default void onError(AuthorizeErrorResponse error) {
        c converted = new c();
        converted.b = error.isCancel;
        converted.c = error.errorCode;
        converted.d = error.errorMessage;
        converted.e = error.errorDetail;
        a(converted);
    }
}
