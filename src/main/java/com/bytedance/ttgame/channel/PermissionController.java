package com.bytedance.ttgame.channel;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.bytedance.ttgame.framework.module.util.PermissionMediator;
import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;

/**
 * Asks for permissions on the game's behalf and hands the result to its listener: the game's
 * activity passes its onRequestPermissionsResult on through dispatchPermissionResult.
 */
public class PermissionController {

    public static void checkPermission(Activity activity, String[] permissions, final IPermissionReqListener listener) {
        PermissionMediator.checkPermission(activity, permissions, new PermissionMediator.DefaultPermissionRequest() {
            @Override
            public void onPermissionRequest(boolean isAllGranted, String[] permissions, int[] grantResults) {
                if (listener != null) {
                    listener.onPermissionRequest(isAllGranted, permissions, grantResults);
                }
            }

            @Override
            public void onPermissionRequest(boolean isGranted, String permission) {
                if (listener != null) {
                    listener.onPermissionRequest(isGranted, new String[]{permission},
                            new int[]{isGranted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
                }
            }
        });
    }

    public static void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionMediator.dispatchPermissionResultNew("main", activity, requestCode, permissions, grantResults,
                "", "", "", false);
    }
}
