package com.bytedance.ttgame.module.monitor.api.commonmonitor;

public final class R {
    private R() {
    }

}
