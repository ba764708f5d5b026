package com.bytedance.ttgame.core.init;

/**
 * Told when the app comes to the foreground, goes to the background, or its last activity is
 * destroyed. By default the first two are reported through isForeground.
 */
public interface LifecycleListener {
    default void onForground() {
        isForeground(true);
    }

    default void onBackground() {
        isForeground(false);
    }

    default void onAppQuit() {
    }

    default void isForeground(boolean isForeground) {
    }
}
