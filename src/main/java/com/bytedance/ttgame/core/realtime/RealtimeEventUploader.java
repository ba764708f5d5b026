/*
 * Sends realtime event bodies as UTF-8 plain text by HTTP POST to the endpoint read from the SDK
 * config. uploadOne posts a single JSON body, while uploadBatch joins several with newlines and
 * adds the Batched header. Both go through post, which returns true only on HTTP 200 and false
 * when a service is missing, the endpoint is bad or an exception occurs.
 */
package com.bytedance.ttgame.core.realtime;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.ttgame.core.net.TTHttpRetrofitApi;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;

import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 实时事件上传器。
 *
 * <p>补发时请求头增加 Batched: true，请求体是按换行拼接的多条事件。
 */
public class RealtimeEventUploader {

    private static final String TAG = "RealtimeEventUploader";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public boolean uploadOne(JSONObject payload) {
        if (payload == null) {
            return false;
        }
        return post(payload.toString(), false);
    }

    public boolean uploadBatch(List<JSONObject> payloads) {
        // A null or empty list counts as success without any request, so the caller deletes the
        // batch anyway.
        if (payloads == null || payloads.isEmpty()) {
            return true;
        }
        StringBuilder builder = new StringBuilder();
        for (JSONObject payload : payloads) {
            if (payload == null) {
                continue;
            }
            // Newlines go only between entries: two payloads give the first, a newline, then the
            // second, with no trailing newline; null entries add nothing.
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(payload.toString());
        }
        if (builder.length() == 0) {
            return true;
        }
        return post(builder.toString(), true);
    }

    private boolean post(String body, boolean batched) {
        try {
            ICoreInternalService coreInternalService = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
            IRetrofitService retrofitService = ModuleManager.INSTANCE.getService(IRetrofitService.class);
            Context context = coreInternalService != null ? coreInternalService.getAppContext() : ModuleManager.INSTANCE.getAppContext();
            // A missing service, a missing context or an empty body makes the call return false
            // before any network work starts.
            if (coreInternalService == null || retrofitService == null || context == null || TextUtils.isEmpty(body)) {
                return false;
            }

            String endpoint = RealtimeEventConfig.getEndpoint(coreInternalService.getSdkConfig());
            if (TextUtils.isEmpty(endpoint)) {
                return false;
            }

            String baseUrl = getBaseUrl(endpoint);
            if (TextUtils.isEmpty(baseUrl)) {
                return false;
            }

            // A new Retrofit instance is created for each post, with only the endpoint's scheme
            // and host as its base; the full endpoint is then passed to doPost.
            IRetrofit retrofit = retrofitService.createNewRetrofit(baseUrl);
            TTHttpRetrofitApi api = retrofit.create(TTHttpRetrofitApi.class);
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", "text/plain");
            headers.put("App-Key", "YOUR_APP_KEY");
            if (batched) {
                headers.put("Batched", "true");
            }

            TypedByteArray typedByteArray = new TypedByteArray(
                "text/plain;charset=utf-8",
                body.getBytes(UTF_8)
            );
            SsResponse<String> response = api.doPost(
                endpoint,
                buildHeaders(headers),
                typedByteArray
            ).execute();

            // Any status other than 200, including other 2xx codes, counts as failure.
            return response != null && response.code() == 200;
        } catch (Exception e) {
            IGLogService logService = ModuleManager.INSTANCE.getService(IGLogService.class);
            if (logService != null) {
                logService.e(TAG, "post failed,, batched=" + batched, e);
            }
            return false;
        }
    }

    /**
     * Keeps only the scheme and host and drops port, path and query. An endpoint that lacks either
     * part, or fails to parse, yields an empty string, so post returns false.
     */
    private String getBaseUrl(String endpoint) {
        try {
            URI uri = new URI(endpoint);
            if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
                return "";
            }
            return uri.getScheme() + "://" + uri.getHost() + "/";
        } catch (Exception e) {
            return "";
        }
    }

    private List<Header> buildHeaders(Map<String, String> headerMap) {
        List<Header> headers = new ArrayList<Header>();
        if (headerMap == null || headerMap.isEmpty()) {
            return headers;
        }
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            // Entries with an empty key are skipped; values are passed through unchanged.
            if (entry == null || TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            headers.add(new Header(entry.getKey(), entry.getValue()));
        }
        return headers;
    }
}
