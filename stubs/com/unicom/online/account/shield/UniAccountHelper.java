// Stand-in for the China Unicom one-key SDK's helper: whether the SIM's number, once read, may be
// reused from its cache (read by the one-key stand-in).
package com.unicom.online.account.shield;

public class UniAccountHelper {
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();

    private volatile boolean useCacheFlag = true;

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void setUseCacheFlag(boolean useCacheFlag) {
        this.useCacheFlag = useCacheFlag;
    }

    public boolean isUseCacheFlag() {
        return useCacheFlag;
    }
}
