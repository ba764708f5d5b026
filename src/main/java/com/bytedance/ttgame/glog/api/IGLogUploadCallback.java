package com.bytedance.ttgame.glog.api;

/** Answers a log upload: whether it succeeded, and how many files went. */
public interface IGLogUploadCallback {
    void onCallback(boolean success, int fileCount);
}
