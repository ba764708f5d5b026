/*
 * Stand-in for the outside log library's configuration (com.ss.android.agilelogger): the
 * directory ALog writes its files in.
 */
package com.ss.android.agilelogger;

public class ALogConfig {
    private final String logDirPath;

    public ALogConfig(String logDirPath) {
        this.logDirPath = logDirPath;
    }

    public String getLogDirPath() {
        return logDirPath;
    }
}
