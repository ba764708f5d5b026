package com.bytedance.ttgame.module.database.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Room type converter of user_info.connect_infos_new: the list is stored as its JSON text. */
public class ConnectListNewConverter {
    private static final Gson GSON = new Gson();

    public static String connectInfoDataListToString(List<ConnectInfoDataNew> list) {
        return list == null ? null : GSON.toJson(list);
    }

    public static List<ConnectInfoDataNew> stringToconnectInfoDataList(String value) {
        return value == null ? null : GSON.fromJson(value, new TypeToken<List<ConnectInfoDataNew>>() {}.getType());
    }
}
