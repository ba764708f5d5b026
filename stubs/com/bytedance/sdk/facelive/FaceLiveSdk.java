/*
 * Stand-in for the face-liveness vendor SDK behind the real-name pages' face check. A check needs the
 * camera and the vendor's service, neither of which exists here, so every check is refused, as a licence
 * server that cannot be reached would refuse it.
 */
package com.bytedance.sdk.facelive;

import android.app.Activity;

public final class FaceLiveSdk {
    /** The vendor's "service unavailable" error. */
    public static final int ERROR_SERVICE_UNAVAILABLE = 50001;

    public interface Callback {
        void onResult(boolean passed, int errorCode, String errorMsg);
    }

    private FaceLiveSdk() {
    }

    public static void startLiveness(Activity activity, String ticket, String scene, String idNumber, String realName,
                                     Callback callback) {
        callback.onResult(false, ERROR_SERVICE_UNAVAILABLE, "face liveness service unavailable");
    }
}
