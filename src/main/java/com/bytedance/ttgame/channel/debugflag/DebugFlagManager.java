package com.bytedance.ttgame.channel.debugflag;

import android.content.Context;

/**
 * Turns the SDK's debug mode on or off for later launches too: the flag "debug_flag_open" in the
 * "shared_prefs_doraemon" preferences, which the core reads as debug when the config does not say
 * so itself.
 */
public class DebugFlagManager {
    private static final String SP_NAME = "shared_prefs_doraemon";
    private static final String KEY_DEBUG_FLAG_OPEN = "debug_flag_open";
    private static final DebugFlagManager INSTANCE = new DebugFlagManager();

    public static DebugFlagManager get() {
        return INSTANCE;
    }

    public void startDebug(Context context) {
        setFlag(context, true);
    }

    public void stopDebug(Context context) {
        setFlag(context, false);
    }

    private void setFlag(Context context, boolean open) {
        if (context != null) {
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_DEBUG_FLAG_OPEN, open).apply();
        }
    }
}
