package com.bytedance.ttgame.core.monitor;

import android.content.Context;

/**
 * The monitor hook handed to the network library at start-up (NetworkIniter), for the library to
 * report its requests to. The stand-in network library reports none.
 */
public class TTNetMonitorHook {

    public TTNetMonitorHook(Context context) {
    }
}
