/*
 * Queries the server for activity goods and reports the result to one ICallback as a RocketGoods.
 * queryActivityGoods picks a network client, assembles request parameters, sends one of three
 * request forms and stores the callback and application context in fields. WrapperCallback later
 * reads those fields, turns a plain, encrypted V3 or web response into a RocketGoodsResponse and
 * calls onSuccess or onFailed. Because the fields are shared, a newer query replaces the callback
 * of an older pending one, and release clears them so a response arriving afterwards reaches no
 * caller.
 */
package com.bytedance.ttgame.channel.pay;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.channel.pay.api.IQueryProductApi;
import com.bytedance.ttgame.channel.pay.entity.RocketGoodsResponse;
import com.bytedance.ttgame.channel.pay.entity.RocketGoodsResponseV3;
import com.bytedance.ttgame.channel.pay.entity.RocketGoodsWebResponse;
import com.bytedance.ttgame.channel.utils.pay.CryptUtils;
import com.bytedance.ttgame.channel.utils.pay.PayNetAdditionalInfoUtils;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.rocketapi.pay.Data;
import com.bytedance.ttgame.rocketapi.pay.DataWeb;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ActivityGoodsDataSource implements IActivityGoodsDataSource {
    /**
     * Server error code on which the failure path also shows the server message as a toast.
     */
    private static final int SHARK_BLOCK_CODE = -4001;
    public static String TAG = "pay - ActivityGoods";

    private ICallback<RocketGoods> mQueryCallback;
    private Context mContext;

    /**
     * This is the default client for the GSDK server. A channelDetailPath query uses its own client
     * for that request, so later ordinary queries still use this one.
     */
    private IRetrofit retrofit = ModuleManager.INSTANCE.getService(IRetrofitService.class).createNewRetrofit(ChannelConstants.GSDK_SERVER_URL);

    @Override
    public void queryActivityGoods(Context context, QueryGoodsParams queryActivityGoodsParams, HashMap<String, String> extraRequestMap, ICallback<RocketGoods> callback) {
        // Without a callback there is nobody to report to, so no request is sent.
        if (callback == null) return;
        //如果使用channelDetailPath支付，需要根据支付域名初始化retrofit
        IRetrofit client = retrofit;
        if (queryActivityGoodsParams.isChannelDetailPathPay()) {
            // channelDetailPath queries get a fresh client for the pay host from getUrl on every
            // call; the default client field is left unchanged.
            client = ModuleManager.INSTANCE.getService(IRetrofitService.class).createNewRetrofit(getUrl());
        }

        IQueryProductApi api = client.create(IQueryProductApi.class);
        mQueryCallback = callback;
        // The application context is kept for the failure toast and for the network details built
        // in onResponseFailed.
        mContext = context.getApplicationContext();
        Map<String, String> params = new HashMap<>();
        params.put("sdk_open_id", queryActivityGoodsParams.getSdkOpenId());
        params.put("server_id", queryActivityGoodsParams.getServerId());
        params.put("role_id", queryActivityGoodsParams.getRoleId());

        // Falls back to "bsdkintl" when there is no SDK config; the two checks below override it
        // in order, so when both isMiDeviceAndUnionPay and isDouyinLiveAndCloud are true the value
        // ends as "osdk".
        String payChannel = ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig() != null ?
                ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().getPayChannelOp() :
                "bsdkintl";
        if (queryActivityGoodsParams.isMiDeviceAndUnionPay()) {
            //配置payChannelOp="bsdk_xiaomi"
            payChannel = "bsdk_xiaomi";
        }
        if (queryActivityGoodsParams.isDouyinLiveAndCloud()) {
            //如果是抖音支付，且是云游戏，这里channel需要固定为osdk
            payChannel = "osdk";
        }
        params.put("channel_id", payChannel);//channel用于区分不同的支付方式
        params.put("os", "android");

        //HashMap<String, String>中的key没办法保证不重复，如果存在key重复的话，会覆盖掉之前存在的值，key示例：****_product***
        if (extraRequestMap != null) {
            // Extra entries are copied after the base keys, so an extra key such as "server_id"
            // replaces the value set above.
            for (String key : extraRequestMap.keySet()) {
                params.put(key, extraRequestMap.get(key));
            }
        }
        //如果使用channelDetailPath支付，需要新增加aid字段
        if (queryActivityGoodsParams.isChannelDetailPathPay()) {
            // Added after the extras, so in channelDetailPath mode this aid wins over any aid in
            // extraRequestMap; it is "" when no SDK config is available.
            params.put("aid", getAppId());
        }
        //channelDetailPath支付走独立路径，否则根据配置决定请求参数是否加密
        if (queryActivityGoodsParams.isChannelDetailPathPay()) {
            // The channelDetailPath form sends the plain parameters to the given path; otherwise
            // CryptUtils.isEncrypt decides between an encrypted parameter set and the plain map.
            api.queryActivityGoods(queryActivityGoodsParams.getChannelDetailPath(), params).enqueue(new WrapperCallback());
        } else if (CryptUtils.isEncrypt()) {
            api.queryActivityGoods(CryptUtils.encodeAndEncryptParameters(params)).enqueue(new WrapperCallback());
        } else {
            api.queryActivityGoods(params).enqueue(new WrapperCallback());
        }
    }

    private void showSharkBlockToast(Context context, RocketGoods goods) {
        // Only code -4001 triggers the toast; every other error is reported through the callback
        // alone.
        if (goods.getGsdkError().getCode() == SHARK_BLOCK_CODE) {
            Toast.makeText(context, goods.getGsdkError().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After this, the null checks in WrapperCallback drop any later result instead of calling
     * back.
     */
    public void release() {
        mQueryCallback = null;
        mContext = null;
    }

    public String getAppId() {
        IMainInternalService service = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        if (service != null && service.getSdkConfig() != null) {
            return service.getSdkConfig().appId;
        }
        return "";
    }

    /**
     * Picks the pay_host_sandbox entry when the SDK config is in sandbox mode, pay_host otherwise,
     * and "" when no config is loaded.
     */
    public static String getUrl() {
        IMainInternalService service = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        if (service.getSdkConfig() != null) {
            if (service.getSdkConfig().mIsSandBox) {
                return service.getUrl("pay_host_sandbox");
            }
            return service.getUrl("pay_host");
        } else {
            return "";
        }
    }

    /**
     * A new instance is made per request, but each one reports through the outer object's shared
     * callback and context fields.
     */
    public class WrapperCallback<BaseResponse> implements Callback<BaseResponse> {
        private WrapperCallback() {
        }

        @Override
        public void onResponse(Call<BaseResponse> call, SsResponse<BaseResponse> response) {
            // Success needs a non-null body and a successful HTTP status; a body that arrives with
            // a failing status still goes through the conversion below and is reported as a
            // failure.
            boolean isSuccess = response != null && response.body() != null && response.isSuccessful();
            // The body's runtime type picks the conversion: encrypted V3 and web bodies are turned
            // into RocketGoodsResponse, and any other body is cast to one directly.
            if (response != null && response.body() != null && response.body() instanceof RocketGoodsResponseV3) {
                onResponseCallback(isSuccess, convertV3ToResponse((RocketGoodsResponseV3) response.body()));
            } else if (response != null && response.body() != null && response.body() instanceof RocketGoodsWebResponse) {
                onResponseCallback(isSuccess, convertWebToResponse((RocketGoodsWebResponse) response.body()));
            } else {
                onResponseCallback(isSuccess, (RocketGoodsResponse) response.body());
            }
        }

        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            onResponseFailed(call, t);
        }

        /**
         * v3的返回特殊处理，解密为RocketGoodsResponse
         */
        private RocketGoodsResponse convertV3ToResponse(RocketGoodsResponseV3 responseV3) {
            //解密成功后，把Data放到RocketGoodsResponse
            Data data = null;
            try {
                // The encrypted message is decoded and decrypted to bytes, read as text with the
                // platform default charset and parsed by Gson into Data; any failure leaves data
                // null, which onResponseCallback reports as a decryption error.
                byte[] bytes = CryptUtils.decodeAndDecrypt(responseV3.getEncryptMessage());
                String jsonString = new String(bytes);
                Timber.tag(TAG).d("decrypt jsonString = " + jsonString);
                data = new Gson().fromJson(jsonString, Data.class);
                Timber.tag(TAG).d("data = " + data);
            } catch (Exception e) {
                Timber.tag(TAG).e("json string to Data failed, error: " + e);
            }
            // Code and message are copied from the V3 body whether or not decryption worked.
            return new RocketGoodsResponse(responseV3.getCode(), responseV3.getMsg(), data);
        }

        /**
         * web的返回特殊处理，解析为RocketGoodsResponse
         */
        private RocketGoodsResponse convertWebToResponse(RocketGoodsWebResponse responseWeb) {
            //把DataWeb中的商品封装到Data中
            Data data = null;
            try {
                DataWeb gJsonObject = responseWeb.getRocketGoods();
                if (gJsonObject == null) {
                    Timber.tag(TAG).d("web data jsonString is empty");
                    // A missing web goods object still yields a non-null Data, so the result
                    // counts as success with no goods rather than as the decryption error.
                    data = new Data(null, null);
                } else {
                    Timber.tag(TAG).d("web data jsonString = " + gJsonObject);
                    data = new Data(gJsonObject.getGoods(), null);
                }
                Timber.tag(TAG).d("data = " + data);
            } catch (Exception e) {
                Timber.tag(TAG).e("json string to Data failed, error: " + e);
            }
            return new RocketGoodsResponse(responseWeb.getCode(), responseWeb.getMsg(), data);
        }

        private void onResponseCallback(boolean isSuccess, RocketGoodsResponse response) {
            if (isSuccess) {//网络请求成功
                Timber.tag(TAG).d("success:" + response.toString());
                //如果有解密，才会有rocketGoods
                Data goodsData = response.getRocketGoods();
                // A null Data means the V3 payload could not be decrypted or parsed; that case
                // becomes error -390001 with the crypt error message.
                if (goodsData != null) {
                    //通过response解析出最终的RocketGoods
                    response.setRocketGoods(goodsData);
                    if (mQueryCallback != null) {
                        mQueryCallback.onSuccess(PayInnerTools.convertToGoods(response));
                    }
                } else {//解密失败，返回失败，回调给业务方
                    //解密的商品信息为空，返回商品信息为空的错误
                    RocketGoods rocketGoods = PayInnerTools.convertToGoods(-390001, PayInnerTools.getCryptErrorMessage(), -2, "get Data from server decrypted failed.");
                    if (mQueryCallback != null) {
                        mQueryCallback.onFailed(rocketGoods);
                    }
                }
            } else if (response != null) {
                Timber.tag(TAG).d("fail:" + response.toString());
                // A server-side failure keeps the server's code and message in the RocketGoods
                // passed to onFailed.
                RocketGoods rocketGoods = PayInnerTools.convertToGoods(response);
                if (mQueryCallback != null) {
                    mQueryCallback.onFailed(rocketGoods);
                }
                if (mContext != null) {
                    showSharkBlockToast(mContext, rocketGoods);
                }
                // The context is cleared only on this path; the other paths keep it until release
                // or the next query.
                mContext = null;
            } else {
                Timber.tag(TAG).d("fail:" + "null");
                // A missing response is reported as error -397000.
                RocketGoods rocketGoods = new RocketGoods(new GSDKError(-397000, "query failed.", -1, "response is null"), null);
                if (mQueryCallback != null) {
                    mQueryCallback.onFailed(rocketGoods);
                }
            }

            // Clearing the callback makes each query report at most once; later results for it are
            // dropped.
            mQueryCallback = null;
        }

        private void onResponseFailed(Call<BaseResponse> call, Throwable t) {
            Timber.tag(TAG).d("fail:" + t.getMessage());
            String url = "";
            try {
                // The request URL feeds the network details string; any Throwable while reading it
                // falls back to "".
                url = call != null && call.request() != null ? call.request().getUrl() : "";
            } catch (Throwable throwable) {
                url = "";
            }
            String channelDetail = PayNetAdditionalInfoUtils.build(mContext, url, t);
            // Transport failures use -393001 for both codes, carry the throwable's message, and
            // hold the details from PayNetAdditionalInfoUtils as the channel detail.
            GSDKError gsdkError = new GSDKError(-393001, t != null ? t.getMessage() : "", -393001, t != null ? t.getMessage() : "", channelDetail);
            RocketGoods rocketGoods = new RocketGoods(gsdkError, null);
            if (mQueryCallback != null) {
                mQueryCallback.onFailed(rocketGoods);
            }
            mQueryCallback = null;
        }
    }
}
