/*
 * Stand-in for the outside APM collector's native loader hook (com.bytedance.monitor.collector.m,
 * an obfuscated name): a(loader) sets the loader the collector would load its native libraries
 * with (m.a_2.a(name)); this stand-in has none to load.
 */
package com.bytedance.monitor.collector;

public final class m {
    private static volatile a_2 sLoader;

    /** Loads one native library by name. */
    public interface a_2 {
        void a(String libName);
    }

    private m() {
    }

    public static void a(a_2 loader) {
        sLoader = loader;
    }
}
