package com.bytedance.ttgame.module.database.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Room type converter of request_cloud's list columns: a list is stored as its JSON text. */
public class ListConverter {
    private static final Gson GSON = new Gson();

    public static String integerListToString(List<Integer> list) {
        return list == null ? null : GSON.toJson(list);
    }

    public static List<Integer> stringToIntegerList(String value) {
        return value == null ? null : GSON.fromJson(value, new TypeToken<List<Integer>>() {}.getType());
    }

    public static String stringListToString(List<String> list) {
        return list == null ? null : GSON.toJson(list);
    }

    public static List<String> stringToStringList(String value) {
        return value == null ? null : GSON.fromJson(value, new TypeToken<List<String>>() {}.getType());
    }
}
