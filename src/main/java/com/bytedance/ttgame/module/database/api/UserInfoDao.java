package com.bytedance.ttgame.module.database.api;

import androidx.lifecycle.LiveData;

import java.util.List;

/** The stored accounts, newest login first (Room's generated UserInfoDao_Impl). */
public interface UserInfoDao {
    void insertUserInfo(UserInfoData userInfoData);

    int deleteAccount(UserInfoData account);

    LiveData<List<UserInfoData>> getHistoryAccount();

    List<UserInfoData> getHistoryAccountByThread();
}
