/*
 * Builds payment-flow analytics events and hands them to the IMainInternalService registered in
 * ModuleManager. Each public method names one event, may add fields to the caller's JSONObject
 * (changing it in place), and then calls one of two private sendPayLog overloads. The overload
 * that takes a RocketPayInfo adds common fields and order details. The overload without one adds
 * pay_version instead. The purchase_call time is kept in this object so that later create_order
 * and create_order_fail events can report the time elapsed since then; payCall must therefore run
 * first for that duration to appear.
 */
package com.bytedance.ttgame.channel.event

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.util.isCnFlavor
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.rocketapi.pay.Data
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams
import com.bytedance.ttgame.rocketapi.pay.RocketGoods
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo
import org.json.JSONObject

// Payment-related log event helpers.
object PayLogEventUtils {

/**
 * Payment channel name for logs, only sent for CN flavor.
 */
var LOG_PAYMENTCHANNEL: String = "bsdk"

/**
 * A value of 0 means payCall has not run, and sendPayLog then leaves out duration. All purchase
 * flows share this one value, so each payCall overwrites the previous start time.
 */
private var purchaseCallTimestampMs: Long = 0L

// --------- 对外 API ---------

/**
 * purchase_call: 拉起内购.
 */
@JvmOverloads
fun payCall(payInfo: RocketPayInfo, extra: JSONObject = JSONObject()) {
    // Set before sending, so create_order events measure their duration from this moment.
    purchaseCallTimestampMs = System.currentTimeMillis()
    sendPayLog("purchase_call", payInfo, extra)
}

/**
 * start_create_order: 开始拉起订单.
 */
@JvmOverloads
fun payStartCreateOrder(payInfo: RocketPayInfo, extra: JSONObject = JSONObject()) {
    sendPayLog("start_create_order", payInfo, extra)
}

/**
 * create_order: 创建订单.
 */
fun payCreateOrder(payInfo: RocketPayInfo, extra: JSONObject) {
    sendPayLog("create_order", payInfo, extra)
}

/**
 * create_order_fail: 订单创建失败.
 */
fun payCreateOrderFail(payInfo: RocketPayInfo, extra: JSONObject) {
    sendPayLog("create_order_fail", payInfo, extra)
}

/**
 * start_purchase: 开始内购.
 */
fun payStart(payInfo: RocketPayInfo, extra: JSONObject) {
    if (isCnFlavor()) {
        extra.put("growth_deepevent", 1)
    }
    sendPayLog("start_purchase", payInfo, extra)
}

/**
 * purchase_success: 内购成功.
 */
fun paySuccess(payInfo: RocketPayInfo, extra: JSONObject) {
    if (isCnFlavor()) {
        extra.put("growth_deepevent", 1)
    }
    extra.put("error_code", "0")
    extra.put("error_msg", "")
    // This duration comes from payInfo itself, not from purchaseCallTimestampMs, which only the
    // create_order events use.
    extra.put("duration", payInfo.getDuration())
    sendPayLog("purchase_success", payInfo, extra)
}

/**
 * purchase_fail: 内购失败.
 */
fun payFailed(payInfo: RocketPayInfo, extra: JSONObject) {
    if (isCnFlavor()) {
        extra.put("growth_deepevent", 1)
    }
    extra.put("duration", payInfo.getDuration())
    sendPayLog("purchase_fail", payInfo, extra)
}

/**
 * simulator_call 事件.
 */
fun simulatorCall(extra: JSONObject = JSONObject()) {
    sendPayLog("simulator_call", extra)
}

/**
 * simulator_result 事件.
 */
fun simulatorResult(extra: JSONObject) {
    sendPayLog("simulator_result", extra)
}

/**
 * query_commodity_list_start: 发起商品列表拉取.
 */
fun queryCommodityListStart(
    queryGoodsParams: QueryGoodsParams? = null,
    extra: JSONObject = JSONObject()
) {
    if (queryGoodsParams != null) {
        extra.put("role_id", queryGoodsParams.roleId ?: "")
        extra.put("server_id", queryGoodsParams.serverId ?: "")
    }
    sendPayLog("query_commodity_list_start", extra)
}

/**
 * query_commodity_list_end: 商品列表结果返回.
 */
fun queryCommodityListEnd(
    result: GSDKError?,
    goods: RocketGoods? = null,
    queryGoodsParams: QueryGoodsParams? = null
) {
    val extra = JSONObject()

    // A null result counts as a failure, so the error fields below become empty strings.
    val success = result?.isSuccess == true
    if (success) {
        extra.put("result", "1")
        extra.put("error_code", "0")
        extra.put("error_msg", "0")
        extra.put("extra_info", "")
    } else {
        extra.put("result", "0")
        extra.put("error_code", result?.extraErrorCode?.toString() ?: "")
        extra.put("error_msg", result?.extraErrorMessage ?: "")
        extra.put("extra_info", result?.additionalInfo ?: "")
    }

    // goods_list 为 {productId: price}
    val goodsListJson = JSONObject()
    val rocketGoodsData: Data? = goods?.rocketGoods

    // Items with a null or blank productId are skipped. If two items share an id, the later price
    // overwrites the earlier one.
    rocketGoodsData?.goods?.forEach { goodsItem ->
        val productId = goodsItem.productId
        if (!productId.isNullOrBlank()) {
            // priceDesc wins if present, otherwise the numeric price as text, otherwise "". For
            // example, id "p1" with a null priceDesc and price 6 gives {"p1":"6"}.
            val price = goodsItem.priceDesc ?: (goodsItem.price?.toString() ?: "")
            goodsListJson.put(productId, price)
        }
    }

    // The map is stored as a JSON string, not as a nested object.
    extra.put("goods_list", goodsListJson.toString())

    if (queryGoodsParams != null) {
        extra.put("role_id", queryGoodsParams.roleId ?: "")
        extra.put("server_id", queryGoodsParams.serverId ?: "")
    }

    sendPayLog("query_commodity_list_end", extra)
}

// --------- 内部统一发送 ---------

private fun sendPayLog(
    key: String,
    payInfo: RocketPayInfo,
    extra: JSONObject = JSONObject()
) {
    // One timestamp is read once and used for both the timestamp field and the duration, so the
    // two values agree.
    val nowTs = System.currentTimeMillis()

    if (isCnFlavor()) {
        extra.put("purchase_scene", "normal")
        extra.put("payment_channel", LOG_PAYMENTCHANNEL)
    }
    extra.put("scene_type", "-1")
    extra.put("pay_way", "in_app_pay")
    extra.put("timestamp", nowTs)

    if (key == "create_order" || key == "create_order_fail") {
        val start = purchaseCallTimestampMs
        // Example: payCall at 1000 ms and create_order at 1800 ms give a duration of 800.
        if (start > 0) {
            extra.put("duration", nowTs - start)
        }
    }

    // These fields are written after the caller's extra was filled, so they replace any values the
    // caller put under the same keys.
    extra.put("role_id", payInfo.getRoleId())
    extra.put("server_id", payInfo.getServerId())
    extra.put("amount", payInfo.getAmount())
    extra.put("currency", payInfo.getCurrency())
    extra.put("game_product_id", payInfo.getProductId())
    extra.put("channel_product_id", payInfo.getProductId())
    extra.put("vip_level", payInfo.getRoleVipLevel())

    val service = ModuleManager.getService(IMainInternalService::class.java)
    // If no service is registered, the event is dropped without any error.
    service?.sendLog(key, extra)
}

private fun sendPayLog(
    key: String,
    extra: JSONObject = JSONObject()
) {
    // This overload is for events that have no RocketPayInfo, so no role, server or amount fields
    // are added here unless the caller supplied them.
    extra.put("pay_way", "in_app_pay")
    extra.put("timestamp", System.currentTimeMillis())
    extra.put("pay_version", 3)

    if (isCnFlavor()) {
        extra.put("payment_channel", LOG_PAYMENTCHANNEL)
    }

    ModuleManager.getService(IMainInternalService::class.java)?.sendLog(key, extra)
}
}
