package com.bytedance.ttgame.channel.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.ttgame.channelapi.IChannelPay;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.account.api.OrderParams;
import com.bytedance.ttgame.module.pay.api.OrderResponse;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the server order of a purchase on the SDK server. Code 0 goes to onSuccess with the
 * order's payInfo; a server refusal goes to onFailed with the server's code and message; a
 * network failure to onFailed with code -1.
 */
public class OrderDataSource {

    interface OrderApi {
        @FormUrlEncoded
        @POST("gsdk/pay/order/create")
        Call<OrderResponse> createOrder(@FieldMap Map<String, String> params);
    }

    public void createOrder(Activity activity, OrderParams params, ICallback<OrderResponse> callback) {
        createOrder(activity, params, null, callback);
    }

    /** The channel's own order parameters go with the order when the caller has none. */
    public void createOrder(Activity activity, OrderParams params, IChannelPay channelPay, final ICallback<OrderResponse> callback) {
        if (channelPay != null && TextUtils.isEmpty(params.getExtraParams())) {
            params.setExtraParams(channelPay.getExtraParams());
        }
        IRetrofitService retrofitService = ModuleManager.INSTANCE.getService(IRetrofitService.class);
        if (retrofitService == null) {
            callback.onFailed(new OrderResponse().setCode(-1).setMessage("no network service"));
            return;
        }
        retrofitService.createNewRetrofit(ChannelConstants.GSDK_SERVER_URL).create(OrderApi.class)
                .createOrder(toMap(params)).enqueue(new Callback<OrderResponse>() {
                    @Override
                    public void onResponse(Call<OrderResponse> call, SsResponse<OrderResponse> response) {
                        OrderResponse body = response.body();
                        if (body == null) {
                            callback.onFailed(new OrderResponse().setCode(-1).setMessage("empty answer"));
                        } else if (body.getCode() == 0) {
                            callback.onSuccess(body);
                        } else {
                            callback.onFailed(body);
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderResponse> call, Throwable t) {
                        callback.onFailed(new OrderResponse().setCode(-1).setMessage(String.valueOf(t.getMessage())));
                    }
                });
    }

    private static Map<String, String> toMap(OrderParams params) {
        Map<String, String> map = new HashMap<>();
        RocketPayInfo info = params.getPayInfo();
        map.put("channel_id", params.getChannel());
        map.put("device_id", params.getDeviceId());
        map.put("sdk_open_id", params.getSdkOpenId());
        map.put("product_id", params.getProductId());
        if (info != null) {
            map.put("amount", String.valueOf(info.getAmount()));
            map.put("currency", info.getCurrency());
            map.put("role_id", info.getRoleId());
            map.put("role_name", info.getRoleName());
            map.put("role_level", info.getRoleLevel());
            map.put("vip_level", String.valueOf(info.getRoleVipLevel()));
            map.put("server_id", info.getServerId());
            map.put("extra_info", info.getExtraInfo());
        }
        map.put("purchase_id", params.getPurchaseId());
        map.put("purchase_scene", params.getPurchaseScene());
        map.put("is_qrcode", params.isQrcode() ? "1" : "0");
        map.put("is_douyin_live_and_cloud", params.isDouyinLiveAndCloud() ? "1" : "0");
        map.put("extra_params", params.getExtraParams());
        map.put("os", "android");
        IGameSdkConfigService config = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
        if (config != null) {
            map.put("access_token", config.getAccessToken());
        }
        return map;
    }
}
