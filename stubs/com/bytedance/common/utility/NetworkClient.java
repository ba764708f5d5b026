/*
 * Stand-in for the outside common-utility library's network client (com.bytedance.common.utility
 * .NetworkClient): the client the analytics and monitoring libraries send their uploads through.
 * The host sets its own with setDefault; until it does, a plain HttpURLConnection client is used.
 * send() is the stand-ins' upload path: a POST of a JSON body on a background thread, answered to
 * the callback with the response text (null on failure). URLs on the reserved ".example" names
 * (placeholders that never resolve) and empty URLs are not called and answer null.
 */
package com.bytedance.common.utility;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public abstract class NetworkClient {

    /** How a request is made: whether the analytics common parameters are added to it. */
    public static class ReqContext {
        public boolean addCommonParams;
    }

    private static volatile NetworkClient sDefault;
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "network-client-send");
        thread.setDaemon(true);
        return thread;
    });

    public static void setDefault(NetworkClient client) {
        sDefault = client;
    }

    public static NetworkClient getDefault() {
        NetworkClient client = sDefault;
        return client != null ? client : UrlConnectionClient.INSTANCE;
    }

    public abstract String get(String url, Map<String, String> requestHeaders, ReqContext ctx) throws Exception;

    public abstract String post(String url, List<Pair<String, String>> params, Map<String, String> requestHeaders,
                                ReqContext ctx) throws Exception;

    public abstract String post(String url, byte[] data, Map<String, String> requestHeaders, ReqContext ctx)
            throws Exception;

    public abstract byte[] postDataStream(String url, byte[] data, Map<String, String> requestHeaders, ReqContext ctx)
            throws Exception;

    /** Posts json to url through the default client off the calling thread; done gets the answer or null. */
    public static void send(String url, String json, Consumer<String> done) {
        SENDER.execute(() -> {
            String answer = null;
            if (isCallable(url)) {
                try {
                    answer = getDefault().post(url, json.getBytes(StandardCharsets.UTF_8),
                            Collections.singletonMap("Content-Type", "application/json; charset=utf-8"), null);
                } catch (Exception ignored) {
                    answer = null;
                }
            }
            if (done != null) {
                done.accept(answer);
            }
        });
    }

    public static boolean isCallable(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            String host = new URL(url).getHost();
            return host != null && !host.isEmpty() && !host.endsWith(".example");
        } catch (Exception e) {
            return false;
        }
    }

    private static final class UrlConnectionClient extends NetworkClient {
        static final UrlConnectionClient INSTANCE = new UrlConnectionClient();

        @Override
        public String get(String url, Map<String, String> requestHeaders, ReqContext ctx) throws Exception {
            return new String(request("GET", url, null, requestHeaders), StandardCharsets.UTF_8);
        }

        @Override
        public String post(String url, List<Pair<String, String>> params, Map<String, String> requestHeaders,
                           ReqContext ctx) throws Exception {
            StringBuilder form = new StringBuilder();
            if (params != null) {
                for (Pair<String, String> pair : params) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(java.net.URLEncoder.encode(pair.first, "UTF-8")).append('=')
                            .append(java.net.URLEncoder.encode(pair.second == null ? "" : pair.second, "UTF-8"));
                }
            }
            return post(url, form.toString().getBytes(StandardCharsets.UTF_8), requestHeaders, ctx);
        }

        @Override
        public String post(String url, byte[] data, Map<String, String> requestHeaders, ReqContext ctx) throws Exception {
            return new String(postDataStream(url, data, requestHeaders, ctx), StandardCharsets.UTF_8);
        }

        @Override
        public byte[] postDataStream(String url, byte[] data, Map<String, String> requestHeaders, ReqContext ctx)
                throws Exception {
            return request("POST", url, data, requestHeaders);
        }

        private static byte[] request(String method, String url, byte[] data, Map<String, String> headers)
                throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod(method);
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (data != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(data);
                    }
                }
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new java.io.IOException("HTTP " + code + " from " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        body.write(buffer, 0, n);
                    }
                    return body.toByteArray();
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
