package com.bytedance.ttgame.module.dynamic.api

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.module.rn.api.model.UnityMessage

/** Told what happens to a dynamic page: its window and page made, its failure, its messages. */
interface IDynamicListener {
    fun onWindowCreated(id: String)

    fun onPageCreated()

    fun onFailed(message: String)

    fun onDegrade(degrade: HashMap<String, Any>?)

    fun onError(error: GSDKError)

    fun onMessage(message: UnityMessage)
}
