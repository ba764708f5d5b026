package com.bytedance.ttgame.module.database.api;

/** The fusion user info DAO SdkDatabase hands out; it has no queries. */
public final class FusionUserInfoDao_Impl implements FusionUserInfoDao {
}
