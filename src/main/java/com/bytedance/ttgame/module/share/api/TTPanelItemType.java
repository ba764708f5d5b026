package com.bytedance.ttgame.module.share.api;

/** An item of the share panel, known by its numeric id. */
public interface TTPanelItemType {
    int getValue();
}
