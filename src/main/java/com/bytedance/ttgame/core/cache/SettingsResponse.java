package com.bytedance.ttgame.core.cache;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The SDK server's settings answer: {"code": 0, "message": "...", "data": {"settings": {...},
 * "vid_info": {...}}}.
 */
public class SettingsResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    public boolean isSuccess() {
        return code == 0;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("settings")
        public Map<String, Object> settings;
        @SerializedName("vid_info")
        public Map<String, Object> vidInfos;

        public Map<String, Object> getSettings() {
            return settings;
        }

        public Map<String, Object> getVidInfos() {
            return vidInfos;
        }
    }
}
