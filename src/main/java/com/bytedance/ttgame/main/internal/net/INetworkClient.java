package com.bytedance.ttgame.main.internal.net;

import android.util.Pair;

import java.util.List;
import java.util.Map;

/**
 * Plain synchronous HTTP through the SDK's network stack, for libraries that bring their own
 * requests (logs, analytics): each method answers the response body; a failure is thrown.
 */
public interface INetworkClient {
    String get(String url, Map<String, String> requestHeaders);

    /** Sends params as a form. */
    String post(String url, List<Pair<String, String>> params, Map<String, String> requestHeaders);

    String post(String url, byte[] data, Map<String, String> requestHeaders);

    byte[] postDataStream(String url, byte[] data, Map<String, String> requestHeaders, boolean addCommonParams);
}
