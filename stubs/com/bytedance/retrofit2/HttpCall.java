/*
 * Stand-in for the outside network library's Retrofit-style layer: the Call of one service method
 * invocation, sent with java.net.HttpURLConnection. A 2xx answer gives an SsResponse with the body
 * converted to the declared type; any other status throws HttpResponseException(status); an
 * I/O failure before an answer throws CronetIOException with a JSON request log. enqueue() runs
 * on a shared pool of daemon threads and posts the callback to the main looper.
 */
package com.bytedance.retrofit2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class HttpCall<T> implements Call<T> {
    private static final int CONNECT_TIMEOUT_MS = 15_000;
    private static final int READ_TIMEOUT_MS = 30_000;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "retrofit-stand-in-http");
        thread.setDaemon(true);
        return thread;
    });

    private final ServiceMethod serviceMethod;
    private final Object[] args;
    private Request request;

    HttpCall(ServiceMethod serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        this.args = args;
    }

    @Override
    public synchronized Request request() {
        if (request == null) {
            try {
                request = serviceMethod.toRequest(args);
            } catch (IOException e) {
                throw new IllegalStateException("Unable to create request.", e);
            }
        }
        return request;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        EXECUTOR.execute(() -> {
            SsResponse<T> response;
            try {
                response = execute();
            } catch (Throwable t) {
                post(() -> callback.onFailure(HttpCall.this, t));
                return;
            }
            final SsResponse<T> result = response;
            post(() -> callback.onResponse(HttpCall.this, result));
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SsResponse<T> execute() throws IOException {
        Request req = request();
        HttpURLConnection connection = null;
        int code;
        String message;
        List<Header> headers = new ArrayList<>();
        String contentType;
        byte[] bytes;
        try {
            connection = (HttpURLConnection) new URL(req.getUrl()).openConnection();
            connection.setRequestMethod(req.getMethod());
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setUseCaches(false);
            for (Header header : req.getHeaders()) {
                if (header != null && header.getName() != null && header.getValue() != null) {
                    connection.addRequestProperty(header.getName(), header.getValue());
                }
            }
            if (req.getBody() != null) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                req.getBody().writeTo(buffer);
                if (connection.getRequestProperty("Content-Type") == null && req.getBody().mimeType() != null) {
                    connection.setRequestProperty("Content-Type", req.getBody().mimeType());
                }
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(buffer.size());
                try (OutputStream out = connection.getOutputStream()) {
                    buffer.writeTo(out);
                }
            }
            code = connection.getResponseCode();
            message = connection.getResponseMessage();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() != null) {
                    for (String value : field.getValue()) {
                        headers.add(new Header(field.getKey(), value));
                    }
                }
            }
            contentType = connection.getContentType();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            bytes = in == null ? new byte[0] : readAll(in);
        } catch (IOException e) {
            throw new CronetIOException(e, requestLog(req.getUrl(), e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (code < 200 || code >= 300) {
            throw new HttpResponseException(code, message != null ? message : "HTTP " + code);
        }
        TypedByteArray raw = new TypedByteArray(contentType, bytes);
        return new SsResponse<>(code, headers, (T) serviceMethod.convertResponse(raw), null);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = input.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The request log a CronetIOException carries: see that class. */
    private static String requestLog(String url, IOException e) {
        int netError = -2;
        if (e instanceof ConnectException) {
            netError = -102;
        } else if (e instanceof UnknownHostException) {
            netError = -105;
        } else if (e instanceof SocketTimeoutException) {
            netError = -7;
        } else if (e instanceof SocketException) {
            netError = -101;
        }
        JsonObject base = new JsonObject();
        base.addProperty("status", "FAILED");
        base.addProperty("origin_url", url);
        base.addProperty("net_error", netError);
        base.add("redirect_info", new JsonArray());
        JsonObject log = new JsonObject();
        log.add("base", base);
        return log.toString();
    }
}
