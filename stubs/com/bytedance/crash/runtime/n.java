/*
 * Stand-in for the outside crash SDK's worker (com.bytedance.crash.runtime.n, an obfuscated name):
 * b() answers the worker, a(runnable) runs the work on its background thread.
 */
package com.bytedance.crash.runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class n {
    private static final n INSTANCE = new n();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "npth-worker");
        thread.setDaemon(true);
        return thread;
    });

    private n() {
    }

    public static n b() {
        return INSTANCE;
    }

    public void a(Runnable runnable) {
        executor.execute(runnable);
    }
}
