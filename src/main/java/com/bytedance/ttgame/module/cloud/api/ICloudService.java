package com.bytedance.ttgame.module.cloud.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.database.api.RequestCloudDao;

/** The cloud settings the SDK server hands out (Proxy__CloudService forwards all of these). */
public interface ICloudService extends IModuleApi {
    boolean compareAndSetRequestState(int compare, int update);

    Object fetchValue(String key);

    RequestCloudDao getDBDaoImpl();

    RequestCloudDao getLuffyDaoImpl();

    void init();

    boolean isMigratedSuccess();

    boolean isNoDB();

    boolean isRequestSuccess();

    void loadCloudInfo();

    void loadCloudInfo(ICloudServiceCallback cloudCallback);

    String privatePolicyUrl();

    String userProtocolUrl();
}
