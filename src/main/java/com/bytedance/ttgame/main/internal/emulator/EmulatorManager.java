/*
 * Asks the game SDK server, asynchronously, whether the current device is an emulator and reports
 * the answer through an ICallback as an EmulatorResult. A successful answer is cached in shared
 * preferences under "is_emulator", and any later failed request falls back to that cached value,
 * failing only when nothing was ever cached. Each outcome is also reported as monitor events and a
 * common log, sent to the common monitor service when it is present and to the SDK monitor log
 * service. A single lazily created instance holds the Retrofit client, which is built once.
 */
package com.bytedance.ttgame.main.internal.emulator;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.EmulatorResult;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService;
import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class EmulatorManager {

    /**
     * Used both as the shared-preferences key for the cached answer and, as a literal, as the
     * field name in monitor extras.
     */
    public static final String IS_EMULATOR = "is_emulator";

    /**
     * Error code reported when the request itself fails in onFailure and no HTTP response exists.
     */
    public static final int NETWORK_ERROR_CODE = -3000;
    //有错误时的是否为模拟器的结果值
    public static final String RESULT_UNKNOWN = "unknown";

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed instance to another thread.
     */
    private static volatile EmulatorManager sInstance;

    private final IRetrofit retrofit;

    private EmulatorManager() {
        retrofit = ModuleManager.INSTANCE.getService(IRetrofitService.class).createNewRetrofit(ChannelConstants.GSDK_SERVER_URL);
    }

    /**
     * Double-checked locking: the unlocked null check skips synchronization once the instance
     * exists, and the second check inside the lock stops two threads from both constructing one.
     */
    public static EmulatorManager getInstance() {
        if (sInstance == null) {
            synchronized (EmulatorManager.class){
                if (sInstance == null){
                    sInstance = new EmulatorManager();
                }
            }
        }
        return sInstance;
    }

    public void isEmulator(final ICallback<EmulatorResult> iCallback) {
        EmulatorApi emulatorApi = retrofit.create(EmulatorApi.class);
        // Start time for the duration metric sent on success; for example, a start at 1000 ms and
        // an answer at 1250 ms give a duration of 250.
        final long finalStartTime = System.currentTimeMillis();
        emulatorApi.whetherDeviceIsSimulator(true).enqueue(new Callback<EmulatorResponse>() {

            @Override
            public void onResponse(Call<EmulatorResponse> call, SsResponse<EmulatorResponse> response) {

                boolean flag = false;
                int errorCode = 0;
                String errorMsg = "fail";

                if (response != null && response.isSuccessful()) {
                    EmulatorResponse body = response.body();
                    // Success needs an HTTP success, a body, a server code of 0 and non-null data;
                    // anything less falls through to the cached-value path below.
                    if (body != null && body.code == 0 && body.data != null) {
                        flag = body.data.isEmulator;
                        // Stored as the string "true" or "false", which sendCallbackBySp later
                        // reads back with Boolean.parseBoolean.
                        SpUtil.setSharedPreferences(IS_EMULATOR, String.valueOf(flag), ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
                        if(iCallback != null){
                            GSDKError gsdkError = new GSDKError(0,"成功");
                            iCallback.onSuccess(new EmulatorResult(gsdkError,flag));
                        }

                        long lastTime = System.currentTimeMillis();
                        long lastTimeL = lastTime - finalStartTime;
                        emulatorSuccessMonitor(lastTimeL,flag);
                        return;
                    }
                    // The HTTP status is the default error code, but a body overrides it with the
                    // server's code and message; for example, HTTP 200 with body code 5 reports
                    // error code 5.
                    errorCode = response.code();
                    if (body != null) {
                        errorCode = body.code;
                        errorMsg = body.message;
                    }
                    sendCallbackBySp(errorCode,errorMsg,iCallback);
                }else{
                    if(response != null){
                        if(response.errorBody()!= null){
                            errorMsg = response.errorBody().toString();
                        }
                        int code = response.code();
                        // A status of 0 is mapped to -1, so a failure is never reported with the 0
                        // error code that the success path uses.
                        if(code == 0){
                            code = -1;
                        }
                        errorCode = code;
                        sendCallbackBySp(errorCode,errorMsg,iCallback);
                    }
                }
            }

            @Override
            public void onFailure(Call<EmulatorResponse> call, Throwable t) {
                int errorCode = NETWORK_ERROR_CODE;
                String errorMsg = "";
                if(t != null){
                    errorMsg = t.getMessage();
                }
                sendCallbackBySp(errorCode,errorMsg,iCallback);
            }
        });
    }

    /**
     * 从sp获取之前存的值回调（成功or失败）
     */
    private void sendCallbackBySp(int errorCode,String errorMsg,final ICallback<EmulatorResult> iCallback){
        // Defaults to RESULT_UNKNOWN when no answer was ever cached, which is how the two branches
        // below are told apart.
        String isEmulatorSp = SpUtil.getSharedPreferences(IS_EMULATOR, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext(), RESULT_UNKNOWN);

        // With no cached answer the caller gets onFailed with error -232101; otherwise it gets
        // onSuccess with the cached value, and the failure is still reported to monitoring with
        // that value.
        if(RESULT_UNKNOWN.equals(isEmulatorSp)){
            GSDKError gsdkError = new GSDKError(-232101,errorMsg,errorCode,errorMsg);
            iCallback.onFailed(new EmulatorResult(gsdkError, false));
            emulatorFailMonitor(errorCode,errorMsg,"unkonwn");
        }else{
            boolean isEmulator = Boolean.parseBoolean(isEmulatorSp);
            iCallback.onSuccess(new EmulatorResult(new GSDKError(0,"成功"),isEmulator));
            emulatorFailMonitor(errorCode,errorMsg,String.valueOf(isEmulator));
        }
    }


    private static final String MonitorLogTAG = "game_debug_monitor";

    /**
     * Every outcome, success or failure, is reported under this name.
     */
    public static final String DEVICE_IS_EMULATOR_ALL = "device_is_emulator_all";
    /**
     * Only failures are reported under this name, along with the ALL event.
     */
    public static final String DEVICE_IS_EMULATOR_ERROR = "device_is_emulator_error";

    /**
     * Reports category status 0 with error code 0, the elapsed milliseconds as the metric, and the
     * answer in the extras.
     */
    public void emulatorSuccessMonitor(long time , boolean isEmulator){
        reportMonitor(DEVICE_IS_EMULATOR_ALL,
                getCategoryObject(0, 0),
                metricObject(time),
                extraObject(String.valueOf(isEmulator)));

        sendMonitorCommonLog(extraObject(String.valueOf(isEmulator)));
    }

    /**
     * The extras get the error code and message added, and the same object is shared by both
     * events and the common log; no metric is sent.
     */
    public void emulatorFailMonitor(int errorCode,String errorMsg , String isEmulator){
        JSONObject jsonObject = extraObject(isEmulator);
        try {
            jsonObject.put("error_code",errorCode);
            jsonObject.put("error_msg",errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reportMonitor(DEVICE_IS_EMULATOR_ALL,
                getCategoryObject(1, errorCode),
                null,
                jsonObject);
        reportMonitor(DEVICE_IS_EMULATOR_ERROR,
                getCategoryObject(1, errorCode),
                null,
                jsonObject);

        sendMonitorCommonLog(jsonObject);
    }

    /**
     * The extras are wrapped under an "extra" key before sending; the common monitor service is
     * used only when the module system returns one.
     */
    private void reportMonitor(String name, JSONObject category, JSONObject metric, JSONObject extra) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ICommonMonitorService commonMonitorService = ModuleManager.INSTANCE.getService(ICommonMonitorService.class);
        if (commonMonitorService != null) {
            commonMonitorService.monitorEvent(name, category, metric, jsonObject);
        }
        ISdkMonitorLogService sdkMonitorLogService = ModuleManager.INSTANCE.getService(ISdkMonitorLogService.class);
        sdkMonitorLogService.monitorEvent(name, category, metric, jsonObject);
    }

    /**
     * A status of 0 marks success and 1 marks failure.
     */
    private JSONObject getCategoryObject(int status, int errorCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("error_code", errorCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A negative duration is left out, so the metric object is then empty.
     */
    private static JSONObject metricObject(long duration) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (duration >= 0) {
                jsonObject.put("duration", duration);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Any exception while reading the device id is caught and printed, so the extras may lack
     * fields rather than stop the report.
     */
    private JSONObject extraObject(String isEmulator) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("device_id", ModuleManager.INSTANCE.getService(IMainInternalService.class).getDeviceId());
            extra.put("is_emulator",isEmulator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * Sends the common log under the game_debug_monitor tag, to the same two services and in the
     * same way as reportMonitor.
     */
    private void sendMonitorCommonLog(JSONObject logData) {
        ICommonMonitorService commonMonitorService = ModuleManager.INSTANCE.getService(ICommonMonitorService.class);
        if (commonMonitorService != null) {
            commonMonitorService.monitorCommonLog(MonitorLogTAG, logData);
        }
        ISdkMonitorLogService sdkMonitorLogService = ModuleManager.INSTANCE.getService(ISdkMonitorLogService.class);
        sdkMonitorLogService.monitorCommonLog(MonitorLogTAG, logData);
    }

}
