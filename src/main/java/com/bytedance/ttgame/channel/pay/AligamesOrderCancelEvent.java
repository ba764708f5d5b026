package com.bytedance.ttgame.channel.pay;

import cn.gundam.sdk.shell.open.OrderInfo;

/** The player left the UC payment screen; the order may or may not have been paid (null: never shown). */
public class AligamesOrderCancelEvent {
    private final OrderInfo orderInfo;

    public AligamesOrderCancelEvent(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }
}
