package com.bytedance.ttgame.framework.module.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads and writes the SDK's shared preferences. Without a file name they live in "tt_game", the
 * file the privacy launcher writes its consent flag to.
 */
public class SpUtil {
    private static final String SP_NAME = "tt_game";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedPreferences(String key, Context context) {
        return sp(context).getString(key, null);
    }

    public static String getSharedPreferences(String key, Context context, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean getSharedPreferences(String key, Context context, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static int getSharedPreferences(String key, Context context, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setSharedPreferences(String key, String value, Context context) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void setSharedPreferences(String key, boolean value, Context context) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void setSharedPreferences(String key, int value, Context context) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void setSharedPreferences(String spName, String key, boolean value, Context context) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /** A list kept as a JSON array of strings; null when absent or unreadable. */
    public static List<String> getSharedPreferenceList(String key, Context context) {
        String stored = sp(context).getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(stored);
            List<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
