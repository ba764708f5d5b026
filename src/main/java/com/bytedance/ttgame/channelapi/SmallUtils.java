package com.bytedance.ttgame.channelapi;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Small helpers the channel code shares. */
public final class SmallUtils {
    private SmallUtils() {
    }

    /** A general action no channel took over; the game gets no answer for it. */
    public static void superGeneralAction(JSONObject data) {
    }

    public static String decodeBase64(String text) {
        if (text == null) {
            return "";
        }
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
