/*
 * Stand-in for the outside file log library (com.ss.android.agilelogger.ALog). Started with
 * init(ALogConfig) (its directory is created), it writes each line ("time level tag: message") to
 * a file "<start seconds>.alog" of that directory, one file per start; lines before a start are
 * dropped. Writes are buffered: asyncFlush() writes the buffer out on a background thread.
 * getALogFiles(start, end) (seconds) answers the paths of the files whose span (name to last write)
 * meets that range.
 */
package com.ss.android.agilelogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ALog {
    public static volatile ALogConfig sConfig;

    private static final ExecutorService FLUSHER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "alog-flush");
        thread.setDaemon(true);
        return thread;
    });
    private static BufferedWriter sWriter;

    private ALog() {
    }

    public static synchronized void init(ALogConfig config) {
        if (sConfig != null) {
            return;
        }
        File dir = new File(config.getLogDirPath());
        dir.mkdirs();
        try {
            sWriter = new BufferedWriter(new FileWriter(new File(dir, System.currentTimeMillis() / 1000 + ".alog"), true));
            sConfig = config;
        } catch (IOException e) {
            sWriter = null;
        }
    }

    public static void d(String tag, String msg) {
        write("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        write("I", tag, msg);
    }

    public static void w(String tag, String msg) {
        write("W", tag, msg);
    }

    public static void e(String tag, String msg) {
        write("E", tag, msg);
    }

    private static synchronized void write(String level, String tag, String msg) {
        if (sWriter == null) {
            return;
        }
        try {
            sWriter.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + level + " " + tag + ": " + msg);
            sWriter.newLine();
        } catch (IOException ignored) {
        }
    }

    public static void asyncFlush() {
        FLUSHER.execute(ALog::flush);
    }

    private static synchronized void flush() {
        if (sWriter != null) {
            try {
                sWriter.flush();
            } catch (IOException ignored) {
            }
        }
    }

    public static List<String> getALogFiles(long start, long end) {
        List<String> paths = new ArrayList<>();
        ALogConfig config = sConfig;
        File[] files = config == null ? null : new File(config.getLogDirPath()).listFiles();
        if (files == null) {
            return paths;
        }
        for (File file : files) {
            String name = file.getName();
            if (!name.endsWith(".alog")) {
                continue;
            }
            long first;
            try {
                first = Long.parseLong(name.substring(0, name.length() - ".alog".length()));
            } catch (NumberFormatException e) {
                continue;
            }
            long last = file.lastModified() / 1000;
            if (first <= end && last >= start) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
