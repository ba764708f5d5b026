package com.bytedance.ttgame.module.database.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import org.json.JSONObject;

/** Takes the "gsdk_data_storage" settings naming the database data to move to Luffy. */
public interface ILuffySettingsService extends IModuleApi {
    void initDBDataNeedMigrated(JSONObject dataStorage);
}
