package com.bytedance.ttgame.channel.pay;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.ttgame.channel.pay.entity.NoticeServerResponse;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;

import java.util.Map;

/**
 * Tells the channel's notice server that an order was paid (order_id, access_token). A code 0
 * answer goes to onSuccess, anything else, network failures included, to onFailed.
 */
public class NoticeServer {

    interface NoticeApi {
        @FormUrlEncoded
        @POST
        Call<NoticeServerResponse> notice(@FieldMap Map<String, Object> params);
    }

    public void noticeServer(String url, Map<String, Object> params, final ICallback<NoticeServerResponse> callback) {
        IRetrofitService retrofitService = ModuleManager.INSTANCE.getService(IRetrofitService.class);
        if (retrofitService == null) {
            callback.onFailed(null);
            return;
        }
        retrofitService.createNewRetrofit(url).create(NoticeApi.class).notice(params).enqueue(new Callback<NoticeServerResponse>() {
            @Override
            public void onResponse(Call<NoticeServerResponse> call, SsResponse<NoticeServerResponse> response) {
                NoticeServerResponse body = response.body();
                if (body != null && body.isSuccess()) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailed(body);
                }
            }

            @Override
            public void onFailure(Call<NoticeServerResponse> call, Throwable t) {
                callback.onFailed(null);
            }
        });
    }
}
