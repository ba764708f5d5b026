package com.bytedance.ttgame.module.fileupload.api;

/** Told whether a file upload succeeded. */
public interface Callback {
    void onResult(boolean success);
}
