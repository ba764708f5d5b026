package com.bytedance.ttgame.library;

public final class R {

    public static final class drawable {
        public static final int ttgame_gpush_status = 2131231363;
        public static final int ttgame_gpush_status_l = 2131231364;

        private drawable() {
        }
    }

    private R() {
    }
}
