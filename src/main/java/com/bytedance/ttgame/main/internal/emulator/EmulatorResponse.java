package com.bytedance.ttgame.main.internal.emulator;

import com.google.gson.annotations.SerializedName;

/** {"code": 0, "message": "success", "data": {"is_emulator": false}} */
public class EmulatorResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("is_emulator")
        public boolean isEmulator;
    }
}
