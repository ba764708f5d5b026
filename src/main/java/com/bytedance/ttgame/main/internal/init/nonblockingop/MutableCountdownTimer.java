package com.bytedance.ttgame.main.internal.init.nonblockingop;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread, like the framework's CountDownTimer, whose end can be pushed
 * back while it runs (addMillisInFuture).
 */
public abstract class MutableCountdownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean running;

    public MutableCountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized MutableCountdownTimer start() {
        handler.removeCallbacks(tick);
        running = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public final synchronized void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public final synchronized boolean isRunning() {
        return running;
    }

    /** Moves the end of a running countdown later by millis. */
    public final synchronized void addMillisInFuture(long millis) {
        if (running && millis > 0) {
            stopTimeInFuture += millis;
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (MutableCountdownTimer.this) {
                if (!running) {
                    return;
                }
                long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    running = false;
                    onFinish();
                    return;
                }
                onTick(millisLeft);
                if (running) {
                    handler.postDelayed(this, Math.min(countDownInterval, Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime())));
                }
            }
        }
    };
}
