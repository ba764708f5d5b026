/*
 * Resolves the device id and install id for callers without blocking them. fetchDeviceInfo answers
 * at once when a device id already exists; otherwise asyncRegisterDevice queues the callback with
 * its own deadline and triggers a registration through DeviceInfoHelper. One shared countdown
 * timer polls the queue, and each tick does one of three things: delivers success once an id
 * appears, fails requests whose deadline has passed, or extends itself to cover longer deadlines.
 * The registration listener empties the queue on success or on a hard failure, while transient
 * errors leave requests waiting on the timer. A process lifecycle observer retries registration
 * when the app returns to the foreground without an id.
 */
package com.bytedance.ttgame.main.internal.init.nonblockingop;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.ttgame.core.init.CoreModuleIniter;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.init.BaseModuleIniter;
import com.bytedance.ttgame.main.internal.init.DeviceInfoHelper;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gsdk.impl.core.DEFAULT.AppLogHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide singleton, so the timer, the request queue and the request flags are shared by
 * every caller.
 */
public class UnBlockedDeviceInfoFetcher {
    /**
     * Every method first passes its arguments and this field to PatchProxy.proxy, and a non-null
     * result replaces the rest of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String GSDK_INIT_TAG = "gsdk_init";

    /**
     * preProcessDeviceRegisterRequestFail treats these four registration error strings as
     * transient, so the pending requests keep waiting for the timer instead of failing.
     */
    private static final String ERR_MSG_DEVICE_REGISTER_NOT_INIT = "drm not init";
    private static final String ERR_MSG_LOADING_APP_LOG_ONLINE_CONFIG = "is loading online config";
    private static final String ERR_MGG_DEVICE_ID_IS_LOADING = "device id is loading";
    private static final String ERR_MSG_APP_LOG_NOT_INIT = "not init";
    /**
     * This error is only transient until 30000 ms have passed since START_TIME; after that it
     * becomes a real failure.
     */
    private static final String ERR_MSG_NETWORK_NOT_AVAILABLE = "network is not available";
    private static final String ERR_MSG_DEVICE_REGISTER_REQUEST_TIMEOUT = "Device register request is timeout";
    private static final String ERR_MSG_DEVICE_REGISTER_OPTIMIZATION_NOT_ENAbLE =
            "FetchDeviceInfo cant be used without device_register_optimization enable";
    /**
     * Minimum gap in milliseconds between the end of one registration attempt and the next send
     * from asyncRegisterDevice.
     */
    private static final int MIN_REQUEST_INTERVAL = 1000;
    /**
     * These codes are passed to onFail: FAIL for a hard registration error, TIMEOUT for an expired
     * deadline, and ILLEGAL when the device register optimization flag is off.
     */
    private static final int DEVICE_INFO_FAIL = -902003;
    private static final int DEVICE_INFO_TIMEOUT = -902002;
    private static final int DEVICE_INFO_ILLEGAL = -902004;

    /**
     * Wall-clock time of the first timer start or send, where 0 means unset. It is only compared
     * with other currentTimeMillis readings, never with the elapsedRealtime stamps.
     */
    private long START_TIME = 0;
    /**
     * Set when a send begins, and cleared when the listener reports a result or when
     * checkRequestStatus finishes the wait. While it is set and the AppLog feature is off, further
     * sends are skipped.
     */
    private boolean isRequestingDeviceInfo;
    /**
     * elapsedRealtime at which the last attempt ended. It starts at 0, so the first
     * asyncRegisterDevice call is never delayed by MIN_REQUEST_INTERVAL.
     */
    private long lastRequestEndTime;

    private static volatile UnBlockedDeviceInfoFetcher sInstance;

    /**
     * Pending requests in arrival order, guarded by their own monitor. Timed-out entries are set
     * to null rather than removed, and the list is only emptied when success or a hard failure is
     * delivered.
     */
    private final List<AsyncRequestInfo> asyncRequestList = new LinkedList<>();
    /**
     * These two lists run in parallel, so index k of each describes the same timed-out request.
     * They are filled and drained within one processDidNotFetched pass.
     */
    private final List<GSDKDeviceInfoUpdateCallback> timeOutCallbackList = new LinkedList<>();
    private final List<Integer> timeoutRequestIndexList = new LinkedList<>();

    /**
     * Queued callbacks are posted through this handler whenever they are produced off the main
     * thread.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Bound to the looper of the thread that constructed the singleton; the delayed sends from
     * asyncRegisterDevice run there.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());

    /**
     * Created with 30000 and 500. Its deadline is stretched through addMillisInFuture whenever a
     * queued request needs more time than remains.
     */
    private final MutableCountdownTimer countdownTimer =
            new MutableCountdownTimer(30000L, 500L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false,
                            "abf9cc3dfa6fccbea8ebf49350da962c") != null) {
                        return;
                    }
                    log(Log.DEBUG,
                            "onTick: " + millisUntilFinished);
                    // A positive remaining time lets checkRequestStatus compare each request's own
                    // deadline against it.
                    checkRequestStatus(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                            "b5bb6e10442ebe2e209061ecb1e93ff6") != null) {
                        return;
                    }
                    log(Log.DEBUG, "onFinish");
                    // Passing 0 tells checkRequestStatus the wait is over, so every pending
                    // request without an id fails with a timeout.
                    checkRequestStatus(0);
                }
            };

    /**
     * Records which path triggered the last send: 1 for the foreground retry, 2 for
     * asyncRegisterDevice. It is stored as the did type when the listener reports success.
     */
    private int currentRequestType = 0;
    private final IDeviceInfoListener deviceInfoListener = new IDeviceInfoListener() {
        @Override
        public void loadSuccess(String did, String iid) {
            if (PatchProxy.proxy(new Object[]{did, iid}, this, changeQuickRedirect, false,
                    "4026694727a46932c7519a054f09d0dc") != null) {
                return;
            }
            log(Log.DEBUG,
                    "DeviceRegister request onDeviceInfoLoad, did: " + did + " iid: " + iid);
            // The type is recorded before the callbacks run, so callers that read it from
            // CoreModuleIniter see the path that produced this id.
            CoreModuleIniter.INSTANCE.setDidType(currentRequestType);
            // The timer is stopped before the queue is drained, so no later tick processes
            // requests that are about to be cleared.
            countdownTimer.cancel();
            processSuccessCallbacks(did, iid);
            // Stamping the end time lets the next asyncRegisterDevice enforce MIN_REQUEST_INTERVAL
            // from this moment.
            lastRequestEndTime = SystemClock.elapsedRealtime();
            isRequestingDeviceInfo = false;
            log(Log.DEBUG,
                    "DeviceRegister request onDeviceInfoLoad, lastRequestEndTime: " + lastRequestEndTime
                            + " isRequestingDeviceInfo: " + isRequestingDeviceInfo);
        }

        @Override
        public void loadFailed(String errorMsg) {
            if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false,
                    "e33b35f8b1b9b70796be19b9dce7c45a") != null) {
                return;
            }
            log(Log.ERROR, "DeviceRegister request onFailure");
            // A transient error leaves the timer and the queue untouched, so requests can still
            // succeed on a later tick or time out individually. Only a hard error fails them all
            // at once.
            if (!preProcessDeviceRegisterRequestFail(errorMsg)) {
                countdownTimer.cancel();
                processFailCallbacks(errorMsg);
            }
            // Runs for transient errors too, so a later call may send again after the interval
            // while the timer keeps polling.
            lastRequestEndTime = SystemClock.elapsedRealtime();
            isRequestingDeviceInfo = false;
            log(Log.ERROR, "DeviceRegister request onFailure, lastRequestEndTime: " + lastRequestEndTime
                    + " isRequestingDeviceInfo: " + isRequestingDeviceInfo);
        }
    };

    /**
     * Both services come from ModuleManager when the singleton is built; log falls back to
     * android.util.Log if the log service is null.
     */
    private final IGLogService iGLogService = ModuleManager.INSTANCE.getService(IGLogService.class);
    private final IMainInternalService iMainInternalService = ModuleManager.INSTANCE.getService(IMainInternalService.class);

    private UnBlockedDeviceInfoFetcher() {
    }

    public static UnBlockedDeviceInfoFetcher getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "42f1d96bdb1a4fd580992fea67af371d");
        if (result != null) {
            return (UnBlockedDeviceInfoFetcher) result.result;
        }
        // Double-checked locking on the class, with the volatile field making sure other threads
        // see a fully built instance.
        if (sInstance == null) {
            synchronized (UnBlockedDeviceInfoFetcher.class) {
                if (sInstance == null) {
                    sInstance = new UnBlockedDeviceInfoFetcher();
                }
            }
        }
        return sInstance;
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "b11c602c58140418fffe609b7ab0e823") != null) {
            return;
        }
        // A one-element array lets the observer's callbacks share a mutable flag. It starts false,
        // so the first ON_START after launch does not trigger a retry.
        final boolean[] background = new boolean[]{false};
        // Posting to the main looper lets init be called from any thread while the observer is
        // added on the main thread, which the lifecycle registry expects.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                        "103b27fc10e5b2436ad5517d2847c80e") != null) {
                    return;
                }
                ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_START)
                    void onForeground() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                                "6436bb0960853c844e7b01f79e7c5fb9") != null) {
                            return;
                        }
                        log(Log.DEBUG, "App onForeground");
                        // A retry only happens on a real return from the background (ON_STOP then
                        // ON_START) while no device id is known. It uses type 1 and does not
                        // enqueue any callback.
                        if (background[0] && TextUtils.isEmpty(getDeviceID())) {
                            sendAsyncRequest(1);
                        }
                        background[0] = false;
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                    void onBackground() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                                "792179da5b451b326574759c8d768e92") != null) {
                            return;
                        }
                        background[0] = true;
                        log(Log.DEBUG, "App onBackground");
                    }
                });
            }
        });
    }

    /**
     * Polled by the timer. If an id now exists, the whole queue succeeds and the attempt is marked
     * finished; otherwise deadlines are checked, and the attempt is only marked finished when the
     * timer has run out (argument 0).
     */
    private void checkRequestStatus(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false,
                "e46ac81800131cfc430c7ea9fcadfcb3") != null) {
            return;
        }
        String currentDid = getDeviceID();
        if (TextUtils.isEmpty(currentDid)) {
            processDidNotFetched(millisUntilFinished);
            if (millisUntilFinished == 0) {
                lastRequestEndTime = SystemClock.elapsedRealtime();
                isRequestingDeviceInfo = false;
            }
        } else {
            String currentIid = getInstallID();
            // Success is taken from the service's current ids, so it is delivered even if the
            // registration listener has not reported yet.
            processDidAlreadyFetched(currentDid, currentIid);
            lastRequestEndTime = SystemClock.elapsedRealtime();
            isRequestingDeviceInfo = false;
        }
    }

    private void processDidAlreadyFetched(String did, String iid) {
        if (PatchProxy.proxy(new Object[]{did, iid}, this, changeQuickRedirect, false,
                "9c19767e063a152ad76b92494b781499") != null) {
            return;
        }
        log(Log.DEBUG, "processDidAlreadyFetched, did: " + did + " iid: " + iid);
        countdownTimer.cancel();
        processSuccessCallbacks(did, iid);
    }

    private void processDidNotFetched(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false,
                "57525935d544dd3a4ac1b5fd6e5cdd9b") != null) {
            return;
        }
        log(Log.DEBUG, "processDidNotFetched: " + millisUntilFinished);
        // Held across the loop and processTimeoutCallbacks, so the indices recorded for timed-out
        // entries stay valid until those entries are nulled.
        synchronized (asyncRequestList) {
            for (int i = 0; i < asyncRequestList.size(); i++) {
                AsyncRequestInfo currentRequestInfo = asyncRequestList.get(i);
                if (currentRequestInfo != null) {
                    if (millisUntilFinished > 0) {
                        long requestStartTimeStamp = currentRequestInfo.getStartTimeStamp();
                        long requestTimeout = currentRequestInfo.getTimeout();
                        // For example, a request started at 10000 with timeout 5000, checked at
                        // 16000, has -1000 left and is collected as timed out.
                        long requestTimeoutMillisLeft =
                                (requestStartTimeStamp + requestTimeout) - SystemClock.elapsedRealtime();
                        log(Log.DEBUG,
                                "currentRequestInfo is requestStartTimeStamp: " + requestStartTimeStamp +
                                        " requestTimeout: " + requestTimeout + " requestTimeoutMillisLeft: " + requestTimeoutMillisLeft);
                        if (requestTimeoutMillisLeft <= 0) { // 大于 0 就说明该次请求的剩余时间只能等待下一次 countdownTimer 执行回调的时候
                            timeOutCallbackList.add(currentRequestInfo.getCallback());
                            timeoutRequestIndexList.add(i);
                            log(Log.DEBUG,
                                    "currentRequest is timeout, millisLeft: " + millisUntilFinished + " currentRequestIndex: " + i);
                        }
                        // For example, with 38000 left for a request but 20000 left on the timer,
                        // the timer is extended by 18000 so it does not finish before that
                        // request's deadline.
                        if (requestTimeoutMillisLeft > millisUntilFinished) {
                            // 新来的请求的定时器存活时间超过了当前计时器时间，则进行 countdownTimer 的更新
                            countdownTimer.addMillisInFuture(requestTimeoutMillisLeft - millisUntilFinished);
                            log(Log.DEBUG,
                                    "countdownTimer addMillisInFuture: " + (requestTimeoutMillisLeft - millisUntilFinished));
                        }
                    } else {
                        // Once the timer has finished, every non-null entry times out regardless
                        // of its own deadline.
                        timeOutCallbackList.add(currentRequestInfo.getCallback());
                        timeoutRequestIndexList.add(i);
                    }
                }
            }
            // This also runs when nothing was collected, in which case the loop is empty and only
            // the log line is written.
            processTimeoutCallbacks();
        }
    }

    private boolean isMainThread() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "c5ed8249e4a6b06619bfcb88a2803ce5");
        if (result != null) {
            return (Boolean) result.result;
        }
        // Compares the calling thread with the main looper's thread, so direct invocation only
        // happens when already on the UI thread.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    private void invokeSuccessCallbackInMainThread(final GSDKDeviceInfoUpdateCallback callback,
            final String did, final String iid) {
        if (PatchProxy.proxy(new Object[]{callback, did, iid}, this, changeQuickRedirect, false,
                "98aee5d9f6f89dd9447d4e65da6e1b67") != null) {
            return;
        }
        // On the main thread the callback runs synchronously; otherwise it is posted and runs
        // after the current main-thread work.
        if (isMainThread()) {
            callback.onSuccess(did, iid);
        } else {
            mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                            "13446a6d52907752021060bf96e7ca05") != null) {
                        return;
                    }
                    callback.onSuccess(did, iid);
                }
            });
        }
    }

    private void invokeFailCallbackInMainThread(final GSDKDeviceInfoUpdateCallback callback,
            final int errorCode, final String errorMsg) {
        if (PatchProxy.proxy(new Object[]{callback, new Integer(errorCode), errorMsg}, this, changeQuickRedirect,
                false, "93f18cba3005f72038878de8610060f0") != null) {
            return;
        }
        if (isMainThread()) {
            callback.onFail(errorCode, errorMsg);
        } else {
            mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                            "954ae15a4225e8951a5ab4ddec6847ec") != null) {
                        return;
                    }
                    callback.onFail(errorCode, errorMsg);
                }
            });
        }
    }

    private void processSuccessCallbacks(String did, String iid) {
        if (PatchProxy.proxy(new Object[]{did, iid}, this, changeQuickRedirect, false,
                "4c3a69d825fbd9a49e70e70919771f51") != null) {
            return;
        }
        log(Log.DEBUG,
                "DeviceRegister request success, did: " + did + " iid: " + iid);
        // Entries nulled by an earlier timeout are skipped, so a request that already failed by
        // timeout receives no success.
        synchronized (asyncRequestList) {
            for (int i = 0; i < asyncRequestList.size(); i++) {
                AsyncRequestInfo currentRequestInfo = asyncRequestList.get(i);
                if (currentRequestInfo != null) {
                    GSDKDeviceInfoUpdateCallback callback = currentRequestInfo.getCallback();
                    if (callback != null) {
                        invokeSuccessCallbackInMainThread(callback, did, iid);
                    }
                }
            }
            // Clearing the queue ends every pending request, so a later tick finds nothing and a
            // new fetch starts a fresh entry.
            asyncRequestList.clear();
        }
    }

    private void processTimeoutCallbacks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "0d81ff213289b52287c933a5d56af008") != null) {
            return;
        }
        log(Log.DEBUG, "processTimeoutCallbacks");
        for (int i = 0; i < timeOutCallbackList.size(); i++) {
            GSDKDeviceInfoUpdateCallback callback = timeOutCallbackList.get(i);
            if (callback != null) {
                invokeFailCallbackInMainThread(callback, DEVICE_INFO_TIMEOUT,
                        ERR_MSG_DEVICE_REGISTER_REQUEST_TIMEOUT);
            }
            // The index was recorded in the same pass under the same lock, so it still points at
            // the matching request.
            int currentRequestIndex = timeoutRequestIndexList.get(i);
            // The slot is set to null instead of removed, which keeps the positions of the other
            // entries unchanged for the rest of this loop.
            asyncRequestList.set(currentRequestIndex, null);
        }
        timeOutCallbackList.clear();
        timeoutRequestIndexList.clear();
    }

    private void processFailCallbacks(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false,
                "6423b082b970cfa8d924b7422111a7c4") != null) {
            return;
        }
        log(Log.DEBUG, "processFailCallbacks, errorMsg: " + errorMsg);
        synchronized (asyncRequestList) {
            // Every remaining request gets the same message from the registration error with code
            // DEVICE_INFO_FAIL; entries nulled by timeout are skipped.
            for (int i = 0; i < asyncRequestList.size(); i++) {
                AsyncRequestInfo currentRequestInfo = asyncRequestList.get(i);
                if (currentRequestInfo != null) {
                    GSDKDeviceInfoUpdateCallback callback = currentRequestInfo.getCallback();
                    if (callback != null) {
                        invokeFailCallbackInMainThread(callback, DEVICE_INFO_FAIL, errorMsg);
                    }
                }
            }
            asyncRequestList.clear();
        }
    }

    /**
     * An empty or null result from the internal service is treated throughout as "no device id
     * yet".
     */
    public String getDeviceID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "fc07ed1125d58d8b0e9d0a4a59fa9064");
        if (result != null) {
            return (String) result.result;
        }
        return iMainInternalService.getDeviceId();
    }

    private String getInstallID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "51d6234b865e70380c9c93929a4e37ae");
        if (result != null) {
            return (String) result.result;
        }
        return iMainInternalService.getInstallId();
    }

    private boolean isDRNoneBlockOpEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "cc38ed69424c8578a92c50741180a981");
        if (result != null) {
            return (Boolean) result.result;
        }
        // Reads the deviceRegisterOptimization flag from the SDK config; without it,
        // fetchDeviceInfo refuses to wait asynchronously.
        return iMainInternalService.getSdkConfig().deviceRegisterOptimization;
    }

    public void fetchDeviceInfo(long timeout, GSDKDeviceInfoUpdateCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Long(timeout), callback}, this, changeQuickRedirect, false,
                "3e41f0f9e1832ca853bf43c4416c0a2d") != null) {
            return;
        }
        log(Log.DEBUG, "fetchDeviceInfo, timeout: " + timeout);
        // With a null callback the call does nothing: no request is queued and no registration is
        // sent.
        if (callback == null) {
            log(Log.DEBUG, "fetchDeviceInfo, callback is null");
            return;
        }
        // 如果设备信息已经拉取到了，就直接回调成功
        String currentDid = getDeviceID();
        String currentIid = getInstallID();
        if (!TextUtils.isEmpty(currentDid)) {
            log(Log.DEBUG,
                    "fetchDeviceInfo callback success, did: " + currentDid + " iid: " + currentIid);
            // Called directly on the caller's thread, unlike queued callbacks, which are moved to
            // the main thread.
            callback.onSuccess(currentDid, currentIid);
        } else if (isDRNoneBlockOpEnable()) {
            asyncRegisterDevice(timeout, callback);
        } else {
            log(Log.ERROR, ERR_MSG_DEVICE_REGISTER_OPTIMIZATION_NOT_ENAbLE);
            // This failure is also delivered synchronously, without touching the timer or the
            // queue.
            callback.onFail(DEVICE_INFO_ILLEGAL, ERR_MSG_DEVICE_REGISTER_OPTIMIZATION_NOT_ENAbLE);
        }
    }

    public void asyncRegisterDevice(long timeout, GSDKDeviceInfoUpdateCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Long(timeout), callback}, this, changeQuickRedirect, false,
                "aef8a9e6120a65e8c46ee9aa7195223a") != null) {
            return;
        }
        log(Log.DEBUG, "asyncRegisterDevice, timeout: " + timeout);

        // 超时时间过短时，立即按当前结果回调
        if (timeout < 100) {
            // For example, a timeout of 50 never starts the timer or queues anything; it answers
            // with the current id or fails with DEVICE_INFO_TIMEOUT.
            if (TextUtils.isEmpty(getDeviceID())) {
                log(Log.DEBUG,
                        "asyncRegisterDevice, callback onFail errorMsg: " + ERR_MSG_DEVICE_REGISTER_REQUEST_TIMEOUT);
                callback.onFail(DEVICE_INFO_TIMEOUT, ERR_MSG_DEVICE_REGISTER_REQUEST_TIMEOUT);
            } else {
                log(Log.DEBUG,
                        "asyncRegisterDevice, callback onSuccess did: " + getDeviceID());
                callback.onSuccess(getDeviceID(), getInstallID());
            }
            return;
        }

        // Only one timer serves all requests. The first request starts it with its built-in
        // deadline, and later requests extend it.
        if (!countdownTimer.isRunning()) {
            countdownTimer.start();

            // START_TIME is set only once, so the network-unavailable window is measured from the
            // first attempt.
            if (START_TIME == 0) {
                START_TIME = System.currentTimeMillis();
            }
            log(Log.DEBUG, "asyncRegisterDevice, countdownTimer start");
        } else {
            // The running timer may finish before the next tick, so it is extended to cover this
            // request's own timeout.
            countdownTimer.addMillisInFuture(timeout);
            log(Log.DEBUG, "asyncRegisterDevice, countdownTimer addMillisInFuture: " + timeout);
        }

        synchronized (asyncRequestList) {
            // 记录请求，无论成功或者失败都会处理该请求的 callback
            long requestStartTimestamp = SystemClock.elapsedRealtime();
            asyncRequestList.add(new AsyncRequestInfo(requestStartTimestamp, timeout, callback));
            log(Log.DEBUG,
                    "asyncRequestList add AsyncRequestInfo, requestStartTimestamp: " + requestStartTimestamp
                            + " timeout: " + timeout);
            // 接下来就是去发送设备注册请求了，为了防止短期内多次重试，有一个最小的时间间隔。
            long millisSinceLastTryRequest = SystemClock.elapsedRealtime() - lastRequestEndTime;
            // For example, if the last attempt ended 400 ms ago, delayMillis is 1000 - 400 = 600
            // and the send runs 600 ms later. If the gap is 1000 ms or more, the send happens at
            // once.
            long delayMillis = MIN_REQUEST_INTERVAL - millisSinceLastTryRequest;
            if (delayMillis > 0) {
                log(Log.DEBUG, "sendAsyncRequest " + delayMillis + " ms later");
                // Each delayed call posts its own runnable, and the isRequestingDeviceInfo check
                // in sendAsyncRequest skips overlapping sends unless the AppLog feature is
                // enabled.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                                "354371b581d4a37cc26c04f7808faaad") != null) {
                            return;
                        }
                        sendAsyncRequest(2);
                    }
                }, delayMillis);
            } else {
                log(Log.DEBUG, "sendAsyncRequest now");
                sendAsyncRequest(2);
            }
        }
    }

    public void sendAsyncRequest(int didType) {
        if (PatchProxy.proxy(new Object[]{new Integer(didType)}, this, changeQuickRedirect, false,
                "521c88b192e62246231e009948b36f33") != null) {
            return;
        }
        // With the AppLog feature enabled, a new registration is triggered even while one is in
        // flight.
        if (isRequestingDeviceInfo && !AppLogHelper.INSTANCE.isFeatureEnabled()) {
            log(Log.DEBUG, "sendAsyncRequest, isRequestingDeviceInfo");
        } else {
            // Type and flag are set before DeviceInfoHelper is called, so a listener result
            // reported synchronously still sees them.
            currentRequestType = didType;
            isRequestingDeviceInfo = true;
            // The outcome arrives through deviceInfoListener, which either drains the queue or
            // leaves it to the timer.
            DeviceInfoHelper.tryUpdateDeviceId(deviceInfoListener);
            long nowTime = System.currentTimeMillis();
            if (START_TIME == 0) {
                START_TIME = nowTime;
            }
            log(Log.ERROR, "sendAsyncRequest");
        }
    }

    /***
     * 对注册失败回调进行预处理
     * @param errorMsg
     * @return true 表示只是一次 warning，不是真正的注册失败，我们应该继续 countdown 等待时间结束
     */
    private boolean preProcessDeviceRegisterRequestFail(String errorMsg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false,
                "9b230e50bc02ce83cd5e4c0e41dfb260");
        if (result != null) {
            return (Boolean) result.result;
        }
        // An empty message is replaced, so it falls into the default case and counts as a hard
        // failure.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "DeviceRegister unknown fail";
        }
        log(Log.ERROR, "preProcessDeviceRegisterRequestFail, errorMsg: " + errorMsg);
        // The switch compares the whole string, so only exact matches with the constants above
        // count as transient.
        switch (errorMsg) {
            case ERR_MSG_DEVICE_REGISTER_NOT_INIT:
            case ERR_MGG_DEVICE_ID_IS_LOADING:
            case ERR_MSG_APP_LOG_NOT_INIT:
            case ERR_MSG_LOADING_APP_LOG_ONLINE_CONFIG:
                return true;
            case ERR_MSG_NETWORK_NOT_AVAILABLE:
                long nowTime = System.currentTimeMillis();
                if (START_TIME == 0) {
                    START_TIME = nowTime;
                }
                // For example, with START_TIME at 1000 and now at 31000, 30000 ms have passed, so
                // the timeout event is sent and false makes the failure final.
                long timeConsume = nowTime - START_TIME;
                if (timeConsume >= 30000) {
                    BaseModuleIniter.INSTANCE.sendTimeoutEvent();
                    return false;
                }
                return true;
            default:
                return false;
        }
    }

    private void log(int level, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(level), msg}, this, changeQuickRedirect, false,
                "443271435be1972bcf0411c4f18e167b") != null) {
            return;
        }
        // Only DEBUG and ERROR are written; any other level is silently dropped.
        switch (level) {
            case Log.DEBUG:
                if (iGLogService != null) {
                    iGLogService.d(GSDK_INIT_TAG, msg);
                } else {
                    Log.d(GSDK_INIT_TAG, msg);
                }
                break;
            case Log.ERROR:
                if (iGLogService != null) {
                    iGLogService.e(GSDK_INIT_TAG, msg);
                } else {
                    Log.e(GSDK_INIT_TAG, msg);
                }
                break;
            default:
        }
    }
}
