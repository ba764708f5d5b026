package com.bytedance.ttgame.module.database.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The SDK's local database: hands out its DAOs. */
public interface IDatabaseService extends IModuleApi {
    /** The stored accounts (login history); null when the database cannot be opened. */
    UserInfoDao getUserInfoDao();
}
