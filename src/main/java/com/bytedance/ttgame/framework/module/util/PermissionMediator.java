package com.bytedance.ttgame.framework.module.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions on behalf of the SDK's screens. checkPermission answers at once
 * when everything is already granted, otherwise it asks the system and keeps the request until
 * the activity hands the result to dispatchPermissionResultNew. A request for one permission is
 * answered through onPermissionRequest(granted, permission), a request for several through
 * onPermissionRequest(allGranted, permissions, grantResults).
 */
public class PermissionMediator {
    private static final String TAG = "PermissionMediator";
    private static final int REQUEST_CODE_BASE = 0x4000;
    private static final SparseArray<DefaultPermissionRequest> sPending = new SparseArray<>();
    private static int sNextRequestCode = REQUEST_CODE_BASE;

    /** What a caller hears back; override the form that matches the request. */
    public static class DefaultPermissionRequest {
        public void onPermissionRequest(boolean isAllGranted, String[] permissions, int[] grantResults) {
            Log.d(TAG, "permissions " + TextUtils.join(",", permissions) + " all granted: " + isAllGranted);
        }

        public void onPermissionRequest(boolean isGranted, String permission) {
            Log.d(TAG, "permission " + permission + " granted: " + isGranted);
        }
    }

    public static void checkPermission(Activity activity, String[] permissions, DefaultPermissionRequest request) {
        if (activity == null || permissions == null || permissions.length == 0 || request == null) {
            return;
        }
        int[] results = new int[permissions.length];
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
            allGranted &= results[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            answer(request, permissions, results);
            return;
        }
        int requestCode;
        synchronized (sPending) {
            requestCode = sNextRequestCode;
            sNextRequestCode = sNextRequestCode >= 0xFFFF ? REQUEST_CODE_BASE : sNextRequestCode + 1;
            sPending.put(requestCode, request);
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Answers the request the result belongs to. When a permission was refused and showRejectDialog
     * is set, a dialog with the reject title and message offers the app's settings page (button
     * text rejectButton).
     */
    public static void dispatchPermissionResultNew(String module, Activity activity, int requestCode, String[] permissions,
                                                   int[] grantResults, String rejectTitle, String rejectMessage,
                                                   String rejectButton, boolean showRejectDialog) {
        DefaultPermissionRequest request;
        synchronized (sPending) {
            request = sPending.get(requestCode);
            sPending.remove(requestCode);
        }
        if (request == null) {
            Log.w(TAG, module + ": no permission request for code " + requestCode);
            return;
        }
        boolean allGranted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
        }
        if (!allGranted && showRejectDialog && activity != null && !activity.isFinishing()
                && (!TextUtils.isEmpty(rejectTitle) || !TextUtils.isEmpty(rejectMessage))) {
            new AlertDialog.Builder(activity)
                    .setTitle(rejectTitle)
                    .setMessage(rejectMessage)
                    .setPositiveButton(TextUtils.isEmpty(rejectButton) ? "OK" : rejectButton, (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        answer(request, permissions == null ? new String[0] : permissions, grantResults == null ? new int[0] : grantResults);
    }

    private static void answer(DefaultPermissionRequest request, String[] permissions, int[] results) {
        boolean allGranted = results.length > 0;
        for (int result : results) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (permissions.length == 1) {
            request.onPermissionRequest(allGranted, permissions[0]);
        } else {
            request.onPermissionRequest(allGranted, permissions, results);
        }
    }
}
