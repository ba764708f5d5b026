package com.bytedance.ttgame.module.database.api;

import androidx.lifecycle.LiveData;

/** The cached cloud settings, newest row (highest id) first (Room's RequestCloudDao_Impl, or Luffy's). */
public interface RequestCloudDao {
    void insert(RequestCloudData requestCloudData);

    LiveData<RequestCloudData> getLast();

    RequestCloudData getLastWithThread();
}
