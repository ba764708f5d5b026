package com.bytedance.ttgame.main.internal.log;

/** Answers a log upload: whether it succeeded, and the result code. */
public interface IGLogUploadCallback {
    void onCallback(boolean success, int code);
}
