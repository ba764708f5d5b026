package com.bytedance.ttgame.library.boot_manager;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;

/**
 * Runs the modules' boot tasks when the SDK's start reaches the triggers they wait for. Each task
 * runs once. Tasks named in the settings' serial list run one after another on the serial
 * executor, tasks waiting for the main activity run when the main thread is idle, the rest on the
 * main thread; downgraded, every task runs at once on the thread that fires its trigger.
 */
public class BootManager {
    public static final int TRIGGER_INIT = 1;
    public static final int TRIGGER_DID_READY = 2;
    public static final int TRIGGER_MAIN_ACTIVITY_CREATED = 4;
    public static final int TRIGGER_ATTACH_BASE_CONTEXT = 8;
    public static final int TRIGGER_DID_IID_READY = 16;
    public static final int TRIGGER_AFTER_LIFECYCLE_READY = 32;

    private static final String TAG = "BootManager";
    /** The boot tasks of the SDK's modules; those whose module is not linked in are skipped. */
    private static final String[] BOOT_TASK_CLASSES = {
            "com.bytedance.ttgame.module.advertisement.Task",
            "com.bytedance.ttgame.module.abtest.Task",
            "com.bytedance.ttgame.module.godzilla.Task",
            "com.bytedance.ttgame.module.gameinfo.Task",
    };

    private static volatile BootManager sInstance;

    private BootConfig config;
    private boolean loadAppModuleFg;
    private final List<String> serialLoadList = new ArrayList<>();
    private final List<BootTask> pendingTasks = new ArrayList<>();
    private int firedTriggers;
    private String limitSubProcessName;

    public static BootManager getInstance() {
        if (sInstance == null) {
            synchronized (BootManager.class) {
                if (sInstance == null) {
                    sInstance = new BootManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * serialLoadList names the tasks (class name or module package segment) to run serially; it
     * applies only when loadAppModuleFg is set.
     */
    public synchronized void config(BootConfig config, boolean loadAppModuleFg, JSONArray serialLoadList) {
        this.config = config;
        this.loadAppModuleFg = loadAppModuleFg;
        this.serialLoadList.clear();
        if (serialLoadList != null) {
            for (int i = 0; i < serialLoadList.length(); i++) {
                String name = serialLoadList.optString(i);
                if (!name.isEmpty()) {
                    this.serialLoadList.add(name);
                }
            }
        }
    }

    /** Creates the boot tasks present; tasks whose trigger already fired run at once. */
    public void loadBootTasks() {
        List<BootTask> loaded = new ArrayList<>();
        BootConfig current;
        synchronized (this) {
            current = config;
        }
        if (current == null) {
            Log.w(TAG, "loadBootTasks before config, nothing loaded");
            return;
        }
        SubModuleContext subModuleContext = new SubModuleContext(
                current.context == null ? null : current.context.getApplicationContext(), current.sdkConfig);
        for (String className : BOOT_TASK_CLASSES) {
            try {
                Class<?> clazz = Class.forName(className);
                loaded.add((BootTask) clazz.getConstructor(SubModuleContext.class).newInstance(subModuleContext));
            } catch (ClassNotFoundException e) {
                // the module is not part of this build
            } catch (Throwable e) {
                Log.e(TAG, "load boot task " + className + " failed", e);
            }
        }
        int fired;
        synchronized (this) {
            pendingTasks.addAll(loaded);
            fired = firedTriggers;
        }
        if (fired != 0) {
            dispatch(fired);
        }
    }

    public void onTrigger(int trigger) {
        synchronized (this) {
            firedTriggers |= trigger;
        }
        dispatch(trigger);
    }

    /** In this trimmed sub-process only the tasks that run there are started. */
    public synchronized void setLimitSubProcessName(String subProcessName) {
        limitSubProcessName = subProcessName;
    }

    private void dispatch(int trigger) {
        List<BootTask> ready = new ArrayList<>();
        BootConfig current;
        synchronized (this) {
            current = config;
            Iterator<BootTask> it = pendingTasks.iterator();
            while (it.hasNext()) {
                BootTask task = it.next();
                if ((task.triggerOn() & trigger) == 0) {
                    continue;
                }
                it.remove();
                if (limitSubProcessName == null || task.runInSubProcess(limitSubProcessName)) {
                    ready.add(task);
                }
            }
        }
        for (BootTask task : ready) {
            ExecutorService executor = executorFor(current, task);
            if (executor == null) {
                run(current, task, trigger);
            } else {
                executor.execute(() -> run(current, task, trigger));
            }
        }
    }

    private ExecutorService executorFor(BootConfig current, BootTask task) {
        if (current == null || current.downgrade) {
            return null;
        }
        if (loadAppModuleFg && isSerial(task)) {
            return current.serialExecutor;
        }
        if ((task.triggerOn() & TRIGGER_MAIN_ACTIVITY_CREATED) != 0) {
            return current.idleExecutor;
        }
        return current.mainExecutor;
    }

    private synchronized boolean isSerial(BootTask task) {
        String name = task.getName();
        for (String entry : serialLoadList) {
            if (entry.equals(name) || name.contains("." + entry + ".")) {
                return true;
            }
        }
        return false;
    }

    private void run(BootConfig current, BootTask task, int trigger) {
        long time = System.currentTimeMillis();
        long start = SystemClock.uptimeMillis();
        try {
            task.init();
        } catch (Throwable e) {
            Log.e(TAG, "boot task " + task.getName() + " failed", e);
        }
        long cost = SystemClock.uptimeMillis() - start;
        if (current != null && current.taskMonitor != null) {
            current.taskMonitor.onTaskRun(task.getName(), cost, time, trigger);
        }
    }
}
