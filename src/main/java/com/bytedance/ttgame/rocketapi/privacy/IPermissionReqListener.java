package com.bytedance.ttgame.rocketapi.privacy;

/** Answers a permission request, and the privacy agreement. */
public interface IPermissionReqListener {
    void onPermissionRequest(boolean isAllGranted, String[] permissions, int[] grantResults);

    void onPrivacyResult(boolean agreed, boolean isFirst);
}
