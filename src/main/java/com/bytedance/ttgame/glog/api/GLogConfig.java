package com.bytedance.ttgame.glog.api;

import android.content.Context;
import android.util.Log;

/**
 * How GLog writes: the context (its files directory holds the logs), debug (lines also go to
 * logcat), enableI18n (whether lines go to the log files: LogManager passes its log-to-file switch,
 * off only for the international build when the settings close it) and the lowest level written
 * (android.util.Log levels).
 */
public class GLogConfig {
    private final Context context;
    private final boolean debug;
    private final boolean enableI18n;
    private final int level;

    private GLogConfig(Builder builder) {
        context = builder.context;
        debug = builder.debug;
        enableI18n = builder.enableI18n;
        level = builder.level;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnableI18n() {
        return enableI18n;
    }

    public int getLevel() {
        return level;
    }

    public static class Builder {
        private final Context context;
        private boolean debug;
        private boolean enableI18n;
        private int level = Log.DEBUG;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setEnableI18n(boolean enableI18n) {
            this.enableI18n = enableI18n;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public GLogConfig build() {
            return new GLogConfig(this);
        }
    }
}
