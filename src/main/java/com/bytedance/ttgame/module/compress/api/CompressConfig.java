package com.bytedance.ttgame.module.compress.api;

import android.content.SharedPreferences;

/** What the compression module works with: its preferences and its monitor. */
public class CompressConfig {
    public final SharedPreferences preferences;
    public final IMonitor monitor;

    private CompressConfig(Builder builder) {
        this.preferences = builder.preferences;
        this.monitor = builder.monitor;
    }

    public static class Builder {
        private SharedPreferences preferences;
        private IMonitor monitor;

        public Builder preferences(SharedPreferences preferences) {
            this.preferences = preferences;
            return this;
        }

        public Builder monitor(IMonitor monitor) {
            this.monitor = monitor;
            return this;
        }

        public CompressConfig build() {
            return new CompressConfig(this);
        }
    }
}
