package com.bytedance.ttgame.channel.pay;

import cn.gundam.sdk.shell.open.OrderInfo;

/** The UC SDK created (and took the payment of) the channel order of a purchase. */
public class AligamesOrderCreateEvent {
    private final OrderInfo orderInfo;

    public AligamesOrderCreateEvent(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }
}
