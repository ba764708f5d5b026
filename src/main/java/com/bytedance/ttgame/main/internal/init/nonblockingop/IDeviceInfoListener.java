/*
 * Receives the result of a device-info load, either two strings on success or an error message.
 */
package com.bytedance.ttgame.main.internal.init.nonblockingop;

public interface IDeviceInfoListener {

    void loadSuccess(String deviceId, String registerTime);

    void loadFailed(String errorMessage);
}
