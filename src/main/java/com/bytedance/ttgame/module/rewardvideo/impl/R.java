package com.bytedance.ttgame.module.rewardvideo.impl;

/** The reward video module's resources, which the app's resources hold. */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int gsdk_advertisement_component_not_import =
                com.bytedance.ttgame.main.R.string.gsdk_advertisement_component_not_import;

        private string() {
        }
    }
}
