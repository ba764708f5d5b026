/*
 * Generic share callback: onSuccess delivers a typed result, onFailed a GSDKError.
 */
package com.bytedance.ttgame.module.share.api.callback

import com.bytedance.ttgame.base.GSDKError

interface IShareCallback<T> {

    fun onSuccess(result: T)

    fun onFailed(error: GSDKError)

}
