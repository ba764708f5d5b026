package com.bytedance.ttgame.module.database.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The SDK's local database: hands out its DAOs. */
public interface IDatabaseService extends IModuleApi {
    void init();

    /** The cached cloud settings (request_cloud). */
    RequestCloudDao requestCloudDao();

    /** The stored accounts (login history); null when the database cannot be opened. */
    UserInfoDao getUserInfoDao();

    FusionUserInfoDao getFusionUserInfoDao();

    boolean hasCreateFusionUserDao();

    boolean hasCreateUserDao();

    SdkDatabase getSdkDatabase();
}
