/*
 * Turns the channel layer's init result into the SDK's callback. A code equal to
 * GSDK_REWARDVIDEO_SUCCESS reports success and calls onSuccess. Any other code reports the
 * channel's AdError and calls onFailed with a GSDKError built from it. Reporting happens even when
 * callback is null.
 */
package com.bytedance.ttgame.module.rewardvideo.impl

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.channelapi.ad.AdError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.module.rewardvideo.api.ErrorCode
import com.bytedance.ttgame.module.rewardvideo.utils.AdvertisementLogger
import gsdk.impl.advertisement.rewardvideo.RewardVideoLogger

class InitCallbackAdapter(private val callback: ICallback<GSDKError>?) : IChannelCallback<AdError> {
  override fun onResult(code: Int, data: AdError?) {
    handleInitResult(code, data)
  }

  fun handleInitResult(code: Int, adError: AdError?) {
    AdvertisementLogger.d(RewardVideoService.TAG, "init result:${adError}")

    if (code == ErrorCode.GSDK_REWARDVIDEO_SUCCESS) {
      val ex = GSDKError(ErrorCode.GSDK_REWARDVIDEO_SUCCESS, "success")

      RewardVideoLogger.reportInitResult(true, null)

      callback?.onSuccess(ex)
    } else {
      // Carries the channel's code through, using GSDK_REWARDVIDEO_INIT_FAIL when adError?.code is
      // null, for example when adError itself is null.
      val exception = GSDKError(
          ErrorCode.GSDK_REWARDVIDEO_INIT_FAIL, adError?.message,
          adError
              ?.code
              ?: ErrorCode.GSDK_REWARDVIDEO_INIT_FAIL, adError?.message
      )

      RewardVideoLogger.reportInitResult(false, adError)

      callback?.onFailed(exception)
    }
  }
}
