/*
 * Stand-in for the outside crash-guard framework's plugin (com.bytedance.platform.godzilla.plugin
 * .e, an obfuscated name): d() the plugin's name; g() whether it guards uncaught exceptions once
 * started; a(thread, throwable) is offered an uncaught exception and answers true to absorb it.
 */
package com.bytedance.platform.godzilla.plugin;

public abstract class e {
    public abstract String d();

    public boolean g() {
        return false;
    }

    public boolean a(Thread thread, Throwable throwable) {
        return false;
    }
}
