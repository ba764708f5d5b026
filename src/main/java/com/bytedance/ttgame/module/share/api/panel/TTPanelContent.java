package com.bytedance.ttgame.module.share.api.panel;

/** What the share panel shows (no share service in this SDK). */
public class TTPanelContent {
}
