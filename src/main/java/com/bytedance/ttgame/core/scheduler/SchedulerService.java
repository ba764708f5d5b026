package com.bytedance.ttgame.core.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK's threads. getExecutor takes a type: 0 default pool, 1 background pool, 2 serial (one
 * task after another), 3 the main thread, 4 the main thread when it is idle.
 */
public class SchedulerService {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_BACKGROUND = 1;
    public static final int TYPE_SERIAL = 2;
    public static final int TYPE_MAIN = 3;
    public static final int TYPE_IDLE = 4;

    private static volatile SchedulerService sInstance;

    private final ExecutorService defaultExecutor;
    private final ExecutorService backgroundExecutor;
    private final ExecutorService serialExecutor;
    private final ExecutorService mainExecutor = new MainThreadExecutor(false);
    private final ExecutorService idleExecutor = new MainThreadExecutor(true);
    private final ScheduledExecutorService scheduledExecutor;

    public static SchedulerService getInstance() {
        if (sInstance == null) {
            synchronized (SchedulerService.class) {
                if (sInstance == null) {
                    sInstance = new SchedulerService();
                }
            }
        }
        return sInstance;
    }

    private SchedulerService() {
        int cpus = Math.max(2, Runtime.getRuntime().availableProcessors());
        defaultExecutor = Executors.newFixedThreadPool(cpus, factory("gsdk-default"));
        backgroundExecutor = Executors.newCachedThreadPool(factory("gsdk-background"));
        serialExecutor = Executors.newSingleThreadExecutor(factory("gsdk-serial"));
        scheduledExecutor = Executors.newScheduledThreadPool(1, factory("gsdk-scheduled"));
    }

    public ExecutorService getExecutor(int type) {
        switch (type) {
            case TYPE_BACKGROUND:
                return backgroundExecutor;
            case TYPE_SERIAL:
                return serialExecutor;
            case TYPE_MAIN:
                return mainExecutor;
            case TYPE_IDLE:
                return idleExecutor;
            case TYPE_DEFAULT:
            default:
                return defaultExecutor;
        }
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    private static ThreadFactory factory(String name) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    /** Runs tasks on the main thread, at once or when its queue is idle. It cannot be shut down. */
    private static final class MainThreadExecutor extends AbstractExecutorService {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final boolean whenIdle;

        MainThreadExecutor(boolean whenIdle) {
            this.whenIdle = whenIdle;
        }

        @Override
        public void execute(Runnable command) {
            if (whenIdle) {
                handler.post(() -> Looper.myQueue().addIdleHandler(() -> {
                    command.run();
                    return false;
                }));
            } else {
                handler.post(command);
            }
        }

        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return false;
        }
    }
}
