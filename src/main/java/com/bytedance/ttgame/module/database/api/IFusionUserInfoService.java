package com.bytedance.ttgame.module.database.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import org.json.JSONObject;

/** Owner of the fusion user info's storage: whether it lives in Luffy instead of the database. */
public interface IFusionUserInfoService extends IModuleApi {
    void initDataStorageSettings(JSONObject dataStorage);

    boolean isNoDB();

    boolean isMigratedSuccess();

    FusionUserInfoDao getLuffyDaoImpl();
}
