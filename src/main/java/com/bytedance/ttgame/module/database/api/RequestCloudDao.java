package com.bytedance.ttgame.module.database.api;

import androidx.lifecycle.LiveData;

/** Stores the cloud settings the SDK server answered (table request_cloud); the last row wins. */
public interface RequestCloudDao {
    void insert(RequestCloudData requestCloudData);

    LiveData<RequestCloudData> getLast();

    RequestCloudData getLastWithThread();
}
