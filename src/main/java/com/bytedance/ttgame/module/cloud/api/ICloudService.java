package com.bytedance.ttgame.module.cloud.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.database.api.RequestCloudDao;

/**
 * The SDK server's cloud settings for this game (logo, protocol addresses, login and real-name
 * options ...), loaded once per start and read by key.
 */
public interface ICloudService extends IModuleApi {

    void init();

    void loadCloudInfo();

    void loadCloudInfo(ICloudServiceCallback cloudCallback);

    /** The value the server gave under key, or null before a load succeeded or for an absent key. */
    Object fetchValue(String key);

    boolean isRequestSuccess();

    /** Moves the load state from compare to update when it is compare; answers whether it did. */
    boolean compareAndSetRequestState(int compare, int update);

    /** Whether the settings are kept in the key-value store instead of the database. */
    boolean isNoDB();

    /** Whether the move of the settings from the database to the key-value store succeeded. */
    boolean isMigratedSuccess();

    RequestCloudDao getDBDaoImpl();

    RequestCloudDao getLuffyDaoImpl();

    String userProtocolUrl();

    String privatePolicyUrl();
}
