// Stand-in for the account platform SDK's authorize monitor: logs each authorize result.
package com.bytedance.sdk.account.platform.base;

import android.util.Log;

import org.json.JSONObject;

public class AuthorizeMonitor {
    public static void onAuthorizeResult(String platform, int status, String errorCode, String errorMessage,
                                         boolean isCancel, JSONObject extra) {
        Log.i("AuthorizeMonitor", "platform=" + platform + " status=" + status + " code=" + errorCode
                + " message=" + errorMessage + " cancel=" + isCancel + " extra=" + extra);
    }
}
