/*
 * Numbers the reward-video play states reported to the bridge, from Closed as 1 to VideoSkipped as
 * 8; getValue returns this fixed number, not the ordinal.
 */
package com.bytedance.ttgame.module.rewardvideo.bridge;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 视频广告状态回调值
 */
public enum RewardVideoAdStatus {
    Closed(1),
    Error(2),
    Opened(3),
    Rewarded(4),
    Clicked(5),
    VideoPlayStart(6),
    VideoPlayComplete(7),
    VideoSkipped(8);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    private RewardVideoAdStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
