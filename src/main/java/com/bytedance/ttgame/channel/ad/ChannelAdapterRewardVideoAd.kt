/*
 * Adapts the cn.sirius.nga reward video SDK to the channel IChannelRewardVideoAd interface. init
 * parses the JSON channel extra into config and starts NGAdManagerHolder. setRewardVideoAdParam
 * stores the user id used when a placement is built. loadAd makes sure the SDK is initialised,
 * then requests an ad whose load callbacks store the NGRewardVideoAd and report success once it is
 * cached. showAd attaches the interaction listener and shows the stored ad, and each playback
 * event is forwarded to the latest status listener. Callers are expected to call init, then
 * optionally set the param, then loadAd, wait for load success, and only then call showAd.
 */
package com.bytedance.ttgame.channel.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup

import cn.sirius.nga.ad.NGAdBase
import cn.sirius.nga.ad.NGRewardVideoAd
import cn.sirius.nga.config.AdPlacement
import cn.sirius.nga.config.NGMediationAdPlacement

import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.channelapi.ad.AdError
import com.bytedance.ttgame.channelapi.ad.ChannelRewardVideoAdLoadListener
import com.bytedance.ttgame.channelapi.ad.ChannelRewardVideoAdStatusListener
import com.bytedance.ttgame.channelapi.ad.IChannelRewardVideoAd
import com.bytedance.ttgame.channelapi.ad.RewardVideoAdParam
import com.google.gson.Gson

class ChannelAdapterRewardVideoAd : IChannelRewardVideoAd {
    companion object {
        private const val TAG = "ALI_GAMES_Ad"
        /**
         * These negative codes go into AdError so callers can tell which check failed. Only
         * ERROR_INIT is visible outside this class.
         */
        private const val ERROR_NOT_INIT = -1
        const val ERROR_INIT = -2
        private const val ERROR_PARAM = -3
        private const val ERROR_VIDEO_NOT_READY = -4
        private const val VIDEO_PLAT_ERROR = -5
    }

    /**
     * This stays null until init runs in the main process. Both checkParams and loadAd read it.
     */
    private var config: NgAdConfig? = null

    /**
     * userId is copied into the AdPlacement on every load. customData is stored here but is only
     * checked for emptiness in this class.
     */
    private var userId: String? = ""
    private var customData: String? = ""

    /**
     * This is set by the load callbacks and stays null until the first load reports. showAd
     * refuses to show while it is null, and exit destroys its mediation manager.
     */
    private var mNGRewardVideoAd: NGRewardVideoAd? = null
    private var mLoadListener: ChannelRewardVideoAdLoadListener? = null
    private var showListener: ChannelRewardVideoAdStatusListener? = null
    private var mRewardVideoListener: NGAdBase.RewardVideoAdListener? = null
    private var mRewardVideoAdInteractionListener: NGRewardVideoAd.RewardAdInteractionListener? = null

    override fun init(app: Context, isMainProcess: Boolean, channelExtra: String, callback: IChannelCallback<AdError>?) {
        Log.d(TAG, "init uc reward video ad isMainProcess: $isMainProcess channelExtra: $channelExtra")
        // Outside the main process config is not parsed, so on a first call it stays null and
        // checkParams fails with ERROR_PARAM.
        if (isMainProcess) {
            config = Gson().fromJson(channelExtra, NgAdConfig::class.java)
        }
        Log.d(TAG, "init uc reward video ad config: $config")
        if (!checkParams(config)) {
            Log.i(TAG, "init param error")
            // Result 1 signals failure, and the holder is not initialised on this path.
            callback?.onResult(1, AdError(ERROR_PARAM, "init param error"))
            return
        }
        // An empty lambda is passed when callback is null, so the holder always receives a
        // callback object.
        NGAdManagerHolder.init(app, config, callback ?: IChannelCallback { _, _ -> })
    }

    override fun setRewardVideoAdParam(param: RewardVideoAdParam?) {
        if (param == null) {
            Log.i(TAG, "广告参数为null")
            return
        }
        Log.d(TAG, "loadAd param: $param")
        // Each call overwrites both values. It must come before loadAd to affect the next
        // placement.
        userId = param.userId
        customData = param.customData
        // Empty custom data is only logged; it is not rejected.
        if (TextUtils.isEmpty(customData)) {
            Log.d(TAG, "请设置广告参数")
        }
    }

    override fun loadAd(activity: Activity, listener: ChannelRewardVideoAdLoadListener?) {
        // The safe call also covers a null config: config null gives placementId null, which
        // counts as empty, so the load fails with ERROR_PARAM.
        if (config?.placementId.isNullOrEmpty()) {
            Log.d(TAG, "缺少广告位")
            listener?.onRewardVideoLoadError(AdError(ERROR_PARAM, "请设置广告位ID"))
            return
        }
        // When the SDK is not ready, it is initialised first, and the load continues only on ret
        // 0. Otherwise the init error goes straight to the load listener.
        if (!NGAdManagerHolder.getNGAdSDKInit()) {
            NGAdManagerHolder.init(activity, config, object : IChannelCallback<AdError> {
                override fun onResult(ret: Int, error: AdError?) {
                    if (ret == 0) {
                        loadChannelAd(activity, listener)
                    } else {
                        listener?.onRewardVideoLoadError(error)
                    }
                }
            })
        } else {
            loadChannelAd(activity, listener)
        }
    }

    private fun loadChannelAd(activity: Activity, listener: ChannelRewardVideoAdLoadListener?) {
        // The placement uses the configured placement id and the stored userId. It is muted at
        // volume 0 with MATCH_PARENT for both image dimensions.
        val adPlacement = AdPlacement.Builder()
                .setCodeId(config?.placementId)
                .setUserID(userId)
                .setImageAcceptedSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setMediationAdPlacement(NGMediationAdPlacement.Builder()
                        // 静音
                        .setMuted(true)
                        // 音量大小
                        .setVolume(0.0f)
                        .setBidNotify(true)
                        .build())
                .build()
        val adNative = NGAdManagerHolder.get().createAdNative(activity)
        // The listener is stored before initListeners because the load callbacks read
        // mLoadListener. Each load also recreates both callback objects.
        mLoadListener = listener
        initListeners()
        Log.i(TAG, "adPlacement.codeId:" + adPlacement.codeId)
        adNative.loadRewardVideoAd(adPlacement, mRewardVideoListener)
    }

    override fun showAd(activity: Activity, listener: ChannelRewardVideoAdStatusListener?) {
        if (!NGAdManagerHolder.getNGAdSDKInit()) {
            Log.i(TAG, "请先初始化")
            listener?.onRewardAdError(AdError(ERROR_NOT_INIT, "请先初始化"))
            return
        }
        // This is stored before the readiness checks, so even a failed show replaces the previous
        // status listener.
        showListener = listener
        if (mNGRewardVideoAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法")
            listener?.onRewardAdError(AdError(ERROR_VIDEO_NOT_READY, "广告加载未完成"))
            return
        }
        // The interaction listener is attached before showing so that onAdShow and later events
        // reach showListener.
        mNGRewardVideoAd?.setRewardAdInteractionListener(mRewardVideoAdInteractionListener)
        // The comparison with true treats a null mediationManager the same as not ready.
        if (mNGRewardVideoAd?.mediationManager?.isReady == true) {
            mNGRewardVideoAd?.showRewardVideoAd(activity)
        } else {
            Log.i(TAG, "视频未就绪，请先加载视频")
            listener?.onRewardAdError(AdError(ERROR_VIDEO_NOT_READY, "广告加载未完成"))
        }
    }

    private fun initListeners() {
        //加载回调
        mRewardVideoListener = object : NGAdBase.RewardVideoAdListener {
            override fun onError(errCode: Int, errMsg: String) {
                Log.i(TAG, "reward load fail: errCode: $errCode, errMsg: $errMsg")
                // SDK load failures are reported with ERROR_PARAM, and the SDK code and message
                // are embedded in the text.
                mLoadListener?.onRewardVideoLoadError(AdError(ERROR_PARAM, "视频加载失败,code = $errCode msg = $errMsg"))
            }

            // This only stores the ad; success is not reported until the cached callback.
            override fun onRewardVideoAdLoad(ad: NGRewardVideoAd) {
                Log.i(TAG, "onRewardVideoAdLoad:$ad")
                mNGRewardVideoAd = ad
            }

            // This stores the ad again and signals load success, after which showAd can find it
            // ready.
            override fun onRewardVideoCached(ad: NGRewardVideoAd) {
                // 广告已缓存，可以开始渲染
                Log.i(TAG, "onRewardVideoCached:$ad")
                mNGRewardVideoAd = ad
                mLoadListener?.onRewardVideoLoadSuccess()
            }
        }

        //广告互动监听回调
        mRewardVideoAdInteractionListener = object : NGRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                Log.d(TAG, "onAdShow 视频已显示")
                showListener?.onRewardAdOpened()
            }

            override fun onAdVideoBarClick() {
                Log.d(TAG, "onAdVideoBarClick 视频被点击")
                showListener?.onAdClicked()
            }

            override fun onAdClose() {
                Log.d(TAG, "onAdClose 视频关闭了")
                showListener?.onRewardAdClosed()
            }

            //视频播放完成回调
            override fun onVideoComplete() {
                Log.d(TAG, "onVideoComplete 视频播放完成")
                showListener?.onVideoPlayComplete()
            }

            // 视频播放失败
            override fun onVideoError() {
                Log.i(TAG, "onVideoError 视频播放失败")
                showListener?.onRewardAdError(AdError(VIDEO_PLAT_ERROR, "视频播放失败"))
            }

            // The map first gets rewardType and isRewardValid, then every non-null extra entry,
            // then typed RewardBundleModel fields, which overwrite extra keys with the same names.
            // The server error fields are added only when the reward is invalid. Any exception
            // while building is printed, and onRewarded still receives whatever was added before
            // the failure.
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                Log.i(TAG, "reward onRewardArrived")
                Log.i(TAG, "isRewardValid:$isRewardValid&&rewardType$rewardType")
                val data: MutableMap<String, Any> = HashMap()
                data["rewardType"] = rewardType
                data["isRewardValid"] = isRewardValid
                try {
                    for (key in extraInfo.keySet()) {
                        val value = extraInfo[key]
                        if (value != null) {
                            data[key] = value
                        }
                    }
                    val rewardBundleModel = RewardBundleModel(extraInfo)
                    data["rewardName"] = rewardBundleModel.rewardName ?: ""
                    data["rewardAmount"] = rewardBundleModel.rewardAmount
                    data["rewardPropose"] = rewardBundleModel.rewardPropose
                    data["hasVideoCompleteReward"] = rewardBundleModel.isHasVideoCompleteReward
                    data["isServerVerify"] = rewardBundleModel.isServerVerify
                    if (!isRewardValid) {
                        data["serverErrorCode"] = rewardBundleModel.serverErrorCode
                        data["serverErrorMsg"] = rewardBundleModel.serverErrorMsg ?: ""
                        Log.d(TAG, "发送奖励失败:$data")
                    } else {
                        Log.d(TAG, "onRewardArrived-奖励信息：$data")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showListener?.onRewarded(data)
            }

            //视频播放跳过回调
            override fun onSkippedVideo() {
                Log.i(TAG, "reward onSkippedVideo")
                showListener?.onAdVideoSkipped()
            }
        }
    }

    /**
     * Returns true only for a non-null config with non-empty appId and placementId. For example,
     * {"app_id":"a"} alone gives false, because placementId stays at its empty default.
     */
    private fun checkParams(mConfig: NgAdConfig?): Boolean {
        if (mConfig == null) {
            return false
        }
        if (mConfig.appId.isNullOrEmpty()) {
            return false
        }
        return !mConfig.placementId.isNullOrEmpty()
    }

    override fun exit(context: Context?) {
        Log.d(TAG, "exit ad")
        // Only the mediation manager is destroyed; the mNGRewardVideoAd reference is kept.
        if (mNGRewardVideoAd?.mediationManager != null) {
            mNGRewardVideoAd?.mediationManager?.destroy()
        }
    }
}
