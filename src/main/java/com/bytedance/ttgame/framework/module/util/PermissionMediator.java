package com.bytedance.ttgame.framework.module.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.ttgame.channel.utils.PermissionUserActionHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * Asks the system for runtime permissions on an activity and tells the request's callback the
 * outcome. Permissions already granted are answered at once; otherwise the activity's
 * onRequestPermissionsResult must be handed to dispatchPermissionResultNew, which answers the
 * request its code names and reports each choice of the player.
 */
public class PermissionMediator {
    private static final String TAG = "PermissionMediator";
    private static final AtomicInteger nextRequestCode = new AtomicInteger(0x4750);
    private static final Map<Integer, DefaultPermissionRequest> pendingRequests = new ConcurrentHashMap<>();

    /**
     * The answer to a permission request: the single-permission form when one permission was
     * asked, the array form otherwise.
     */
    public static class DefaultPermissionRequest {
        public void onPermissionRequest(boolean isAllGranted, String[] permissions, int[] grantResults) {
        }

        public void onPermissionRequest(boolean isGranted, String permission) {
        }
    }

    public static void checkPermission(Activity activity, String[] permissions, DefaultPermissionRequest request) {
        if (permissions == null) {
            permissions = new String[0];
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
        int requestCode = nextRequestCode.getAndIncrement() & 0xffff;
        pendingRequests.put(requestCode, request);
        Timber.tag(TAG).d("request %d permissions, code %d", permissions.length, requestCode);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Hands over the system's answer to a request made by checkPermission. Each permission's
     * choice is reported (granted, denied, or denied with "don't ask again"); when not all are
     * granted and finishOnDenied is set, the activity finishes, after a dialog with the reject
     * title, message and button when a message is given.
     */
    public static void dispatchPermissionResultNew(String from, final Activity activity, int requestCode, String[] permissions,
                                                   int[] grantResults, String rejectTitle, String rejectMessage,
                                                   String rejectButton, boolean finishOnDenied) {
        DefaultPermissionRequest request = pendingRequests.remove(requestCode);
        if (request == null || permissions == null || grantResults == null) {
            Timber.tag(TAG).d("%s: no request for code %d", from, requestCode);
            return;
        }
        boolean allGranted = permissions.length == grantResults.length;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            allGranted &= granted;
            int action = granted || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])
                    ? grantResults[i] : PermissionUserActionHelper.ACTION_DENIED_WITH_NO_REMIND;
            PermissionUserActionHelper.reportUserSelect(activity, permissions[i], action);
        }
        answer(request, permissions, grantResults);
        if (allGranted || !finishOnDenied) {
            return;
        }
        if (TextUtils.isEmpty(rejectMessage)) {
            activity.finish();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(rejectTitle)
                .setMessage(rejectMessage)
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(rejectButton) ? activity.getString(android.R.string.ok) : rejectButton,
                        (dialog, which) -> activity.finish())
                .show();
    }

    private static void answer(DefaultPermissionRequest request, String[] permissions, int[] results) {
        if (request == null) {
            return;
        }
        boolean allGranted = true;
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
