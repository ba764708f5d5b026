/*
 * Sits between the channel ad and the game's RewardVideoStatusListener. Each playback event is
 * logged, reported through RewardVideoLogger and then forwarded, and a null listener still gets
 * the logging and reporting. The show result is reported from two events: success when the ad
 * opens and failure on an error. A show therefore counts as successful once onRewardAdOpened
 * arrives.
 */
package com.bytedance.ttgame.module.rewardvideo.impl

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channelapi.ad.AdError
import com.bytedance.ttgame.channelapi.ad.ChannelRewardVideoAdStatusListener
import com.bytedance.ttgame.module.rewardvideo.api.ErrorCode
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoStatusListener
import com.bytedance.ttgame.module.rewardvideo.utils.AdvertisementLogger
import gsdk.impl.advertisement.rewardvideo.RewardVideoLogger

class StatusListenerAdapter(private val statusListener: RewardVideoStatusListener?) :
    ChannelRewardVideoAdStatusListener {
    override fun onRewardAdClosed() {
        AdvertisementLogger.d(RewardVideoService.TAG, "onRewardAdClosed")

        RewardVideoLogger.reportClose()

        statusListener?.onRewardAdClosed()
    }

    override fun onRewardAdError(error: AdError?) {
        AdvertisementLogger.d(RewardVideoService.TAG, "onRewardAdError:${error}")

        RewardVideoLogger.reportShowResult(false, error)

        // Converted to a GSDK_REWARDVIDEO_SHOW_FAIL error that keeps the channel's code, or uses
        // SHOW_FAIL when error?.code is null, as with a null error.
        statusListener?.onRewardAdError(
            GSDKError(
                ErrorCode.GSDK_REWARDVIDEO_SHOW_FAIL, error?.message, error?.code
                    ?: ErrorCode.GSDK_REWARDVIDEO_SHOW_FAIL, error?.message
            )
        )
    }

    override fun onRewardAdOpened() {
        AdvertisementLogger.d(RewardVideoService.TAG, "onRewardAdOpened")

        RewardVideoLogger.reportShowResult(true, null)

        statusListener?.onRewardAdOpened()
    }

    /**
     * The reward data map is forwarded unchanged, and RewardVideoLogger.reportReward is not given
     * it.
     */
    override fun onRewarded(data: MutableMap<String, Any?>?) {
        AdvertisementLogger.d(RewardVideoService.TAG, "onRewarded")

        RewardVideoLogger.reportReward()

        statusListener?.onRewarded(data)
    }

    override fun onAdClicked() {
        AdvertisementLogger.d(RewardVideoService.TAG, "onAdClicked")

        RewardVideoLogger.reportClick()

        statusListener?.onAdClicked()
    }

    override fun onVideoPlayStart() {
        AdvertisementLogger.d(RewardVideoService.TAG, "onVideoPlayStart")

        RewardVideoLogger.reportPlayStart()

        statusListener?.onVideoPlayStart()
    }

    override fun onVideoPlayComplete() {
        AdvertisementLogger.d(RewardVideoService.TAG, "onVideoPlayComplete")

        // Marks a completed play. A skipped video is reported separately, through reportSkip in
        // onAdVideoSkipped.
        RewardVideoLogger.reportPlayEnd()

        statusListener?.onVideoPlayComplete()
    }

    override fun onAdVideoSkipped() {
        AdvertisementLogger.d(RewardVideoService.TAG, "onAdVideoSkipped")

        RewardVideoLogger.reportSkip()

        statusListener?.onAdVideoSkipped()
    }
}
