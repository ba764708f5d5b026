package com.bytedance.ttgame.module.cloud.api;

/**
 * Answers a load of the cloud settings; both forms carry the protocol addresses
 * (sdk.module.account.pojo.ProtocolAddressData): the loaded ones, or the built-in ones on failure.
 */
public interface ICloudServiceCallback {
    void onSuccess(Object data);

    void onFailed(Object data);
}
