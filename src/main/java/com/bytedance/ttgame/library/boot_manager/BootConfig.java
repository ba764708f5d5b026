package com.bytedance.ttgame.library.boot_manager;

import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;

import java.util.concurrent.ExecutorService;

/**
 * How BootManager runs the boot tasks: on which executors, with which context and config, and
 * whether it is downgraded (every task run at once on the thread that fires its trigger).
 */
public class BootConfig {
    final ExecutorService mainExecutor;
    final ExecutorService serialExecutor;
    final ExecutorService idleExecutor;
    final Context context;
    final SdkConfig sdkConfig;
    final boolean downgrade;
    final TaskMonitor taskMonitor;

    private BootConfig(Builder builder) {
        mainExecutor = builder.mainExecutor;
        serialExecutor = builder.serialExecutor;
        idleExecutor = builder.idleExecutor;
        context = builder.context;
        sdkConfig = builder.sdkConfig;
        downgrade = builder.downgrade;
        taskMonitor = builder.taskMonitor;
    }

    public static class Builder {
        private ExecutorService mainExecutor;
        private ExecutorService serialExecutor;
        private ExecutorService idleExecutor;
        private Context context;
        private SdkConfig sdkConfig;
        private boolean downgrade;
        private TaskMonitor taskMonitor;

        public Builder mainExecutor(ExecutorService executor) {
            mainExecutor = executor;
            return this;
        }

        public Builder serialExecutor(ExecutorService executor) {
            serialExecutor = executor;
            return this;
        }

        public Builder idleExecutor(ExecutorService executor) {
            idleExecutor = executor;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder sdkConfig(SdkConfig sdkConfig) {
            this.sdkConfig = sdkConfig;
            return this;
        }

        public Builder downgrade(boolean downgrade) {
            this.downgrade = downgrade;
            return this;
        }

        public Builder setTaskMonitorImpl(TaskMonitor taskMonitor) {
            this.taskMonitor = taskMonitor;
            return this;
        }

        public BootConfig build() {
            return new BootConfig(this);
        }
    }
}
