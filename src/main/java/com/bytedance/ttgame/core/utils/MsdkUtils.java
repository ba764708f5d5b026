package com.bytedance.ttgame.core.utils;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;

/**
 * Headers that tell the analytics side which process of the game reported: its name and whether
 * it is the main one.
 */
public class MsdkUtils {
    private static volatile String sProcessName = "";
    private static volatile boolean sMainProcess = true;

    public static void init(Context context) {
        sProcessName = ProcessUtils.getProcessName(context);
        sMainProcess = ProcessUtils.isInMainProcess(context);
    }

    public static void putMsdkParams(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.putString("process_name", sProcessName);
        bundle.putInt("is_main_process", sMainProcess ? 1 : 0);
    }
}
