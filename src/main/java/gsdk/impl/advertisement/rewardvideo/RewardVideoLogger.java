/*
 * Reports reward-video ad lifecycle events to the main internal service's log, with one static
 * method per event. Each method first offers the call to PatchProxy under its own key, and a
 * non-null result means a redirect handled it, so nothing is logged here. Otherwise it builds a
 * JSONObject with ad_type "1". The init, load and show result methods also add outcome and error
 * fields. The object is then sent with sendLog under a fixed event name. The class keeps no state
 * besides the shared patchRedirect, and no method checks call order.
 */
package gsdk.impl.advertisement.rewardvideo;

import com.bytedance.ttgame.channelapi.ad.AdError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoLogger {

    /**
     * Passed to every PatchProxy.proxy call in this class as the redirect lookup; while proxy
     * returns null, each method runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Sends ad_init carrying only ad_type; the proxy gets an empty argument array because there
     * are no parameters.
     */
    public static void reportInit() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, "8a6fcfc37dde28aaa2a55b536524693f") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("ad_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // sendLog sits outside the try, so the event still goes out after a failed put, carrying
        // whatever fields were added before it.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("ad_init", eventJsonObject);
    }

    /**
     * Sends ad_init_result. Example: isSucceed false with a null error gives ad_type "1",
     * init_result "0", error_code 0 and error_msg "".
     */
    public static void reportInitResult(boolean isSucceed, AdError error) {
        // The boolean is boxed as a Byte, 1 or 0, to fit the Object array handed to the proxy.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isSucceed ? (byte) 1 : (byte) 0), error}, null, patchRedirect, true, "085dc769b8f80d3fd59b3223a3d614b5") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        // str starts as "1" for ad_type and is reused for the result flag, flipped to "0" only on
        // failure, so ad_type must be put before the flip.
        String str = "1";
        try {
            eventJsonObject.put("ad_type", str);
            if (!isSucceed) {
                str = "0";
            }
            eventJsonObject.put("init_result", str);
            // A null error still yields both error fields, as 0 and an empty message, so success
            // events carry the same keys as failures.
            eventJsonObject.put("error_code", error != null ? error.getCode() : 0);
            eventJsonObject.put("error_msg", error != null ? error.getMessage() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("ad_init_result", eventJsonObject);
    }

    /**
     * Sends ad_load with only ad_type, the same shape as reportInit.
     */
    public static void reportLoad() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, "a0d6a56a8435056a7e240610f5183509") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("ad_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("ad_load", eventJsonObject);
    }

    /**
     * Example: isSucceed true, a null error and duration "120" send ad_load_result with
     * load_result "1", load_duration "120", error_code 0 and error_msg "".
     */
    public static void reportLoadResult(boolean isSucceed, AdError error, String duration) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isSucceed ? (byte) 1 : (byte) 0), error, duration}, null, patchRedirect, true, "d2a191c1911a3efe58e0a18b66b7b57e") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        String str = "1";
        try {
            eventJsonObject.put("ad_type", str);
            if (!isSucceed) {
                str = "0";
            }
            eventJsonObject.put("load_result", str);
            // duration is stored as the caller's string, with no parsing or unit conversion.
            eventJsonObject.put("load_duration", duration);
            eventJsonObject.put("error_code", error != null ? error.getCode() : 0);
            eventJsonObject.put("error_msg", error != null ? error.getMessage() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("ad_load_result", eventJsonObject);
    }

    /**
     * Sends ad_show with only ad_type.
     */
    public static void reportShow() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, "e9db5515f0f50a9e315ad93cdbdba598") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("ad_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("ad_show", eventJsonObject);
    }

    /**
     * Same field layout as reportInitResult, but the flag goes under show_result and the event is
     * ad_show_result.
     */
    public static void reportShowResult(boolean isSucceed, AdError error) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isSucceed ? (byte) 1 : (byte) 0), error}, null, patchRedirect, true, "c97ebe3601a400bf76059e020e801134") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        String str = "1";
        try {
            eventJsonObject.put("ad_type", str);
            if (!isSucceed) {
                str = "0";
            }
            eventJsonObject.put("show_result", str);
            eventJsonObject.put("error_code", error != null ? error.getCode() : 0);
            eventJsonObject.put("error_msg", error != null ? error.getMessage() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("ad_show_result", eventJsonObject);
    }

    /**
     * Sends ad_onreward with only ad_type; no reward amount or error is recorded.
     */
    public static void reportReward() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, "eafc831906f6bce9da0a7a8a15b4a0f6") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("ad_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("ad_onreward", eventJsonObject);
    }

    /**
     * Sends ad_playend with only ad_type.
     */
    public static void reportPlayEnd() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, "dbd7d91e6a14846d23a5850ff50d5dc5") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("ad_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("ad_playend", eventJsonObject);
    }

    /**
     * Sends ad_close with only ad_type.
     */
    public static void reportClose() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, "f98e0d3be7d7833ea0ec1c75c820ac93") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("ad_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("ad_close", eventJsonObject);
    }

    /**
     * Sends ad_skip with only ad_type.
     */
    public static void reportSkip() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, "f1635600eef8f56e72f4ad6173eb22ed") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("ad_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("ad_skip", eventJsonObject);
    }

    /**
     * Sends ad_click with only ad_type.
     */
    public static void reportClick() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, "959f9dfe1a7a832c66b4c21e7ff49b98") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("ad_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("ad_click", eventJsonObject);
    }

    /**
     * Sends ad_playstart with only ad_type, built the same way as the other single-field events.
     */
    public static void reportPlayStart() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, "506e1b15bd8251246102ab47c96e0dfa") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("ad_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("ad_playstart", eventJsonObject);
    }
}
