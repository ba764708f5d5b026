package com.bytedance.ttgame.glog.lib;

import android.util.Log;

import com.bytedance.ttgame.glog.api.GLogConfig;
import com.bytedance.ttgame.glog.api.IGLogUploadCallback;
import com.ss.android.agilelogger.ALog;
import com.ss.android.agilelogger.ALogConfig;

import java.io.File;
import java.util.List;

/**
 * The SDK's log writer over ALog: after init, each line at or above the configured level goes to
 * the ALog files in "glog" under the app's files directory (when the config's file switch,
 * enableI18n, is on) and, in debug, to logcat. Lines before init are dropped.
 */
public class GLogImpl {
    private volatile GLogConfig config;
    private volatile String logDirPath = "";

    public void init(GLogConfig config) {
        logDirPath = new File(config.getContext().getFilesDir(), "glog").getAbsolutePath();
        ALog.init(new ALogConfig(logDirPath));
        this.config = config;
    }

    public String getLogDirPath() {
        return logDirPath;
    }

    /** Writes the buffered lines out, so a cloud collection reads them from the files. */
    public void cloudCollect(String scene, long start, long end) {
        ALog.asyncFlush();
    }

    /** Answers the log files written between start and end (seconds). */
    public void activeUploadLog(long start, long end, String scene, IGLogUploadCallback callback) {
        ALog.asyncFlush();
        List<String> files = ALog.getALogFiles(start, end);
        if (callback != null) {
            callback.onCallback(!files.isEmpty(), files.size());
        }
    }

    public void v(String tag, String msg) {
        println(Log.VERBOSE, tag, msg, false);
    }

    public void d(String tag, String msg) {
        println(Log.DEBUG, tag, msg, false);
    }

    public void i(String tag, String msg) {
        println(Log.INFO, tag, msg, false);
    }

    public void w(String tag, String msg) {
        println(Log.WARN, tag, msg, false);
    }

    public void w(String tag, String msg, Throwable tr) {
        println(Log.WARN, tag, msg + '\n' + Log.getStackTraceString(tr), false);
    }

    public void w(String tag, Throwable tr) {
        println(Log.WARN, tag, Log.getStackTraceString(tr), false);
    }

    public void e(String tag, String msg) {
        println(Log.ERROR, tag, msg, false);
    }

    public void e(String tag, String msg, Throwable tr) {
        println(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(tr), false);
    }

    public void e(String tag, Throwable tr) {
        println(Log.ERROR, tag, Log.getStackTraceString(tr), false);
    }

    /** A header line: written whatever the configured level. */
    public void header(int priority, String tag, String msg) {
        println(priority, tag, msg, true);
    }

    private void println(int priority, String tag, String msg, boolean anyLevel) {
        GLogConfig current = config;
        if (current == null || (!anyLevel && priority < current.getLevel())) {
            return;
        }
        if (current.isDebug()) {
            Log.println(priority, tag, msg);
        }
        if (current.isEnableI18n()) {
            switch (priority) {
                case Log.ERROR:
                case Log.ASSERT:
                    ALog.e(tag, msg);
                    break;
                case Log.WARN:
                    ALog.w(tag, msg);
                    break;
                case Log.INFO:
                    ALog.i(tag, msg);
                    break;
                default:
                    ALog.d(tag, msg);
                    break;
            }
        }
    }
}
