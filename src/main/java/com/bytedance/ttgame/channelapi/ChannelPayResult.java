package com.bytedance.ttgame.channelapi;

import java.util.Map;

/** What a channel's payment answers: its own code and message, and the order it paid. */
public class ChannelPayResult {
    public int channelCode;
    public String channelMsg;
    public String orderId;
    public String currency;
    public long amount;
    public long realAmount;
    public Map<String, String> extraInfo;

    @Override
    public String toString() {
        return "ChannelPayResult{channelCode=" + channelCode + ", channelMsg='" + channelMsg + "', orderId='" + orderId + "'}";
    }
}
