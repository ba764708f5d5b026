package com.bytedance.ttgame.module.database.api;

import android.content.Context;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import org.json.JSONObject;

/** Owner of the stored accounts' storage: whether they live in Luffy instead of the database. */
public interface IUserInfoService extends IModuleApi {
    void initDataStorageSettings(Context context, JSONObject dataStorage);

    boolean isNoDB();

    boolean isMigratedSuccess();

    UserInfoDao getLuffyDaoImpl();
}
