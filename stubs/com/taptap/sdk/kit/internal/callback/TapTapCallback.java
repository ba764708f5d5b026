// Stand-in for the TapTap SDK's result callback.
package com.taptap.sdk.kit.internal.callback;

import com.taptap.sdk.kit.internal.exception.TapTapException;

public interface TapTapCallback {
    void onSuccess(Object result);

    void onFail(TapTapException exception);

    void onCancel();
}
