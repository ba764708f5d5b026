package com.bytedance.ttgame.channel.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/** Helpers of the channel account code. */
public class AccountUtil {
    /** The entries of a JSON object; null for empty text or text that is not a JSON object. */
    public static HashMap<String, Object> decodeFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
