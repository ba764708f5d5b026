package com.bytedance.ttgame.module.database.api;

/**
 * The fusion_userinfo table's DAO as IDatabaseService hands it out. No caller reads or writes
 * through it, so it declares nothing.
 */
public interface FusionUserInfoDao {
}
