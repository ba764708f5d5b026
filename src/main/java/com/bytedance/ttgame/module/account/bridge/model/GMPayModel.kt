package com.bytedance.ttgame.module.account.bridge.model

import com.bytedance.ttgame.rocketapi.pay.Data

/** One product as the engine gets it from requestProduct. */
class GMProductModel(
    val productId: String?,
    val name: String?,
    val price: Long?,
    val priceDesc: String?
)

/** One accumulated-purchase activity as the server sent it. */
class GMProductAccumulation(val accumulation: Any?)

/** The engine's answer to requestProduct: the products and the accumulated-purchase activities. */
class GMRequestProductsModel(
    val productList: List<GMProductModel>,
    val accumulationList: List<GMProductAccumulation>
)

fun transformGoods(goods: List<Data.Goods>): List<GMProductModel> =
    goods.map { GMProductModel(it.productId, it.name, it.price, it.priceDesc) }

fun transformAccumulAtion(accumulations: List<Any?>): List<GMProductAccumulation> =
    accumulations.map { GMProductAccumulation(it) }
