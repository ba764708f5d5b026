package com.bytedance.ttgame.module.monitor.api.ttnet;

public final class R {
    private R() {
    }

}
