/*
 * Exposes SDK features to a game engine over a named bridge tunnel, with each annotated method
 * reachable by its callName and either returning a value directly (sync = true) or answering
 * later. Asynchronous answers go one of two ways: through the caller's GBridgeContext via
 * callBackResult, or as named events that are first registered with GBridgeManager.registerEvent
 * and then pushed with sendEvent. Initialisation is the stateful part. The static sIsFirstInit
 * flag makes only the first requestSDKInit inspect the provider's existing status. Every later
 * call starts a fresh init guarded by a uuid-keyed timeout timer held in mInitCountDownTimers.
 */
package com.bytedance.ttgame.module.main.bridge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.gbridge.GBridgeContext;
import com.bytedance.ttgame.framework.gbridge.GBridgeManager;
import com.bytedance.ttgame.framework.gbridge.IApplicationProvider;
import com.bytedance.ttgame.framework.gbridge.annotation.GBridgeMethod;
import com.bytedance.ttgame.framework.gbridge.annotation.GBridgeParam;
import com.bytedance.ttgame.framework.gbridge.module.BaseModule;
import com.bytedance.ttgame.framework.gbridge.plugin.SdkLog;
import com.bytedance.ttgame.framework.gbridge.utils.JsonMapper;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.util.CountDownTimer;
import com.bytedance.ttgame.main.internal.HeadsetPluggedResult;
import com.bytedance.ttgame.main.internal.log.IGLogUploadCallback;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.database.api.RequestCloudDao;
import com.bytedance.ttgame.module.database.api.RequestCloudData;
import com.bytedance.ttgame.module.main.bridge.common.IInitialAbilityProvider;
import com.bytedance.ttgame.module.main.bridge.mapper.GMUserInfoMapper;
import com.bytedance.ttgame.module.main.bridge.model.GMUserInfo;
import com.bytedance.ttgame.module.main.bridge.utils.AccountErrorManager;
import com.bytedance.ttgame.rocketapi.IRocketCnApi;
import com.bytedance.ttgame.rocketapi.RocketCn;
import com.bytedance.ttgame.rocketapi.account.IAccountStatusChangeListener;
import com.bytedance.ttgame.rocketapi.account.IExitCallback;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback;
import com.bytedance.ttgame.rocketapi.callback.IEmulatorCallback;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;
import com.bytedance.ttgame.rocketapi.callback.NetStateCallback;
import com.bytedance.ttgame.rocketapi.callback.StateChangedCallback;
import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge module bound to one tunnel; the tunnel string passed in at construction is returned by
 * getBridgeTunnel and used for every registerEvent and sendEvent call.
 */
public class SdkModule implements BaseModule {

    /**
     * Event names pushed back to the engine over the tunnel; each listener or request method
     * registers its name before starting the work whose callback sends it.
     */
    private final static String GSDK_BATTERY_REGISTER_RESULT = "batteryRegisterResult";
    private final static String GSDK_NET_STATE_REGISTER_RESULT = "netStateRegisterResult";
    private final static String GSDK_HEADSET_REGISTER_RESULT = "headsetRegisterResult";
    private final static String CHANNEL_LOGOUT_RESULT = "requestChannelLogoutResult";
    private final static String CHANNEL_SWITCHACCOUNT_RESULT = "requestChannelSwitchAccountResult";
    private final static String CHANNEL_EXIST_RESULT = "requestChannelExitResult";
    private final static String MANAGEMENT_PANEL_CLOSED_RESULT = "requestManagementPanelClosedResult";
    private static final String GSDK_REQUEST_PERMISSIONS_RESULT = "requestPermissionsResult";
    private static final String GSDK_PRIVATE_RESULT = "privacyResult";
    private static final String GSDK_REQUEST_SHOWPRIVACY_RESULT = "requestShowPrivacyResult";
    private static final String REGISTER_CHANNEL_GENERAL_CALLBACK = "channelGeneralCallbackResult";
    /**
     * Local broadcast action fired on every requestSDKInit call, before the init status is
     * examined, so in-process receivers hear of each request.
     */
    public static final String UNITY_SDK_INIT_BROADCAST_ACTION = "com.bytedance.ttgame.module.main.UNITY_REQUEST_SDK_INIT";
    /**
     * Registered in the constructor and sent once, when the first device-info update broadcast
     * arrives, carrying deviceID and installID.
     */
    public final static String SDK_DEVICE_INFO_UPDATE_EVENT = "deviceInfoUpdateEvent";

    /**
     * Result event for fetchDeviceInfo; success sends code 0, and failure repeats code and message
     * as the extra error fields.
     */
    public static final String SDK_FETCH_DEVICE_ID_RESULT_EVENT = "fetchDeviceInfoResultEvent";

    /**
     * Event carrying isSuccess and fileCount from a log upload started by reportALogByUsers.
     */
    public final static String GSDK_ON_REPORT_ALOG_BY_USERS_EVENT = "onReportALogByUsersEvent";


    /**
     * Bridge tunnel name, also used as the channel for every event this module sends.
     */
    private String mTunnel;
    /**
     * Supplies the Application context and the current Activity that most calls hand to the SDK.
     */
    private IApplicationProvider mApplication;

    /**
     * Source of the init status Pairs and of initSdk; the status constants are compared by
     * reference against what getInitResult returns.
     */
    private IInitialAbilityProvider mInitialAP;
    /**
     * Polls the status of an init already running when the first requestSDKInit arrives; it is set
     * only on that path.
     */
    private CountDownTimer mFirstInitCountDownTimer;


    // timeout interval 59s
    private static final int MAX_CHECK_INIT_TIME_OUT = 59000;

    /**
     * Tick period of both init timers; with the 59000 timeout this gives about 29 ticks, 59000 /
     * 2000 = 29.5, before onFinish.
     */
    private static final int CHECK_INIT_INTERVAL = 2000;

    /**
     * One entry per pending perfromInit call, keyed by its uuid; an entry is removed when init
     * answers or when its timer reports the timeout.
     */
    private Map<String, CountDownTimer> mInitCountDownTimers = new HashMap<>();

    // To judge if it is needed to check init status when call requestSDKInit
    private static volatile boolean sIsFirstInit = true;

    /**
     * Registers the device-info receiver straight away, so an update broadcast sent any time after
     * construction reaches the engine.
     */
    public SdkModule(String tunnel, IApplicationProvider application, IInitialAbilityProvider initialAP) {
        this.mTunnel = tunnel;
        this.mApplication = application;
        this.mInitialAP = initialAP;
        registerDeviceInfoUpdateBroadcast();
    }

    /**
     * Registers the event name before the receiver, so the name exists by the time onReceive sends
     * it.
     */
    private void registerDeviceInfoUpdateBroadcast() {
        GBridgeManager.registerEvent(this.mTunnel, SDK_DEVICE_INFO_UPDATE_EVENT);

        // Uses the in-process LocalBroadcastManager of the Application context; only broadcasts
        // sent through that same manager with this action are received.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this.mApplication.getApplication());
        IntentFilter filter = new IntentFilter();
        filter.addAction("GSDK_deviceInfo_update_notification");
        instance.registerReceiver(deviceInfoUpdateBroadcastReceiver, filter);
    }

    /**
     * One-shot receiver: it forwards the current device and install ids to the engine, then
     * unregisters itself, so later broadcasts with this action are ignored.
     */
    private final BroadcastReceiver deviceInfoUpdateBroadcastReceiver = new BroadcastReceiver() {

        private static final String TAG = "UnityDeviceInfoUpdate";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both ids are read from the SDK at delivery time rather than taken from the intent's
            // extras.
            String did = RocketCn.getInstance().getDeviceID(context);
            String installId = RocketCn.getInstance().getInstallID(context);
            SdkLog.d(TAG, "onReceive broadcast, did: " + did);
            // The debug toast appears only when the configured appId equals the literal
            // YOUR_APP_ID and SDK debug is enabled; otherwise nothing is shown.
            if("YOUR_APP_ID".equals(RocketCn.getInstance().getSDKConfig().appId)
                    && RocketCn.getInstance().isDebugEnable()) {
                Toast.makeText(context, "Unity收到广播了，Did: " + did, Toast.LENGTH_SHORT).show();
            }
            sendDeviceInfoUpdateEvent(did, installId);
            // Unregistering after the first delivery makes the device-info event fire at most once
            // per registration.
            unregisterDeviceInfoUpdateBroadcast(context);
        }

        // Builds {deviceID, installID} and sends it as SDK_DEVICE_INFO_UPDATE_EVENT on this
        // module's tunnel.
        private void sendDeviceInfoUpdateEvent(String did, String installId) {
            JSONObject params = new JSONObject();
            BaseModule.add(params, "deviceID", did);
            BaseModule.add(params, "installID", installId);
            GBridgeManager.sendEvent(mTunnel, SDK_DEVICE_INFO_UPDATE_EVENT, params);
        }

        // Gets the manager from the receiving context; LocalBroadcastManager keys its singleton to
        // the application context, so this is the same instance the receiver was registered on.
        private void unregisterDeviceInfoUpdateBroadcast(Context context) {
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
            if(null != deviceInfoUpdateBroadcastReceiver) {
                instance.unregisterReceiver(deviceInfoUpdateBroadcastReceiver);
            }
        }
    };

    /**
     * Handles requestSDKInit. On the first call it answers from the provider's current status: it
     * retries if uninitialised, polls if initialising, and otherwise returns the stored code and
     * message at once. Every later call runs a full init.
     */
    @GBridgeMethod(callName = "requestSDKInit")
    public void init(@GBridgeParam GBridgeContext bridgeContext) {

        SdkLog.v("SdkInteraction", "init, firstInit: %s", sIsFirstInit);

        // Broadcast sent before any status check, so listeners are told of every request,
        // including repeats.
        Intent sdkInitNotification = new Intent(UNITY_SDK_INIT_BROADCAST_ACTION);
        LocalBroadcastManager.getInstance(mApplication.getApplication()).sendBroadcast(sdkInitNotification);

        // sIsFirstInit is static, so only the first call across all SdkModule instances in the
        // process takes this branch.
        if (sIsFirstInit) {
            Pair<Integer, String> initResult = mInitialAP.getInitResult();
            // Reference comparison: the branch is taken only when getInitResult returns the very
            // STATUS_UNINIT instance; an equal but separate Pair would fall through to the else
            // branch.
            if (initResult == IInitialAbilityProvider.STATUS_UNINIT) {
                SdkLog.v("SdkInteraction", "init result: STATUS_UNINIT, retry init.");
                perfromInit(bridgeContext);
            } else if (initResult == IInitialAbilityProvider.STATUS_INITING) {
                SdkLog.v("SdkInteraction", "init result: STATUS_INITING, wait finish.");
                // The timer holds bridgeContext and answers it once, either at the first tick that
                // sees a status other than initialising or with the timeout result after 59000.
                mFirstInitCountDownTimer = new FirstInitCountDownTimer(bridgeContext);
                mFirstInitCountDownTimer.start();
            } else {
                SdkLog.v("SdkInteraction", "sdk internal has inited finished, it doesn't need start CounDowntimer to check.");
                JSONObject params = new JSONObject();
                BaseModule.add(params, "code", initResult.first);
                BaseModule.add(params, "message", initResult.second);
                bridgeContext.callBackResult(params);
            }
            // Cleared after all three branches, so a second call made while the first is still
            // polling goes to perfromInit and starts its own init.
            sIsFirstInit = false;

        } else {
            perfromInit(bridgeContext);
        }
    }



    /**
     * Waits for an init already in progress. Every 2000 it reads the status, and the first status
     * that is not STATUS_INITING is sent with callBackResult and the timer is cancelled. Example:
     * if init ends at about 5000, the tick at about 6000 reports it. If the status stays
     * initialising throughout, onFinish reports STATUS_INIT_TIMEOUT.
     */
    public class FirstInitCountDownTimer extends CountDownTimer {

        GBridgeContext mBridgeContext;

        public FirstInitCountDownTimer(GBridgeContext bridgeContext) {
            super((long) MAX_CHECK_INIT_TIME_OUT, CHECK_INIT_INTERVAL);
            this.mBridgeContext = bridgeContext;
        }

        @Override
        public void onTick(long l) {
            Pair<Integer, String> initResult = mInitialAP.getInitResult();
            // Same reference test as in init; only the exact STATUS_INITING instance keeps
            // polling, and any other Pair is treated as final.
            if (initResult == mInitialAP.STATUS_INITING) {
                SdkLog.v("SdkInteraction", "sdk is initing.");
            } else {
                JSONObject initResultInfo = new JSONObject();
                SdkLog.v("SdkInteraction", "sdk internal has inited finished, it doesn't need to continue to check.");
                BaseModule.add(initResultInfo, "code", initResult.first);
                BaseModule.add(initResultInfo, "message", initResult.second);
                mBridgeContext.callBackResult(initResultInfo);
                // Cancelling stops further ticks, so the result is delivered from this path only
                // once.
                this.cancel();
            }
        }

        @Override
        public void onFinish() {
            SdkLog.v("SdkInteraction", "start FirstInitCounDowntimer to check is finish.");

            JSONObject initResultInfo = new JSONObject();
            BaseModule.add(initResultInfo, "code", mInitialAP.STATUS_INIT_TIMEOUT.first);
            BaseModule.add(initResultInfo, "message", mInitialAP.STATUS_INIT_TIMEOUT.second);
            mBridgeContext.callBackResult(initResultInfo);
        }
    }

    /**
     * Timeout guard for one perfromInit call. It does nothing on ticks and, if not cancelled
     * first, reports STATUS_INIT_TIMEOUT after 59000 and removes its own map entry.
     */
    public class InitCountDownTimer extends CountDownTimer {

        String mUuid;

        GBridgeContext mBridgeContext;

        /**
         * The uuid must match the key under which perfromInit stores the timer, so both the cancel
         * in initFinish and the removal in onFinish find the entry.
         */
        public InitCountDownTimer(String uuid, GBridgeContext bridgeContext) {
            super((long) MAX_CHECK_INIT_TIME_OUT, CHECK_INIT_INTERVAL);
            this.mUuid = uuid;
            this.mBridgeContext = bridgeContext;
        }

        @Override
        public void onTick(long l) {
            // Ignore this time tick.
        }

        @Override
        public void onFinish() {
            SdkLog.v("SdkInteraction", "start InitCounDowntimer to check is finish, notify init timeout.");

            JSONObject initResultInfo = new JSONObject();
            BaseModule.add(initResultInfo, "code", mInitialAP.STATUS_INIT_TIMEOUT.first);
            BaseModule.add(initResultInfo, "message", mInitialAP.STATUS_INIT_TIMEOUT.second);
            mBridgeContext.callBackResult(initResultInfo);
            // Removing the entry means a later initFinish for the same uuid finds no timer and
            // skips the cancel; its result is still passed to callBackResult.
            mInitCountDownTimers.remove(mUuid);
        }
    }

    /**
     * Asks the SDK for device and install ids and answers by event instead of through
     * bridgeContext; the context parameter is not used in the body.
     */
    @GBridgeMethod(callName = "fetchDeviceInfo")
    public void fetchDeviceInfo(@GBridgeParam GBridgeContext context, @GBridgeParam("timeout") long timeout) {
        // Zero or negative timeouts fall back to 5000. Example: timeout = -1 becomes 5000, and
        // 3000 is passed unchanged.
        if(timeout <= 0) {
            timeout = 5000;
        }

        // Registered on each call before the request starts, so the event name exists when either
        // callback sends it.
        GBridgeManager.registerEvent(this.mTunnel, SDK_FETCH_DEVICE_ID_RESULT_EVENT);
        RocketCn.getInstance().fetchDeviceInfo(timeout, new GSDKDeviceInfoUpdateCallback() {
            @Override
            public void onSuccess(String deviceID, String installID) {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "code", 0);
                BaseModule.add(params, "message", "success");
                BaseModule.add(params, "deviceID", deviceID);
                BaseModule.add(params, "installID", installID);
                GBridgeManager.sendEvent(mTunnel, SDK_FETCH_DEVICE_ID_RESULT_EVENT, params);
            }

            @Override
            public void onFail(int code, String message) {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "code", code);
                BaseModule.add(params, "message", message);
                // On failure the same code and message also fill extraErrorCode and
                // extraErrorMessage, so readers of either field pair get the failure.
                BaseModule.add(params, "extraErrorCode", code);
                BaseModule.add(params, "extraErrorMessage", message);
                GBridgeManager.sendEvent(mTunnel, SDK_FETCH_DEVICE_ID_RESULT_EVENT, params);
            }
        });
    }

    /**
     * Copies the top-level keys of config into a HashMap and hands it to setSDKConfig; nested
     * objects or arrays are kept as their JSON values, not flattened.
     */
    @GBridgeMethod(callName = "setConfigurationDictionary")
    public void setConfigurationDictionary(@GBridgeParam("config") JSONObject config) {

        SdkLog.v("SdkInteraction", "setConfigurationDictionary, config: %s", config);
        // Null config, null names() (an object with no keys) and an empty names array all skip the
        // update and are only logged.
        if (config != null && config.names() != null && config.names().length() > 0) {
            try {
                HashMap<String, Object> localConfig = new HashMap<>();
                // Example: {"a":1,"b":{"c":2}} becomes a map with a mapped to 1 and b mapped to
                // the inner JSONObject; values are read with get, so a JSON null stays
                // JSONObject.NULL.
                for (int i = 0; i < config.names().length(); i++) {
                    String key = config.names().getString(i);
                    localConfig.put(key, config.get(key));
                }
                RocketCn.getInstance().getComponent(IRocketCnApi.class).setSDKConfig(localConfig);
            } catch (JSONException e) {
                e.printStackTrace();
                SdkLog.e("SdkInteraction", "setConfigurationDictionary, meet JSONException: " + Arrays.toString(e.getStackTrace()));
            }
        } else {
            SdkLog.v("SdkInteraction", "setConfigurationDictionary, config is empty");
        }
    }

    /**
     * Starts one init attempt. A timeout timer keyed by a fresh uuid is stored, then initSdk is
     * called with a callback that returns the result through bridgeContext and cancels and drops
     * that timer.
     */
    private void perfromInit(GBridgeContext bridgeContext) {
        // UUID string with its dashes removed, 32 hex characters, unique enough to keep concurrent
        // attempts' timers apart in the map.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        InitCallback callback = new InitCallback() {
            @Override
            public void onSuccess(InitResult result) {
                // Success is reported with the provider's STATUS_INIT_SUCCESS code and message,
                // not with anything taken from InitResult.
                initFinish(new GSDKError(mInitialAP.STATUS_INIT_SUCCESS.first, mInitialAP.STATUS_INIT_SUCCESS.second));
            }

            @Override
            public void onFailed(GSDKError gsdkError) {
                // A null error is replaced with code -909999 so initFinish can always read the
                // getters.
                initFinish(gsdkError == null ? new GSDKError(-909999, "gsdkError is null.") : gsdkError);
            }

            // Sends code, message, both extra error fields and additionalInfo, then cancels the
            // timer under this attempt's uuid if it is still pending.
            private void initFinish(GSDKError gsdkError) {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "code", gsdkError.getCode());
                BaseModule.add(params, "message", gsdkError.getMessage());
                BaseModule.add(params, "extraErrorCode", gsdkError.getExtraErrorCode());
                BaseModule.add(params, "extraErrorMessage", gsdkError.getExtraErrorMessage());
                BaseModule.add(params, "additionalInfo", gsdkError.getAdditionalInfo());
                bridgeContext.callBackResult(params);

                CountDownTimer countDownTimer = mInitCountDownTimers.get(uuid);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    mInitCountDownTimers.remove(uuid);
                }
            }
        };
        // The timer is started and stored before initSdk runs, so a callback fired synchronously
        // inside initSdk already finds the entry and cancels it.
        CountDownTimer countDownTimer = new InitCountDownTimer(uuid, bridgeContext);
        countDownTimer.start();
        mInitCountDownTimers.put(uuid, countDownTimer);

        mInitialAP.initSdk(callback);
    }

    /**
     * Requests runtime permissions on the current Activity and reports through two events: the
     * grant outcome as requestPermissionsResult and any privacy check as privacyResult.
     */
    @GBridgeMethod(callName = "requestPermission")
    public void requestPermission(@GBridgeParam GBridgeContext bridgeContext,
                                  @GBridgeParam("permissions") List<String> array) {
        SdkLog.i("SdkInteraction", "start to call requestPermission");
        Activity activity = mApplication.getCurrentActivity();

        // Converts the bridge list to the String[] the SDK expects, keeping the caller's order.
        String[] permissionsArray = array.toArray(new String[array.size()]);
        // Both event names are registered before the request, since the listener may fire either
        // callback.
        GBridgeManager.registerEvent(mTunnel, GSDK_REQUEST_PERMISSIONS_RESULT);
        GBridgeManager.registerEvent(mTunnel, GSDK_PRIVATE_RESULT);
        RocketCn.getInstance().getComponent(IRocketCnApi.class)
                .requestPermission(activity, permissionsArray, new IPermissionReqListener() {
                    @Override
                    public void onPermissionRequest(boolean isAllGranted, String[] permissions, int[] grantResults) {
                        JSONObject params = new JSONObject();
                        BaseModule.add(params, "code", 0);
                        BaseModule.add(params, "message", "onPermissionRequest");
                        BaseModule.add(params, "isAllGranted", isAllGranted);
                        // permissions and grantResults are placed as JSON strings produced by
                        // JsonMapper, not as nested arrays, so the receiver has to parse them
                        // again.
                        BaseModule.add(params, "permissions", JsonMapper.toJson(permissions));
                        // grantResults are boxed first; on Android 0 means granted and -1 denied,
                        // so [0,-1] is sent as the string form of that same list.
                        BaseModule.add(params, "grantResults", JsonMapper.toJson(toObject(grantResults)));
                        GBridgeManager.sendEvent(mTunnel, GSDK_REQUEST_PERMISSIONS_RESULT, params);
                        SdkLog.i("SdkInteraction", "requestPermission onPermissionRequest callback");
                    }

                    @Override
                    public void onPrivacyResult(boolean needVerify, boolean  verifyResult) {
                        JSONObject params = new JSONObject();
                        BaseModule.add(params, "code", 0);
                        BaseModule.add(params, "message", "onPrivacyResult");
                        BaseModule.add(params, "isNeedVerify", needVerify);
                        BaseModule.add(params, "verifyResult", verifyResult);
                        GBridgeManager.sendEvent(mTunnel, GSDK_PRIVATE_RESULT, params);
                        SdkLog.i("SdkInteraction", "requestPermission onPrivacyResult callback");
                    }
                });
    }

    /**
     * Boxes each int into the Integer at the same index; an empty input gives an empty array.
     */
    private Integer[] toObject(int[] array) {
        Integer[] grantResults = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            grantResults[i] = array[i];
        }
        return grantResults;
    }

    /**
     * Tunnel name the bridge uses to route calls and events to this module.
     */
    @Override
    public String getBridgeTunnel() {
        return mTunnel;
    }

    /**
     * Sync getters like this one return straight to the caller; the app id is read through the
     * IRocketCnApi component using the Application context.
     */
    @GBridgeMethod(callName = "requestAppId", sync = true)
    public String getAppId() {
        SdkLog.i("SdkInteraction", "getAppId");
        IRocketCnApi rocketCnApi = RocketCn.getInstance().getComponent(IRocketCnApi.class);
        return rocketCnApi.getAppId(mApplication.getApplication());
    }

    /**
     * Returns the SDK's current device id; the one-shot receiver above pushes the same value when
     * the device-info update broadcast arrives.
     */
    @GBridgeMethod(callName = "requestDeviceId", sync = true)
    public String getDeviceId() {
        SdkLog.i("SdkInteraction", "getDeviceId");
        return RocketCn.getInstance().getDeviceID(mApplication.getApplication());
    }

    @GBridgeMethod(callName = "requestSdkOpenId", sync = true)
    public String getSdkOpenId() {
        SdkLog.i("SdkInteraction", "getSdkOpenId");
        return RocketCn.getInstance().getSdkOpenId(mApplication.getApplication());
    }

    @GBridgeMethod(callName = "requestDownloadSource", sync = true)
    public String requestDownloadSource() {
        SdkLog.i("SdkInteraction", "requestDownloadSource");
        return RocketCn.getInstance().getDownloadSource();
    }

    /**
     * Returns the install id read from the SDK at call time, the same value the device-info event
     * carries.
     */
    @GBridgeMethod(callName = "requestInstallId", sync = true)
    public String getInstallId() {
        SdkLog.v("SdkInteraction", "getInstallId");
        return RocketCn.getInstance().getInstallID(mApplication.getApplication());
    }

    /**
     * Forwards an event name and its params object unchanged to the SDK's onEvent.
     */
    @GBridgeMethod(callName = "requestTrackEvent")
    public void onEvent(@GBridgeParam("eventName") String eventName,
                        @GBridgeParam("eventParams") JSONObject params) {
        SdkLog.v("SdkInteraction", "onEvent, eventName:" + eventName + "， params:" + params);
        IRocketCnApi rocketCnApi = RocketCn.getInstance().getComponent(IRocketCnApi.class);
        rocketCnApi.onEvent(eventName, params);
    }

    /**
     * Unpacks event, metric, category and extraValue from data; a missing or non-object field
     * gives null for the objects and an empty string for event.
     */
    @GBridgeMethod(callName = "requestGMLogEvent")
    public void monitorEvent(@GBridgeParam("data") JSONObject params) {
        SdkLog.v("SdkInteraction", "requestGMLogEvent:" + params);
        String event = params.optString("event");
        JSONObject metric = params.optJSONObject("metric");
        JSONObject category = params.optJSONObject("category");
        JSONObject extraValue = params.optJSONObject("extraValue");
        IRocketCnApi rocketCnApi = RocketCn.getInstance().getComponent(IRocketCnApi.class);
        rocketCnApi.monitorEvent(event, category, metric, extraValue);
    }

    /**
     * Same unpacking as requestGMLogEvent, but the extra object is read from the key extra and the
     * call goes to sdkMonitorEvent.
     */
    @GBridgeMethod(callName = "requestSdkMonitorEvent")
    public void sdkMonitorEvent(@GBridgeParam("data") JSONObject params) {
        SdkLog.v("SdkInteraction", "requestSdkMonitorEvent:" + params);
        String event = params.optString("event");
        JSONObject category = params.optJSONObject("category");
        JSONObject metric = params.optJSONObject("metric");
        JSONObject extra = params.optJSONObject("extra");

        IRocketCnApi rocketCnApi = RocketCn.getInstance().getComponent(IRocketCnApi.class);
        rocketCnApi.sdkMonitorEvent(event, category, metric, extra);
    }

    /**
     * Answers through bridgeContext: isEmulator and emulatorBrand on success, or the standard five
     * error fields on failure.
     */
    @GBridgeMethod(callName = "requestIsEmulator")
    public void isEmulator(@GBridgeParam GBridgeContext bridgeContext) {
        SdkLog.i("SdkInteraction", "start to call isEmulator");
        RocketCn.getInstance().isEmulator(new IEmulatorCallback<java.lang.Boolean>() {
            @Override
            public void onSuccess(java.lang.Boolean isEmulator, String emulatorBrand) {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "isEmulator", isEmulator);
                BaseModule.add(params, "emulatorBrand", emulatorBrand);
                bridgeContext.callBackResult(params);
                SdkLog.i("SdkInteraction", "isEmulator onSuccess callback");
            }

            @Override
            public void onFailed(GSDKError gsdkError) {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "code", gsdkError.getCode());
                BaseModule.add(params, "message", gsdkError.getMessage());
                BaseModule.add(params, "extraErrorCode", gsdkError.getExtraErrorCode());
                BaseModule.add(params, "extraErrorMessage", gsdkError.getExtraErrorMessage());
                BaseModule.add(params, "additionalInfo", gsdkError.getAdditionalInfo());
                bridgeContext.callBackResult(params);
                SdkLog.i("SdkInteraction", "isEmulator onFailed callback");
            }
        });
    }

    /**
     * Registers the three account event names, then sets one listener that turns logout, account
     * switch and exit into code-0 events on the tunnel.
     */
    @GBridgeMethod(callName = "requestRegisterAccountStatusChangedListener")
    public void registerAccountStatusChangedListener() {
        SdkLog.i("SdkInteraction", "registerAccountStatusChangedListener");
        GBridgeManager.registerEvent(mTunnel, CHANNEL_LOGOUT_RESULT);
        GBridgeManager.registerEvent(mTunnel, CHANNEL_SWITCHACCOUNT_RESULT);
        GBridgeManager.registerEvent(mTunnel, CHANNEL_EXIST_RESULT);
        Activity activity = mApplication.getCurrentActivity();
        RocketCn.getInstance().onAccountStatusChangedListener(activity, new IAccountStatusChangeListener() {
            @Override
            public void onLogout() {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "code", 0);
                BaseModule.add(params, "message", "logout success");
                GBridgeManager.sendEvent(mTunnel, CHANNEL_LOGOUT_RESULT, params);
            }

            @Override
            public void onSwitchAccount(UserInfoResult switchResult) {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "code", 0);
                BaseModule.add(params, "message", "switch account success");
                if (switchResult == null) {
                    SdkLog.i("SdkInteraction", "switch account success, UserInfoResult = null");
                } else {
                    SdkLog.i("SdkInteraction", "switch account success," + AccountErrorManager.gsdkErrorToStr(switchResult.gsdkError));
                    if (switchResult.data != null) {
                        String token = null;
                        GMUserInfo gmUserInfo = null;
                        if (switchResult.data.getToken() != null) {
                            token = switchResult.data.getToken();
                            BaseModule.add(params, "token", token);
                        }
                        if (switchResult.data.getExtraData() != null) {
                            // GMUserInfoMapper converts the SDK's extra data into the bridge
                            // model, which is then serialised to a JSON string under userInfo.
                            gmUserInfo = GMUserInfoMapper.transform(switchResult.data.getExtraData());
                        }

                        if (gmUserInfo != null) {
                            String userInfoStr = JsonMapper.toJson(gmUserInfo);
                            BaseModule.add(params, "userInfo", userInfoStr);
                        }
                    }
                }
                GBridgeManager.sendEvent(mTunnel, CHANNEL_SWITCHACCOUNT_RESULT, params);
            }

            @Override
            public void onExitGame(boolean isExist) {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "code", 0);
                BaseModule.add(params, "message", "onExit success");
                // The SDK's flag is passed as isExit; the key name differs from the parameter
                // name.
                BaseModule.add(params, "isExit", isExist);
                GBridgeManager.sendEvent(mTunnel, CHANNEL_EXIST_RESULT, params);
            }
        });

    }

    /**
     * Asks the SDK to handle exit on the current Activity; the answer tells the engine whether the
     * SDK showed its own dialog (hasDialog true) or not, in which case the game must handle exit
     * itself.
     */
    @GBridgeMethod(callName = "requestOnExit")
    public void onExit(@GBridgeParam GBridgeContext bridgeContext) {
        SdkLog.i("SdkInteraction", "start to call onExit");
        Activity activity = mApplication.getCurrentActivity();
        RocketCn.getInstance().exit(activity, new IExitCallback() {
            @Override
            public void onExit() {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "hasDialog", true);
                bridgeContext.callBackResult(params);
                SdkLog.i("SdkInteraction", "onExit has dialog callback");
            }

            @Override
            public void noExitDialog() {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "hasDialog", false);
                bridgeContext.callBackResult(params);
                SdkLog.i("SdkInteraction", "onExit has not dialog callback");
            }
        });
    }

    /**
     * Returns the SDK's availability check for the named API, logged with the name it was given.
     */
    @GBridgeMethod(callName = "requestiIsAvailable", sync = true)
    public boolean isAvailable(@GBridgeParam("apiName") String apiName) {
        SdkLog.i("SdkInteraction", "apiName = " + apiName);
        return RocketCn.getInstance().isAvailable(apiName);
    }

    /**
     * Current network state as an int code from the SDK; netStateRegisterReceiver pushes the same
     * kind of code as it changes.
     */
    @GBridgeMethod(callName = "requestCurrentNetState", sync = true)
    public int acquireCurrentNetState() {
        SdkLog.v("SdkInteraction", "NetState requestCurrentNetState");
        Context context = mApplication.getApplication();
        return RocketCn.getInstance().getComponent(IRocketCnApi.class).getCurrentNetState(context);
    }

    @GBridgeMethod(callName = "setGMPatchVersion")
    public void setGMPatchVersion(@GBridgeParam("version") String version) {
        SdkLog.v("SdkInteraction", "setGMPatchVersion----version=" + version);
        RocketCn.getInstance().setGMPatchVersion(mApplication.getApplication(), version);
    }

    /*
     * 注册渠道通用回调，结果通过 channelGeneralCallbackResult 事件回传 {"code", "message", "extraData"}
     * */
    @GBridgeMethod(callName = "registerChannelGeneralCallback")
    public void registerChannelGeneralCallback() {
        SdkLog.i("SdkInteraction", "registerChannelGeneralCallback");
        GBridgeManager.registerEvent(mTunnel, REGISTER_CHANNEL_GENERAL_CALLBACK);
        RocketCn.getInstance().registerChannelGeneralCallback(new ICallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                SdkLog.e("SdkInteraction", "registerChannelGeneralCallback success");
                JSONObject params = new JSONObject();
                BaseModule.add(params, "code", 0);
                BaseModule.add(params, "message", "success");
                BaseModule.add(params, "extraData", jsonObject);
                GBridgeManager.sendEvent(mTunnel, REGISTER_CHANNEL_GENERAL_CALLBACK, params);
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                SdkLog.e("SdkInteraction", "registerChannelGeneralCallback fail");
                JSONObject params = new JSONObject();
                BaseModule.add(params, "code", -1);
                BaseModule.add(params, "message", "fail");
                BaseModule.add(params, "extraData", jsonObject);
                GBridgeManager.sendEvent(mTunnel, REGISTER_CHANNEL_GENERAL_CALLBACK, params);
            }
        });
    }

    /*
     * 不等待回包
     * */
    @GBridgeMethod(callName = "channelGeneralAction")
    public void channelGeneralAction(@GBridgeParam("generalData") JSONObject generalData) {
        SdkLog.i("SdkInteraction", "channelGeneralAction:" + generalData);
        RocketCn.getInstance().channelGeneralAction(generalData);
    }

    @GBridgeMethod(callName = "getChannel", sync = true)
    public String getChannel() {
        SdkLog.i("SdkInteraction", "getChannel");
        Context context = mApplication.getApplication();
        return RocketCn.getInstance().getComponent(IRocketCnApi.class).getChannel(context);
    }


    @GBridgeMethod(callName = "getLoginChannelOp", sync = true)
    public String getLoginChannelOp() {
        SdkLog.i("SdkInteraction", "getLoginChannelOp");
        return RocketCn.getInstance().getComponent(IRocketCnApi.class).getLoginChannelOp();
    }

    @GBridgeMethod(callName = "getPayChannelOp", sync = true)
    public String getPayChannelOp() {
        SdkLog.i("SdkInteraction", "getPayChannelOp");
        return RocketCn.getInstance().getComponent(IRocketCnApi.class).getPayChannelOp();
    }

    @GBridgeMethod(callName = "getChannelModel", sync = true)
    public String getChannelModel() {
        SdkLog.i("SdkInteraction", "getChannelModel");
        return RocketCn.getInstance().getComponent(IRocketCnApi.class).getChannelModel();
    }

    /**
     * Returns false on every call without consulting the SDK.
     */
    @GBridgeMethod(callName = "isMiDeviceAndUnionPay", sync = true)
    public boolean isMiDeviceAndUnionPay() {
        SdkLog.i("SdkInteraction", "isMiDeviceAndUnionPay");
        return false;
    }

    @GBridgeMethod(callName = "getChannelOp", sync = true)
    public String getChannelOp() {
        SdkLog.i("SdkInteraction", "getChannelOp");
        Context context = mApplication.getApplication();
        return RocketCn.getInstance().getComponent(IRocketCnApi.class).getChannelOp(context);
    }


    @GBridgeMethod(callName = "getGSDKVersion", sync = true)
    public String getGSDKVersion() {
        SdkLog.i("SdkInteraction", "getGSDKVersion");
        return RocketCn.getInstance().getComponent(IRocketCnApi.class).getGSDKVersion();
    }

    /**
     * Passes the game info object and the Application context to the SDK unchanged.
     */
    @GBridgeMethod(callName = "setGameInfo")
    public void setGameInfo(@GBridgeParam("gameInfo") JSONObject gameInfo) {
        SdkLog.i("SdkInteraction", "setGameInfo");
        IRocketCnApi rocketCnApi = RocketCn.getInstance().getComponent(IRocketCnApi.class);
        rocketCnApi.setGameInfo(mApplication.getApplication(), gameInfo);
    }

    /**
     * Uses the current Activity, so it relies on one being in the foreground when called.
     */
    @GBridgeMethod(callName = "requestLaunchEvent")
    public void requestLaunchEvent() {
        SdkLog.i("SdkInteraction", "requestLaunchEvent");
        RocketCn.getInstance().getComponent(IRocketCnApi.class).onLaunchEvent(mApplication.getCurrentActivity());
    }

    /**
     * Registers the event and a battery listener that sends status = isCharging on each change;
     * batteryUnregisterReciver stops it.
     */
    @GBridgeMethod(callName = "batteryRegisterReceiver")
    public void batteryRegisterReceiver() {
        SdkLog.i("SdkInteraction", "batteryRegisterReceiver");
        GBridgeManager.registerEvent(mTunnel, GSDK_BATTERY_REGISTER_RESULT);
        RocketCn.getInstance().batteryRegisterReceiver(mApplication.getApplication(), new StateChangedCallback() {
            @Override
            public void stateChanged(boolean isCharging) {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "status", isCharging);
                GBridgeManager.sendEvent(mTunnel, GSDK_BATTERY_REGISTER_RESULT, params);
                SdkLog.v("SdkInteraction", "start to send battery status changed:" + isCharging);
            }
        });
    }

    @GBridgeMethod(callName = "batteryUnregisterReciver")
    public void batteryUnregisterReciver() {
        SdkLog.i("SdkInteraction", "batteryUnregisterReciver");
        RocketCn.getInstance().batteryUnregisterReceiver(mApplication.getApplication());
    }

    @GBridgeMethod(callName = "isCharging", sync = true)
    public boolean isCharging() {
        SdkLog.i("SdkInteraction", "isCharging");
        return RocketCn.getInstance().isCharging(mApplication.getApplication());
    }

    /**
     * Battery level as returned by the SDK, widened to double for the bridge.
     */
    @GBridgeMethod(callName = "getBatteryLevel", sync = true)
    public double getBatteryLevel() {
        SdkLog.i("SdkInteraction", "getBatteryLevel");
        return RocketCn.getInstance().getBatteryLevel(mApplication.getApplication());
    }

    /**
     * Same pattern as the battery listener: each headset connect or disconnect is sent as status
     * on headsetRegisterResult until headsetUnregisterReciver is called.
     */
    @GBridgeMethod(callName = "headsetRegisterReceiver")
    public void headsetRegisterReceiver() {
        SdkLog.i("SdkInteraction", "headsetRegisterReceiver");
        GBridgeManager.registerEvent(mTunnel, GSDK_HEADSET_REGISTER_RESULT);
        RocketCn.getInstance().headsetRegisterReceiver(mApplication.getApplication(), new StateChangedCallback() {
            @Override
            public void stateChanged(boolean isConnected) {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "status", isConnected);
                GBridgeManager.sendEvent(mTunnel, GSDK_HEADSET_REGISTER_RESULT, params);
                SdkLog.v("SdkInteraction", "start to send headset status changed:" + isConnected);
            }
        });
    }

    @GBridgeMethod(callName = "headsetUnregisterReciver")
    public void headsetUnregisterReciver() {
        SdkLog.i("SdkInteraction", "headsetUnregisterReciver");
        RocketCn.getInstance().headsetUnregisterReceiver(mApplication.getApplication());
    }

    /**
     * Sends the SDK's int network state as status on every change until netStateUnregisterReceiver
     * is called.
     */
    @GBridgeMethod(callName = "netStateRegisterReceiver")
    public void netStateRegisterReceiver() {
        SdkLog.i("SdkInteraction", "netStateRegisterReceiver");
        GBridgeManager.registerEvent(mTunnel, GSDK_NET_STATE_REGISTER_RESULT);
        RocketCn.getInstance().netStateRegisterReceiver(mApplication.getApplication(), new NetStateCallback() {
            @Override
            public void stateChanged(int state) {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "status", state);
                GBridgeManager.sendEvent(mTunnel, GSDK_NET_STATE_REGISTER_RESULT, params);
                SdkLog.v("SdkInteraction", "start to send net status changed:" + state);
            }
        });
    }

    @GBridgeMethod(callName = "netStateUnregisterReceiver")
    public void netStateUnregisterReceiver() {
        SdkLog.i("SdkInteraction", "netStateUnregisterReceiver");
        RocketCn.getInstance().netStateUnregisterReceiver(mApplication.getApplication());
    }


    /**
     * One-off headset query answered through bridgeContext: isPlugged on success, or the five
     * error fields taken from the result's gsdkError on failure.
     */
    @GBridgeMethod(callName = "isHeadsetPlugged")
    public void isHeadsetPlugged(@GBridgeParam GBridgeContext bridgeContext) {
        SdkLog.i("SdkInteraction", "isHeadsetPlugged");
        RocketCn.getInstance().isHeadsetPlugged(mApplication.getCurrentActivity(), new ICallback<HeadsetPluggedResult>() {
            @Override
            public void onSuccess(HeadsetPluggedResult headsetPluggedResult) {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "isPlugged", headsetPluggedResult.isPlugged);
                bridgeContext.callBackResult(params);
                SdkLog.i("SdkInteraction", "isHeadsetPlugged onSuccess callback");
            }

            @Override
            public void onFailed(HeadsetPluggedResult headsetPluggedResult) {
                JSONObject params = new JSONObject();
                BaseModule.add(params, "code", headsetPluggedResult.gsdkError.getCode());
                BaseModule.add(params, "message", headsetPluggedResult.gsdkError.getMessage());
                BaseModule.add(params, "extraErrorCode", headsetPluggedResult.gsdkError.getExtraErrorCode());
                BaseModule.add(params, "extraErrorMessage", headsetPluggedResult.gsdkError.getExtraErrorMessage());
                BaseModule.add(params, "additionalInfo", headsetPluggedResult.gsdkError.getAdditionalInfo());
                bridgeContext.callBackResult(params);
                SdkLog.i("SdkInteraction", "isHeadsetPlugged onFailed callback");
            }
        });
    }


    @GBridgeMethod(callName = "getScreenBrightness", sync = true)
    public float getScreenBrightness() {
        SdkLog.i("SdkInteraction", "getScreenBrightness");
        return RocketCn.getInstance().getScreenBrightness(mApplication.getCurrentActivity());
    }

    /**
     * The bridge passes a double, which is narrowed to float before the SDK call.
     */
    @GBridgeMethod(callName = "setScreenBrightness")
    public void setScreenBrightness(@GBridgeParam("brightness") double brightness) {
        SdkLog.i("SdkInteraction", "setScreenBrightness" + brightness);
        RocketCn.getInstance().setScreenBrightness(mApplication.getCurrentActivity(), (float) brightness);
    }

    @GBridgeMethod(callName = "getClientDID", sync = true)
    public String getClientDID() {
        SdkLog.i("SdkInteraction", "getClientDID");
        return RocketCn.getInstance().getClientDID(mApplication.getApplication());
    }

    /**
     * 设置当前App屏幕的亮度
     */
    @GBridgeMethod(callName = "setCurrentWindowBrightness")
    public void setCurrentWindowBrightness(@GBridgeParam("brightness") double brightness) {
        SdkLog.i("SdkInteraction", "setCurrentWindowBrightness");
        RocketCn.getInstance().setCurrentWindowBrightness(mApplication.getCurrentActivity(), (float) brightness);
    }

    /**
     * 获取当前App屏幕的亮度
     */
    @GBridgeMethod(callName = "getCurrentWindowBrightness", sync = true)
    public float getCurrentWindowBrightness() {
        SdkLog.i("SdkInteraction", "getCurrentWindowBrightness");
        return RocketCn.getInstance().getCurrentWindowBrightness(mApplication.getCurrentActivity());
    }


    /**
     * Debug, BOE, sandbox and RN debug toggles below each forward one flag to the SDK; the
     * matching SdkIs* sync methods read the state back.
     */
    @GBridgeMethod(callName = "setDebug")
    public void setDebug(@GBridgeParam("enable") boolean enable) {
        SdkLog.i("SdkInteraction", "setDebug");
        RocketCn.getInstance().setDebug(mApplication.getApplication(), enable);
    }

    /**
     * boeHeader is passed through with the flag and is not checked here.
     */
    @GBridgeMethod(callName = "setBOEEnable")
    public void setBOEEnable(@GBridgeParam("enable") boolean enable, @GBridgeParam("boeHeader") String boeHeader) {
        SdkLog.i("SdkInteraction", "setBOEEnable");
        RocketCn.getInstance().setBoe(mApplication.getApplication(), enable, boeHeader);
    }

    @GBridgeMethod(callName = "setSandboxEnable")
    public void setSandboxEnable(@GBridgeParam("enable") boolean enable) {
        SdkLog.i("SdkInteraction", "setSandboxEnable");
        RocketCn.getInstance().setSandbox(mApplication.getApplication(), enable);
    }

    @GBridgeMethod(callName = "setRNDebugEnable")
    public void setRNDebugEnable(@GBridgeParam("enable") boolean enable) {
        SdkLog.i("SdkInteraction", "setRNDebugEnable");
        RocketCn.getInstance().setRNDebugEnable(mApplication.getApplication(), enable);
    }

    @GBridgeMethod(callName = "SdkIsDebugEnable", sync = true)
    public boolean isDebugEnable() {
        SdkLog.i("SdkInteraction", "isDebugEnable");
        return RocketCn.getInstance().isDebugEnable();
    }

    @GBridgeMethod(callName = "SdkIsRNDebugEnable", sync = true)
    public boolean isRNDebugEnable() {
        SdkLog.i("SdkInteraction", "isRNDebugEnable");
        return RocketCn.getInstance().isRNDebugEnable(mApplication.getApplication());
    }

    @GBridgeMethod(callName = "SdkIsBOEEnable", sync = true)
    public boolean isBOEEnable() {
        SdkLog.i("SdkInteraction", "isBOEEnable");
        return RocketCn.getInstance().isBOEEnable(mApplication.getApplication());
    }

    @GBridgeMethod(callName = "SdkIsSandboxEnable", sync = true)
    public boolean isSandboxEnable() {
        SdkLog.i("SdkInteraction", "isSandboxEnable");
        return RocketCn.getInstance().isSandboxEnable(mApplication.getApplication());
    }

    @GBridgeMethod(callName = "requestTrackSDKEvent")
    public void requestTrackSDKEvent(@GBridgeParam("eventName") String eventName,
                                     @GBridgeParam("eventParams") JSONObject params) {
        SdkLog.v("SdkInteraction", "requestTrackSDKEvent, eventName:" + eventName + "， params:" + params);
        IRocketCnApi rocketCnApi = RocketCn.getInstance().getComponent(IRocketCnApi.class);
        rocketCnApi.requestTrackSDKEvent(eventName, params);
    }

    /**
     * Returns the SDK's int anomaly code for the current Activity's screen.
     */
    @GBridgeMethod(callName = "getScreenIsAnomalous", sync = true)
    public int getScreenIsAnomalous() {
        SdkLog.v("SdkInteraction", "getScreenIsAnomalous");
        IRocketCnApi rocketCnApi = RocketCn.getInstance().getComponent(IRocketCnApi.class);
        return rocketCnApi.isAnomalous(mApplication.getCurrentActivity());
    }

    /**
     * 获取所有权限的状态
     */
    @GBridgeMethod(callName = "getAllPermissionsStates", sync = true)
    public String getAllPermissionsStates() {
        SdkLog.v("SdkInteraction", "getAllPermissionsStates");
        IRocketCnApi rocketCnApi = RocketCn.getInstance().getComponent(IRocketCnApi.class);
        Map<Integer, java.lang.Boolean> retMap = rocketCnApi.getAllPermissionsStates(mApplication.getApplication());

        // 状态转为 1（开启）/ 0（关闭）
        JSONObject result = new JSONObject();
        if (retMap == null || retMap.isEmpty()) {
            return result.toString();
        }
        // Example: {3=true, 5=false} gives {"3":1,"5":0}; a null Boolean throws on unboxing, is
        // caught, and that key is left out.
        for (Map.Entry<Integer, java.lang.Boolean> entry : retMap.entrySet()) {
            try {
                int valueType = 0;
                if (entry.getValue()) {
                    valueType = 1;
                }
                result.put(entry.getKey().toString(), valueType);
            } catch (Exception e) {
                e.printStackTrace();
                SdkLog.v("SdkInteraction", "getAllPermissionsStates JSONObject fail");
            }
        }
        return result.toString();
    }

    /**
     * 改变权限的状态
     */
    @GBridgeMethod(callName = "changePermissionState")
    public void changePermissionState(@GBridgeParam("permission") int permission,
                                      @GBridgeParam("newState") boolean newState) {
        SdkLog.v("SdkInteraction", "changePermissionState: permission: " + permission + "newState: " + newState);
        IRocketCnApi rocketCnApi = RocketCn.getInstance().getComponent(IRocketCnApi.class);
        rocketCnApi.changePermissionState(mApplication.getApplication(), permission, newState);
    }

    /*
     * 从 Luffy 获取最近一次的云端请求信息
     * */
    @GBridgeMethod(callName = "requestCloudInfoFromLuffy", sync = true)
    public JSONObject getRequestCloudInfoFromLuffy() {
        SdkLog.v("SdkInteraction", "requestCloudInfoFromLuffy");
        ICloudService cloudService = RocketCn.getInstance().getComponent(ICloudService.class);
        RequestCloudDao luffyDaoImpl = cloudService.getLuffyDaoImpl();
        RequestCloudData data = null;
        if(luffyDaoImpl != null){
            data = luffyDaoImpl.getLastWithThread();
        }
        JSONObject result = new JSONObject();
        BaseModule.add(result, "requestCloudInfo", JsonMapper.toJson(data));
        return result;
    }

    /*
     * 从db中获取最近一次的云端请求信息
     * */
    @GBridgeMethod(callName = "requestCloudInfoFromDB", sync = true)
    public JSONObject getRequestCloudInfoFromDB() {
        SdkLog.v("SdkInteraction", "requestCloudInfoFromDB");
        ICloudService cloudService = RocketCn.getInstance().getComponent(ICloudService.class);
        RequestCloudDao dbDaoImpl = cloudService.getDBDaoImpl();
        RequestCloudData data = null;
        if(dbDaoImpl != null){
            data = dbDaoImpl.getLastWithThread();
        }
        JSONObject result = new JSONObject();
        BaseModule.add(result, "requestCloudInfo", JsonMapper.toJson(data));
        return result;
    }

    /*
     * 上传日志
     * */
    @GBridgeMethod(callName = "reportALogByUsers")
    public void uploadLog(@GBridgeParam("data") JSONObject data) {
        SdkLog.v("SdkInteraction", "uploadLog");
        GBridgeManager.registerEvent(mTunnel, GSDK_ON_REPORT_ALOG_BY_USERS_EVENT);
        long startTime = data.optLong("startTime");
        long endTime = data.optLong("endTime");
        String scene = data.optString("scene");
        IRocketCnApi rocketCnApi = RocketCn.getInstance().getComponent(IRocketCnApi.class);
        rocketCnApi.uploadLog(startTime, endTime, scene, new IGLogUploadCallback() {
            // Sends isSuccess and fileCount exactly as reported by the upload callback.
            @Override
            public void onCallback(boolean isSuccess, int fileCount) {
                JSONObject result = new JSONObject();
                BaseModule.add(result, "isSuccess", isSuccess);
                BaseModule.add(result, "fileCount", fileCount);
                GBridgeManager.sendEvent(mTunnel, GSDK_ON_REPORT_ALOG_BY_USERS_EVENT, result);
            }
        });
    }

    @GBridgeMethod(callName = "getLaunchTimeStamp", sync = true)
    public long getApplicationStartTime() {
        SdkLog.v("SdkInteraction", "getApplicationStartTime");
        return RocketCn.getInstance().getApplicationStartTime();
    }

    /**
     * Marked sync but returns nothing; the id is simply handed to the SDK.
     */
    @GBridgeMethod(callName = "setPlayerDeviceId", sync = true)
    public void setPlayerDeviceId(@GBridgeParam("playerDeviceId") String playerDeviceId) {
        SdkLog.i("SdkInteraction", "setPlayerDeviceId");
        RocketCn.getInstance().setPlayerDeviceId(playerDeviceId);
    }

    @GBridgeMethod(callName = "getPlayerDeviceId", sync = true)
    public String getPlayerDeviceId() {
        SdkLog.i("SdkInteraction", "getPlayerDeviceId");
        return RocketCn.getInstance().getPlayerDeviceId();
    }

    /**
     * OAID as reported by the SDK for the Application context.
     */
    @GBridgeMethod(callName = "getOaid", sync = true)
    public String getOaid() {
        SdkLog.i("SdkInteraction", "getOaid");
        return RocketCn.getInstance().getOaid(mApplication.getApplication());
    }
}
