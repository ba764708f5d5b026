package com.bytedance.ttgame.library.luffy.db;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fires once, on the main thread, when LuffyManager has loaded its stored settings. A listener
 * added after that is told at once.
 */
public class SingleLiveEvent {

    public interface Listener {
        void onChanged();
    }

    private static final List<Listener> sListeners = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean sFired;

    public static void addListener(Listener listener) {
        boolean fired;
        synchronized (SingleLiveEvent.class) {
            fired = sFired;
            if (!fired) {
                sListeners.add(listener);
            }
        }
        if (fired) {
            MAIN.post(listener::onChanged);
        }
    }

    public static void fire() {
        List<Listener> listeners;
        synchronized (SingleLiveEvent.class) {
            if (sFired) {
                return;
            }
            sFired = true;
            listeners = new ArrayList<>(sListeners);
            sListeners.clear();
        }
        MAIN.post(() -> {
            for (Listener listener : listeners) {
                listener.onChanged();
            }
        });
    }
}
