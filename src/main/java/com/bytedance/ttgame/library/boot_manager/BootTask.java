package com.bytedance.ttgame.library.boot_manager;

/**
 * A module's start-up work. BootManager runs it once, the first time one of the triggers in
 * triggerOn() fires (bits: 1 SDK init, 2 device id ready, 4 main activity created, 8 and 32 base
 * context attached, 16 device and install ids ready).
 */
public abstract class BootTask {
    private final SubModuleContext context;

    public BootTask(SubModuleContext context) {
        this.context = context;
    }

    public abstract void init();

    public int triggerOn() {
        return BootManager.TRIGGER_INIT;
    }

    /** Whether this task also runs in the trimmed sub-process of that name ("push", "sr" ...). */
    public boolean runInSubProcess(String subProcessName) {
        return false;
    }

    public String getName() {
        return getClass().getName();
    }

    public SubModuleContext getContext() {
        return context;
    }
}
