package com.bytedance.ttgame.library.boot_manager;

/** Told of each boot task run: its name, how long it took, when it ran and which trigger ran it. */
public interface TaskMonitor {
    void onTaskRun(String name, long cost, long time, int trigger);
}
