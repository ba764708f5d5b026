/*
 * Reward-video result codes: zero for success, and negative values for init, load or show failure
 * or a component not imported.
 */
package com.bytedance.ttgame.module.rewardvideo.api;

public class ErrorCode {
    public static int GSDK_REWARDVIDEO_SUCCESS = 0;

    public static int GSDK_REWARDVIDEO_INIT_FAIL = -510001;

    public static int GSDK_REWARDVIDEO_LOAD_FAIL = -510002;

    public static int GSDK_REWARDVIDEO_SHOW_FAIL = -510003;

    public static int GSDK_REWARDVIDEO_COMPONENT_NOT_IMPORT = -510004;
}
