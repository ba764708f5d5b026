package com.bytedance.ttgame.module.account.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** Reports database faults of the account history to the SDK's log. */
public interface IAccountAppLogTransfer extends IModuleApi {
    void catchSQLiteException(String threadName, Exception e);
}
