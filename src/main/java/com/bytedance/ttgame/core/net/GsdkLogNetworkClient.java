package com.bytedance.ttgame.core.net;

import android.content.Context;
import android.util.Pair;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.net.INetworkClient;
import com.bytedance.ttgame.main.internal.net.TTHttpApi;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The network client the analytics and log libraries send through: each request goes through
 * TTHttpApi with a client for its URL's host, on the calling thread; failures are thrown.
 */
public class GsdkLogNetworkClient implements INetworkClient {

    public GsdkLogNetworkClient(Context context) {
    }

    private static TTHttpApi api() {
        return ModuleManager.INSTANCE.getService(TTHttpApi.class);
    }

    @Override
    public String get(String url, Map<String, String> requestHeaders) {
        return api().get(TTRetrofitFactory.createCompatibleRetrofit(url), false, url, null, requestHeaders, null);
    }

    @Override
    public String post(String url, List<Pair<String, String>> params, Map<String, String> requestHeaders) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (params != null) {
            for (Pair<String, String> pair : params) {
                fields.put(pair.first, pair.second);
            }
        }
        return api().doPost(TTRetrofitFactory.createCompatibleRetrofit(url), url, requestHeaders, fields);
    }

    @Override
    public String post(String url, byte[] data, Map<String, String> requestHeaders) {
        return api().doPost(TTRetrofitFactory.createCompatibleRetrofit(url), url, requestHeaders,
                new TTHttpApi.TTHttpBody(contentType(requestHeaders), data != null ? data : new byte[0]));
    }

    @Override
    public byte[] postDataStream(String url, byte[] data, Map<String, String> requestHeaders, boolean addCommonParams) {
        return api().postDataStream(TTRetrofitFactory.createCompatibleRetrofit(url), url, requestHeaders,
                new TTHttpApi.TTHttpBody(contentType(requestHeaders), data != null ? data : new byte[0]), addCommonParams);
    }

    private static String contentType(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                    return header.getValue();
                }
            }
        }
        return "application/octet-stream";
    }
}
