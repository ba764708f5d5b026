package com.bytedance.ttgame.main.internal.net;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.util.Map;

/**
 * Synchronous requests without an API interface of their own, through a client from
 * IRetrofitService: each runs on the calling thread and answers the response body; a failure
 * (unreachable server, HTTP status outside 2xx) is thrown.
 */
public interface TTHttpApi extends IModuleApi {

    String get(IRetrofit retrofit, boolean addCommonPara, String relativePath, Map<String, String> queryMap,
               Map<String, String> headerMap, Object extraInfo);

    /** Posts map as a form to url. */
    String doPost(IRetrofit retrofit, String url, Map<String, String> headerMap, Map<String, String> map);

    String doPost(IRetrofit retrofit, String url, Map<String, String> headerMap, TTHttpBody body);

    String doPost(IRetrofit retrofit, String url, Map<String, String> headerMap, TTHttpBody body, boolean addCommonParas);

    byte[] postDataStream(IRetrofit retrofit, String url, Map<String, String> headerMap, TTHttpBody body, boolean addCommonParas);

    /** A request body: its bytes and their content type. */
    class TTHttpBody {
        private final String type;
        private final byte[] data;

        public TTHttpBody(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }

        public String getType() {
            return type;
        }

        public byte[] getData() {
            return data;
        }
    }
}
