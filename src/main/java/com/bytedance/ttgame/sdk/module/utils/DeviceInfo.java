package com.bytedance.ttgame.sdk.module.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** What the device and this process look like, for crash reports: root, memory, files and threads. */
public final class DeviceInfo {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};

    private DeviceInfo() {
    }

    /** The process's virtual memory (kB), open and allowed file descriptors and thread count; -1 when unreadable. */
    public static class ThreadOOMInfo {
        public long vmPeak = -1;
        public long vmSize = -1;
        public int fdCount = -1;
        public int maxFdCount = -1;
        public int threadCount = -1;
    }

    /** Whether an su binary is on the device. */
    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static ThreadOOMInfo getThreadOOMInfo() {
        ThreadOOMInfo info = new ThreadOOMInfo();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("VmPeak:")) {
                    info.vmPeak = firstNumber(line);
                } else if (line.startsWith("VmSize:")) {
                    info.vmSize = firstNumber(line);
                } else if (line.startsWith("Threads:")) {
                    info.threadCount = (int) firstNumber(line);
                }
            }
        } catch (IOException ignored) {
        }
        String[] fds = new File("/proc/self/fd").list();
        if (fds != null) {
            info.fdCount = fds.length;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/limits"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Max open files")) {
                    info.maxFdCount = (int) firstNumber(line);
                }
            }
        } catch (IOException ignored) {
        }
        return info;
    }

    private static long firstNumber(String line) {
        for (String part : line.split("\\s+")) {
            if (!part.isEmpty() && Character.isDigit(part.charAt(0))) {
                try {
                    return Long.parseLong(part);
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }
}
