package com.bytedance.ttgame.channel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.ttgame.channel.activity.PermissionHandleActivity;
import com.bytedance.ttgame.channel.utils.PermissionUserActionHelper;
import com.bytedance.ttgame.framework.module.util.PermissionMediator;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The game's permission calls: a request runs in PermissionHandleActivity and its outcome comes
 * back to the listener, each permission's choice reported (granted, denied, or denied with "don't
 * ask again"); results of requests made on the game's own activity are handed over by
 * dispatchPermissionResult; the game's own record of permission states per type is kept here.
 */
public class PermissionController {
    private static final int REQUEST_CODE = 1001;
    private static final String KEY_PERMISSION_STATES = "gsdk_permission_states";

    public static void checkPermission(final Activity activity, final String[] permissions, final IPermissionReqListener listener) {
        if (activity == null) {
            if (listener != null) {
                listener.onPermissionRequest(false, permissions, new int[0]);
            }
            return;
        }
        final Context appContext = activity.getApplicationContext();
        PermissionHandleActivity.Companion.jump2RequestPermission(activity, REQUEST_CODE, permissions, null,
                new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        if (listener == null) {
                            return;
                        }
                        String[] asked = resultData.getStringArray(PermissionHandleActivity.KEY_PERMISSIONS_REQUEST);
                        int[] results = resultData.getIntArray(PermissionHandleActivity.KEY_GRANT_RESULTS);
                        if (asked == null) {
                            asked = permissions != null ? permissions : new String[0];
                        }
                        if (results == null || results.length != asked.length) {
                            // the activity ended before an answer, or answered one permission: read the states
                            results = new int[asked.length];
                            for (int i = 0; i < asked.length; i++) {
                                results[i] = ContextCompat.checkSelfPermission(appContext, asked[i]);
                            }
                        }
                        boolean allGranted = true;
                        for (int i = 0; i < asked.length; i++) {
                            boolean granted = results[i] == PackageManager.PERMISSION_GRANTED;
                            allGranted &= granted;
                            int action = granted || ActivityCompat.shouldShowRequestPermissionRationale(activity, asked[i])
                                    ? results[i] : PermissionUserActionHelper.ACTION_DENIED_WITH_NO_REMIND;
                            PermissionUserActionHelper.reportUserSelect(appContext, asked[i], action);
                        }
                        listener.onPermissionRequest(allGranted, asked, results);
                    }
                });
    }

    public static void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionMediator.dispatchPermissionResultNew("game", activity, requestCode, permissions, grantResults,
                "", "", "", false);
    }

    /** Records the grant state the game gives for one permission type. */
    public static void changePermissionState(Context context, Integer permissionType, boolean grantResult) {
        Map<Integer, Boolean> states = getAllPermissionsStates(context);
        states.put(permissionType, grantResult);
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Integer, Boolean> entry : states.entrySet()) {
                json.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } catch (JSONException e) {
            return;
        }
        SpUtil.setSharedPreferences(KEY_PERMISSION_STATES, json.toString(), context);
    }

    /** Every permission type recorded by changePermissionState, with its state. */
    public static Map<Integer, Boolean> getAllPermissionsStates(Context context) {
        Map<Integer, Boolean> states = new HashMap<>();
        try {
            JSONObject json = new JSONObject(SpUtil.getSharedPreferences(KEY_PERMISSION_STATES, context, "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                states.put(Integer.valueOf(key), json.getBoolean(key));
            }
        } catch (JSONException | NumberFormatException e) {
            return states;
        }
        return states;
    }
}
