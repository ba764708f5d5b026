package com.bytedance.ttgame.module.database.api;

import com.google.gson.Gson;

/** Room type converter of user_info.pass_info: the object is stored as its JSON text. */
public class PassInfoConverter {
    private static final Gson GSON = new Gson();

    public static String fromMyObject(PassInfoData data) {
        return data == null ? null : GSON.toJson(data);
    }

    public static PassInfoData toMyObject(String value) {
        return value == null ? null : GSON.fromJson(value, PassInfoData.class);
    }
}
