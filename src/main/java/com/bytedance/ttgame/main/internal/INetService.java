package com.bytedance.ttgame.main.internal;

import android.content.Context;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.main.internal.net.INetworkClient;

import java.util.Map;

/** Network facts and helpers: client uuid, common parameters, connection quality, VPN and proxy. */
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
