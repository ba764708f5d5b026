package com.bytedance.ttgame.module.database.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Room type converter of user_info.connect_infos: the list is stored as its JSON text. */
public class ConnectListConverter {
    private static final Gson GSON = new Gson();

    public static String connectInfoDataListToString(List<ConnectInfoData> list) {
        return list == null ? null : GSON.toJson(list);
    }

    public static List<ConnectInfoData> stringToconnectInfoDataList(String value) {
        return value == null ? null : GSON.fromJson(value, new TypeToken<List<ConnectInfoData>>() {}.getType());
    }
}
