package com.bytedance.ttgame.module.share.api.callback;

/** Told when the player shares a screenshot (no share service in this SDK). */
public interface OnScreenshotShareListener {
}
