package com.bytedance.ttgame.sdk.module.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

/**
 * Which process the SDK runs in. The main process is the one named after the package, unless the
 * host names another with changeMainRunningProcessName.
 */
public class ProcessUtils {
    private static volatile String sProcessName;
    private static volatile String sMainProcessName;

    public static void changeMainRunningProcessName(String mainProcessName) {
        sMainProcessName = mainProcessName;
    }

    public static boolean isInMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        String mainProcessName = TextUtils.isEmpty(sMainProcessName) ? context.getPackageName() : sMainProcessName;
        return TextUtils.equals(mainProcessName, getProcessName(context));
    }

    public static String getProcessName(Context context) {
        if (sProcessName != null) {
            return sProcessName;
        }
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        if (TextUtils.isEmpty(name) && context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(name) && context != null) {
            // A process whose name cannot be read is taken for the main one.
            name = context.getPackageName();
        }
        sProcessName = name;
        return name;
    }
}
