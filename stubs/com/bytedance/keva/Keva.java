/*
 * Stand-in for the outside key-value store (com.bytedance.keva.Keva): a named repo kept in the
 * SharedPreferences "keva_<name>" of the context given to KevaBuilder. The mode argument of getRepo
 * (single or multi process) does not change where values go.
 */
package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class Keva {
    private final SharedPreferences prefs;

    private Keva(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static Keva getRepo(String name, int mode) {
        Context context = KevaBuilder.getInstance().context;
        if (context == null) {
            throw new IllegalStateException("KevaBuilder.setContext must come first");
        }
        return new Keva(context.getSharedPreferences("keva_" + name, Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void storeInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** Stored for the next start; this stand-in keeps no separate memory copy, so it is read back at once too. */
    public void storeStringJustDisk(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int count() {
        return prefs.getAll().size();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }
}
