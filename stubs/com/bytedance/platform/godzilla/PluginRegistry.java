/*
 * Stand-in for the outside crash-guard framework's plugin registry (package com.bytedance.platform
 * .godzilla; the SDK's callers name no registry class, so this one has a plain name). register adds
 * a plugin; start() starts the registered plugins and installs the uncaught-exception handler: an
 * uncaught exception is offered (handle) to each started plugin whose g() is true, in registration
 * order; the first that answers true absorbs it (the thread ends without the app crashing),
 * otherwise it goes on to the handler that was there before.
 */
package com.bytedance.platform.godzilla;

import com.bytedance.platform.godzilla.common.k;
import com.bytedance.platform.godzilla.plugin.e;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginRegistry {
    private static final List<e> PLUGINS = new CopyOnWriteArrayList<>();
    private static final List<e> STARTED = new CopyOnWriteArrayList<>();
    private static Thread.UncaughtExceptionHandler sPrevious;
    private static boolean sInstalled;

    private PluginRegistry() {
    }

    public static void register(e plugin) {
        PLUGINS.add(plugin);
    }

    public static List<e> getPlugins() {
        return new ArrayList<>(PLUGINS);
    }

    public static synchronized void start() {
        for (e plugin : PLUGINS) {
            if (!STARTED.contains(plugin)) {
                STARTED.add(plugin);
                k.d(plugin.d(), "started");
            }
        }
        if (!sInstalled) {
            sInstalled = true;
            sPrevious = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                if (!handle(thread, throwable) && sPrevious != null) {
                    sPrevious.uncaughtException(thread, throwable);
                }
            });
        }
    }

    /** Offers an uncaught exception to the started guarding plugins; true when one absorbed it. */
    public static boolean handle(Thread thread, Throwable throwable) {
        for (e plugin : STARTED) {
            if (plugin.g()) {
                try {
                    if (plugin.a(thread, throwable)) {
                        k.a(plugin.d(), "absorbed " + throwable);
                        return true;
                    }
                } catch (Throwable t) {
                    k.a(plugin.d(), "failed on " + throwable + ": " + t);
                }
            }
        }
        return false;
    }
}
