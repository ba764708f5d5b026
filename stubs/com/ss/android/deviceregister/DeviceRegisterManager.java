/*
 * Stand-in for the outside device-register library (com.ss.android.deviceregister
 * .DeviceRegisterManager), started by the analytics stand-in's TeaAgent.init. It assigns the
 * device id and install id once and keeps them on the device, in the SharedPreferences
 * "device_register" (keys "device_id", "install_id") of the context given at start; no server is
 * called. A start first loads the kept ids (listeners: onDidLoadLocally(found)); with none kept it
 * registers, which needs a network connection: with one it assigns new ids
 * (onDeviceRegistrationInfoChanged(did, iid)); without, it reports the failed attempt
 * (onRemoteConfigUpdate(false, true)) and tries again when the connection comes back or when
 * tryUpdate asks. The work runs on a background thread; listeners and callbacks are told on the
 * main thread.
 */
package com.ss.android.deviceregister;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class DeviceRegisterManager {

    /** Told of the device ids: loaded from the device, newly assigned, or a failed registration. */
    public interface a_2 {
        void onDeviceRegistrationInfoChanged(String did, String iid);

        void onRemoteConfigUpdate(boolean success, boolean noPreviousDid);

        void onDidLoadLocally(boolean success);
    }

    /** Answer of one id update: the failure, or the ids. */
    public interface b {
        void a(Throwable error);

        void a(String did, String iid);
    }

    private static final String PREFS = "device_register";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<a_2> sListeners = new CopyOnWriteArrayList<>();
    private static final List<b> sWaiting = new ArrayList<>();
    private static final CountDownLatch sFirstAnswer = new CountDownLatch(1);
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "device-register");
        thread.setDaemon(true);
        return thread;
    });
    private static Handler sMain;
    private static volatile Context sContext;
    private static volatile String sDid = "";
    private static volatile String sIid = "";
    private static volatile String sOpenUdid;
    private static volatile boolean sNewUser;
    private static volatile boolean sCheckSensitiveApi;
    private static volatile boolean sSharedStorageRead;
    private static volatile boolean sSharedStorageWrite;
    private static volatile j sAdIdConfig;

    private DeviceRegisterManager() {
    }

    public static void addOnDeviceConfigUpdateListener(a_2 listener) {
        sListeners.add(listener);
    }

    public static void setSharedStorageConfig(boolean read, boolean write) {
        sSharedStorageRead = read;
        sSharedStorageWrite = write;
    }

    /** While on, no device identifier (such as ANDROID_ID) is read. */
    public static void checkPermissionBeforeCallSensitiveApi(boolean check) {
        sCheckSensitiveApi = check;
    }

    public static void setAdIdConfig(j config) {
        sAdIdConfig = config;
    }

    /** Starts once: loads the kept ids, or registers. */
    public static synchronized void init(Context context) {
        if (sContext != null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sContext = app;
        sMain = new Handler(Looper.getMainLooper());
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (sDid.isEmpty() && isConnected()) {
                    WORKER.execute(DeviceRegisterManager::register);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        WORKER.execute(() -> {
            SharedPreferences prefs = prefs();
            String did = prefs.getString("device_id", "");
            String iid = prefs.getString("install_id", "");
            boolean kept = !TextUtils.isEmpty(did) && !TextUtils.isEmpty(iid);
            if (kept) {
                sDid = did;
                sIid = iid;
            }
            tell(listener -> listener.onDidLoadLocally(kept));
            if (kept) {
                answerWaiting(null);
            } else {
                register();
            }
        });
    }

    public static String getDeviceId() {
        return sDid;
    }

    public static String getInstallId() {
        return sIid;
    }

    /** True when this run assigned the ids (a new install). */
    public static boolean isNewUser() {
        return sNewUser;
    }

    /** The open UDID: ANDROID_ID unless sensitive APIs are checked or it is absent, else an id kept on the device. */
    public static synchronized String getOpenUdid() {
        if (sOpenUdid != null) {
            return sOpenUdid;
        }
        Context context = sContext;
        if (context == null) {
            return "";
        }
        String id = sCheckSensitiveApi ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences prefs = prefs();
            id = prefs.getString("openudid", "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                prefs.edit().putString("openudid", id).apply();
            }
        }
        sOpenUdid = id;
        return id;
    }

    /** Answers the ids, registering first when there are none yet. */
    public static void tryUpdate(b callback) {
        if (sContext == null) {
            post(() -> callback.a(new IllegalStateException("device register not started")));
            return;
        }
        WORKER.execute(() -> {
            if (!sDid.isEmpty()) {
                String did = sDid;
                String iid = sIid;
                post(() -> callback.a(did, iid));
                return;
            }
            synchronized (sWaiting) {
                sWaiting.add(callback);
            }
            register();
        });
    }

    /** Blocks until the first load or registration attempt has answered, at most timeoutMs. */
    public static void awaitFirstAnswer(long timeoutMs) {
        try {
            sFirstAnswer.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void register() {
        if (!sDid.isEmpty()) {
            answerWaiting(null);
            return;
        }
        if (!isConnected()) {
            tell(listener -> listener.onRemoteConfigUpdate(false, true));
            answerWaiting(new IOException("no network connection for device registration"));
            return;
        }
        String did = newId();
        String iid = newId();
        prefs().edit().putString("device_id", did).putString("install_id", iid).apply();
        sDid = did;
        sIid = iid;
        sNewUser = true;
        tell(listener -> listener.onDeviceRegistrationInfoChanged(did, iid));
        answerWaiting(null);
    }

    private static void answerWaiting(Throwable error) {
        sFirstAnswer.countDown();
        List<b> waiting;
        synchronized (sWaiting) {
            waiting = new ArrayList<>(sWaiting);
            sWaiting.clear();
        }
        String did = sDid;
        String iid = sIid;
        for (b callback : waiting) {
            post(() -> {
                if (error != null) {
                    callback.a(error);
                } else {
                    callback.a(did, iid);
                }
            });
        }
    }

    private static void tell(Consumer<a_2> call) {
        for (a_2 listener : sListeners) {
            post(() -> call.accept(listener));
        }
    }

    private static void post(Runnable runnable) {
        Handler main = sMain;
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(runnable);
    }

    private static SharedPreferences prefs() {
        return sContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A 19-digit decimal id. */
    private static String newId() {
        return String.valueOf(1_000_000_000_000_000_000L + Math.floorMod(RANDOM.nextLong(), 8_000_000_000_000_000_000L));
    }
}
