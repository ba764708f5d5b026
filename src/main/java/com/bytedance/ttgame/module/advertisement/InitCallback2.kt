/*
 * Receives the result of reward video initialization and writes it to the advertisement debug log.
 * onSuccess and onFailed each pass the GSDKError straight to a report method, which logs it under
 * Task's TAG.
 */
package com.bytedance.ttgame.module.advertisement

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.module.rewardvideo.utils.AdvertisementLogger
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class InitCallback2 : ICallback<GSDKError> {
    public override fun onSuccess(data: GSDKError?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, "f17ca72470b5630ab392886771a7460e") != null) {
            return
        }
        // A null payload logs "null".
        reportSuccess(data)
    }

    public override fun onFailed(error: GSDKError?) {
        if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, "acc8500539863ff17597acdbf1a3e7c7") != null) {
            return
        }
        reportFailure(error)
    }

    fun reportSuccess(e: GSDKError?) {
        if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, "2e896be8b5e7f96ae5c97fc95a666f57") != null) {
            return
        }
        AdvertisementLogger.d(Task.Companion.TAG, "init onSuccess:$e")
    }

    /**
     * Failure is logged at the same debug level as success, so only the onSuccess or onFailed
     * prefix tells the two apart.
     */
    fun reportFailure(e: GSDKError?) {
        if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, "8eeb7f785d60875b082e3fcb851bfd62") != null) {
            return
        }
        AdvertisementLogger.d(Task.Companion.TAG, "init onFailed:$e")
    }

    companion object {
        /**
         * One patch hook shared by every instance, since it lives in the companion object.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
