package com.bytedance.ttgame.core.init;

/**
 * The core's answer to a device-id request: the device id with code 0, or an error code and message.
 */
public class SdkEngineCallback {
    public String did;
    public int code;
    public String message;

    @Override
    public String toString() {
        return "SdkEngineCallback{did='" + did + "', code=" + code + ", message='" + message + "'}";
    }
}
