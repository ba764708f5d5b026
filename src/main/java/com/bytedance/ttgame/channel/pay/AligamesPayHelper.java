package com.bytedance.ttgame.channel.pay;

import android.app.Activity;
import android.util.Log;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.bytedance.ttgame.channel.adapter.ChannelAdapterPay;
import com.bytedance.ttgame.channel.commondep.MonitorLoggerHelper;
import com.bytedance.ttgame.channelapi.SmallUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Starts the UC payment of a server order. payInfo is the order as the SDK server made it (Base64
 * JSON: out_order_no, total_amount in cents, currency, notify_url, sign); the UC SDK gets the
 * order number, the amount in yuan and the server's notify address and signature. A payment that
 * cannot start ends the purchase as a cancel.
 */
public class AligamesPayHelper {
    private static final String TAG = "gsdk_aligames";

    private Activity activity;
    private ChannelAdapterPay channelAdapterPay;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setChannelAdapterPay(ChannelAdapterPay channelAdapterPay) {
        this.channelAdapterPay = channelAdapterPay;
    }

    public void payOnSuccess(String payInfo) {
        try {
            JSONObject order = new JSONObject(SmallUtils.decodeBase64(payInfo));
            String cpOrderId = order.getString("out_order_no");
            long totalAmount = order.getLong("total_amount");
            AligamesOrderObserver.startOrder(cpOrderId, totalAmount, order.optString("currency"));
            SDKParams params = new SDKParams();
            params.put("cpOrderId", cpOrderId);
            params.put("amount", String.format(Locale.US, "%.2f", totalAmount / 100.0));
            params.put("notifyUrl", order.optString("notify_url"));
            params.put("callbackInfo", order.optString("product_id"));
            params.put("signType", "MD5");
            params.put("sign", order.optString("sign"));
            UCGameSdk.defaultSdk().pay(activity, params);
        } catch (Exception e) {
            Log.e(TAG, "channel pay not started: " + e);
            MonitorLoggerHelper.monitorLog(channelAdapterPay.monitorLogger, "pay", 1, 1, String.valueOf(e.getMessage()));
            EventBus.getDefault().post(new AligamesOrderCancelEvent(null));
        }
    }
}
