package com.bytedance.ttgame.module.cloud.api;

/** Answer of ICloudService.loadCloudInfo. */
public interface ICloudServiceCallback {
    void onSuccess(Object result);

    void onFailed(Object result);
}
