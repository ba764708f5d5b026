package com.bytedance.ttgame.main.internal;

import android.content.Context;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.main.internal.net.INetworkClient;

import java.util.Map;

/**
 * The network helpers the modules share: the client UUID, common request parameters, a plain HTTP
 * client for the analytics library, and the state of the connection (quality, proxy, VPN).
 */
public interface INetService extends IModuleApi {

    String createNewUUID();

    void setClientUUID(String uuid);

    String getClientUUID();

    String addCommonParams(String url, boolean isApi, Map<String, String> sdkParams);

    Map<String, String> addCommonParamsWithlevel(String url, boolean isApi, int level, Map<String, String> sdkParams);

    INetworkClient newTTLogNetworkClient(Context context);

    int getNetEffectiveConnectionType();

    boolean isUsingProxy(Context context);

    boolean isVpnOn(Context context);
}
