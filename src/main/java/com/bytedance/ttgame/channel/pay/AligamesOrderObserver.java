package com.bytedance.ttgame.channel.pay;

import android.app.Activity;

import cn.gundam.sdk.shell.open.OrderInfo;

import com.bytedance.ttgame.channel.adapter.ChannelAdapterPay;
import com.bytedance.ttgame.channel.commondep.DataLoggerHelper;
import com.bytedance.ttgame.channelapi.ChannelPayResult;
import com.bytedance.ttgame.channelapi.IChannelCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Ends the current channel purchase. Whether the UC SDK says the order was created or the player
 * left the payment screen, the SDK server is asked whether the server order was paid
 * (ChannelAdapterPay.queryOrderStatus); its answer is the purchase's one result.
 */
public class AligamesOrderObserver {
    private static AligamesOrderObserver sInstance;

    private Activity activity;
    private ChannelAdapterPay channelAdapterPay;
    private IChannelCallback<ChannelPayResult> callback;
    private String cpOrderId;
    private long amount;
    private String currency;

    private AligamesOrderObserver() {
    }

    /** One observer serves every purchase; each call starts a new purchase with this callback. */
    public static synchronized AligamesOrderObserver getInstance(Activity activity, ChannelAdapterPay channelAdapterPay,
                                                                 IChannelCallback<ChannelPayResult> callback) {
        if (sInstance == null) {
            sInstance = new AligamesOrderObserver();
            EventBus.getDefault().register(sInstance);
        }
        sInstance.activity = activity;
        sInstance.channelAdapterPay = channelAdapterPay;
        sInstance.callback = callback;
        sInstance.cpOrderId = null;
        return sInstance;
    }

    /** The server order the UC payment was started for (amount in cents). */
    static synchronized void startOrder(String cpOrderId, long amount, String currency) {
        if (sInstance != null) {
            sInstance.cpOrderId = cpOrderId;
            sInstance.amount = amount;
            sInstance.currency = currency;
        }
    }

    @Subscribe
    public void onOrderCreate(AligamesOrderCreateEvent event) {
        finish(event.getOrderInfo());
    }

    @Subscribe
    public void onOrderCancel(AligamesOrderCancelEvent event) {
        finish(event.getOrderInfo());
    }

    private void finish(OrderInfo info) {
        final IChannelCallback<ChannelPayResult> gameCallback;
        final String orderId;
        synchronized (AligamesOrderObserver.class) {
            gameCallback = callback;
            orderId = cpOrderId;
            callback = null;
        }
        if (gameCallback == null) {
            return;
        }
        ChannelPayResult result = new ChannelPayResult();
        result.orderId = orderId;
        result.amount = amount;
        result.realAmount = amount;
        result.currency = currency;
        if (info != null) {
            Map<String, String> extra = new HashMap<>();
            extra.put("channel_order_id", info.getOrderId());
            extra.put("pay_type", info.getPayWayName());
            result.extraInfo = extra;
        }
        IChannelCallback<ChannelPayResult> logged = (code, data) -> {
            if (code == 0) {
                DataLoggerHelper.dataLog(channelAdapterPay.dataLogger, DataLoggerHelper.EVENT_PAY_SUCC);
            } else {
                DataLoggerHelper.dataLog(channelAdapterPay.dataLogger, DataLoggerHelper.EVENT_PAY_FAIL, data.channelCode, data.channelMsg);
            }
            gameCallback.onResult(code, data);
        };
        if (orderId == null) {
            // the UC payment never started: nothing can have been paid
            result.channelCode = -390009;
            result.channelMsg = "支付取消";
            logged.onResult(1, result);
            return;
        }
        channelAdapterPay.queryOrderStatus(activity, orderId, logged, result);
    }
}
