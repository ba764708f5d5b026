package com.bytedance.ttgame.module.share.api.panel;

/** Told about the player's actions on the share panel (no share service in this SDK). */
public interface OnTTPanelActionCallback {
}
