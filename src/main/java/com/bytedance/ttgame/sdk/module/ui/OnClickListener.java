package com.bytedance.ttgame.sdk.module.ui;

/** A tap on one of the SDK dialogs' buttons. */
public interface OnClickListener {
    void onClick();
}
