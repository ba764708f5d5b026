package com.bytedance.ttgame.channel.dao

/** A paid order whose notice to the channel's notice server is not yet confirmed. */
class NotifyOrderInfoData {
    var sdkOpenId: String = ""
    var orderId: String = ""
}
