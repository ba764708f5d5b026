package com.bytedance.ttgame.module.share.api.callback;

/** Told about the steps of one share (no share service in this SDK). */
public interface TTShareEventCallback {
}
