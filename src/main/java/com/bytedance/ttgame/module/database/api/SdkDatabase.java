package com.bytedance.ttgame.module.database.api;

import androidx.room.RoomDatabase;

/**
 * The SDK's Room database: the stored accounts (user_info) and the cached cloud settings
 * (request_cloud). Room builds it as SdkDatabase_Impl.
 */
public abstract class SdkDatabase extends RoomDatabase {
    public static final String DB_NAME = "gsdk_database.db";
    public static final int VERSION = 1;

    public abstract RequestCloudDao requestCloudDao();

    public abstract UserInfoDao loadUserInfoDao();

    public abstract FusionUserInfoDao loadFusionUserInfoDao();
}
