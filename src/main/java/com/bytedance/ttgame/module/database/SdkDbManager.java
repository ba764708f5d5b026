package com.bytedance.ttgame.module.database;

import androidx.room.Room;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.database.api.SdkDatabase;

/** Holds the process's one SdkDatabase, opened on first use in the application's context. */
public final class SdkDbManager {
    private static volatile SdkDbManager instance;

    private final SdkDatabase sdkDatabase;

    private SdkDbManager() {
        sdkDatabase = Room.databaseBuilder(ModuleManager.INSTANCE.getAppContext(), SdkDatabase.class, SdkDatabase.DB_NAME).build();
    }

    public static SdkDbManager getInstance() {
        if (instance == null) {
            synchronized (SdkDbManager.class) {
                if (instance == null) {
                    instance = new SdkDbManager();
                }
            }
        }
        return instance;
    }

    public SdkDatabase getSdkDatabase() {
        return sdkDatabase;
    }
}
