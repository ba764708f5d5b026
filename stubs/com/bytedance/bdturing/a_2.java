// Stand-in for the verification SDK: sends SMS codes and checks them. The codes live in the
// passport stand-in (PassportServer.lastSmsCode reads them); a checked code yields a ticket there.
// The endpoint URLs are kept only for the log line: nothing goes over the network. Answers arrive
// on the main thread as the JSON bodies the callers parse ({code, message, data:{ticket}}).
package com.bytedance.bdturing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.account.impl.PassportServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static a_2 a() {
        return INSTANCE;
    }

    /** Sends a 6-digit code to the mobile, after the user passes the (stand-in) challenge. */
    public void a(String url, Activity activity, String mobile, int channelId, int appId, int retryCount, int scene,
                  Map<String, Object> params, b callback) {
        Log.i("BdTuring", "send_code " + url + " channel=" + channelId + " app=" + appId + " params=" + params);
        com.bytedance.sdk.account.api.call.b sent = PassportServer.sendSmsCode(mobile == null ? "" : mobile, 6);
        JSONObject body = new JSONObject();
        try {
            body.put("code", sent.g);
            body.put("message", sent.d ? "success" : sent.i);
            body.put("data", new JSONObject());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> {
            if (sent.d) {
                callback.b(0, body);
            } else {
                callback.a(sent.g, body);
            }
        });
    }

    /** Checks a code sent to the mobile; a matching code answers code 0 and a ticket. */
    public void a(String url, String mobile, int appId, String code, com.bytedance.bdturing.sms.a_2 callback) {
        Log.i("BdTuring", "check_code " + url + " app=" + appId);
        Map<String, Object> checked = PassportServer.checkCodeForTicket(mobile, code);
        JSONObject body = new JSONObject();
        try {
            body.put("code", checked.get("code"));
            if (checked.containsKey("ticket")) {
                body.put("data", new JSONObject().put("ticket", checked.get("ticket")));
            } else {
                body.put("message", checked.get("message"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> callback.a(body));
    }
}
