package com.bytedance.ttgame.sdk.module.core.internal;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.core.SdkConfig;

import gsdk.impl.core.DEFAULT.ChannelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's channel and the SDK servers' base URLs, set once the config is read. The URLs come
 * from the url config ("gsdk_server_url", "bsdk_server_url"); callers pick the sandbox or BOE ones
 * by key themselves.
 */
public class ChannelConstants {
    public static SdkConfig sdkConfig;
    public static String CHANNEL = "";
    public static String SUB_CHANNEL = "";
    public static String GSDK_SERVER_URL = "";
    public static String BSDK_SERVER_URL = "";
    /** Hosts of the SDK servers, to which the account token is sent. */
    public static final List<String> BSDK_SERVER_HOST_URL_TOKEN_LIST = new ArrayList<>();

    public static void init(SdkConfig config, String channel, String subChannel) {
        sdkConfig = config;
        CHANNEL = channel;
        SUB_CHANNEL = subChannel;
        GSDK_SERVER_URL = ChannelInfo.getUrl("gsdk_server_url");
        BSDK_SERVER_URL = ChannelInfo.getUrl("bsdk_server_url");
        BSDK_SERVER_HOST_URL_TOKEN_LIST.clear();
        for (String url : new String[]{BSDK_SERVER_URL, GSDK_SERVER_URL}) {
            String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
            if (!TextUtils.isEmpty(host) && !BSDK_SERVER_HOST_URL_TOKEN_LIST.contains(host)) {
                BSDK_SERVER_HOST_URL_TOKEN_LIST.add(host);
            }
        }
    }
}
