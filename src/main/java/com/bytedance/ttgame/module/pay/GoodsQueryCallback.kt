/*
 * Forwards a goods query result to the game's pay callback, logging the query end through
 * PayLogEventUtils before each forward. Both framework callbacks pass straight through to the
 * handlers below.
 */
package com.bytedance.ttgame.module.pay

import com.bytedance.ttgame.channel.event.PayLogEventUtils
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.rocketapi.pay.IPayCallback
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams
import com.bytedance.ttgame.rocketapi.pay.RocketGoods

class GoodsQueryCallback(
    private val params: QueryGoodsParams?,
    private val callback: IPayCallback<RocketGoods>?,
) : ICallback<RocketGoods> {
    override fun onFailed(value: RocketGoods?) {
        handleGoodsFailure(value as RocketGoods?)
    }

    override fun onSuccess(value: RocketGoods?) {
        handleGoodsResult(value as RocketGoods?)
    }

    /* ================= 成功 ================= */
    fun handleGoodsResult(goods: RocketGoods?) {
        // A success callback still counts as a failure unless the goods report success and carry a
        // non-null goods list. A successful response with no goods therefore reaches
        // callback.onFailed.
        if (goods?.isSuccess == true && goods.getRocketGoods() != null) {
            PayLogEventUtils.queryCommodityListEnd(goods.gsdkError, goods, params)
            callback!!.onSuccess(goods)
        } else {
            PayLogEventUtils.queryCommodityListEnd(goods?.gsdkError, goods, params)
            callback!!.onFailed(goods)
        }
    }

    /* ================= 失败 ================= */
    fun handleGoodsFailure(goods: RocketGoods?) {
        // The value is passed on unchanged, even when it is null.
        PayLogEventUtils.queryCommodityListEnd(goods?.gsdkError, goods, params)
        callback!!.onFailed(goods)
    }

}
