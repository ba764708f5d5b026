/*
 * Routes the public reward video API to a channel ad object that is created by reflection when the
 * service is constructed. Each public method first records the call on moduleApiMonitor, and init,
 * loadAd and showAd also report the attempt and its outcome through RewardVideoLogger. When the
 * channel object is null, those three give an error to the caller's callback or listener instead
 * of forwarding, while setRewardVideoAdParam and exit do nothing. Otherwise init hands results to
 * InitCallbackAdapter, loadAd to an inline listener timed from startLoadTime, and showAd to
 * StatusListenerAdapter. Nothing here checks that init ran before loadAd or showAd.
 */
package com.bytedance.ttgame.module.rewardvideo.impl

import android.app.Activity
import android.content.Context
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channelapi.ad.AdError
import com.bytedance.ttgame.channelapi.ad.ChannelRewardVideoAdLoadListener
import com.bytedance.ttgame.channelapi.ad.IChannelRewardVideoAd
import com.bytedance.ttgame.channelapi.ad.RewardVideoAdParam
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.rewardvideo.api.ErrorCode
import com.bytedance.ttgame.module.rewardvideo.api.IRewardVideoService
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoLoadListener
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoParam
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoStatusListener
import com.bytedance.ttgame.module.rewardvideo.utils.AdvertisementLogger
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils
import com.google.gson.Gson
import gsdk.impl.advertisement.rewardvideo.RewardVideoLogger

class RewardVideoService : IRewardVideoService {

    /**
     * Exposed as a plain Java field. onApiEnter receives the module name, the interface and class
     * names, the method name, the parameter type names and the return type of each public call.
     */
    @JvmField
    val moduleApiMonitor: ModuleApiMonitor = ModuleApiMonitor()

    /**
     * Null when the reflective load fails. Because this is a mutable property, init, loadAd and
     * showAd copy it into a local val before the null check so Kotlin can smart-cast it.
     */
    var channelRewardVideoAd: IChannelRewardVideoAd? = null

    /**
     * Milliseconds from System.currentTimeMillis, set by each loadAd. If a second loadAd starts
     * before the first reports, both results measure from the later start.
     */
    private var startLoadTime: Long = 0

    companion object {
        const val TAG = "RewardVideoService"
    }

    init {
        // The channel ad adapter is optional and is only present when its component is included.
        try {
            // A missing class throws ClassNotFoundException, and a class that does not implement
            // IChannelRewardVideoAd throws ClassCastException. Both are caught here and leave the
            // field null.
            channelRewardVideoAd =
                Class.forName("com.bytedance.ttgame.channel.ad.ChannelAdapterRewardVideoAd")?.getConstructor()
                    ?.newInstance() as IChannelRewardVideoAd
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun init(callback: ICallback<GSDKError>?) {
        moduleApiMonitor.onApiEnter(
            "advertisement:impl:rewardvideo",
            IRewardVideoService::class.java.name, RewardVideoService::class.java.name,
            "init", arrayOf(ICallback::class.java.name), "void"
        )

        val mainInternalService =
            ModuleManager.getService(IMainInternalService::class.java)
        val channelConfig = mainInternalService?.channelConfig
        // Empty string when the main internal service or its channel config is unavailable;
        // otherwise the config serialized to JSON by Gson.
        val channelParam = if (channelConfig != null) Gson().toJson(channelConfig) else ""

        // Reported before the null check, so attempts are counted even when the channel component
        // is absent.
        RewardVideoLogger.reportInit()

        val channelRewardVideoAd = channelRewardVideoAd
        if (channelRewardVideoAd == null) {
            // Uses GSDK_REWARDVIDEO_INIT_FAIL, whereas loadAd and showAd use
            // GSDK_REWARDVIDEO_COMPONENT_NOT_IMPORT for the same missing component. The message is
            // null when no app context is available.
            val exception = GSDKError(
                ErrorCode.GSDK_REWARDVIDEO_INIT_FAIL,
                ModuleManager.getAppContext()?.resources?.getString(
                    R.string.gsdk_advertisement_component_not_import
                )
            )
            // The result is reported here because InitCallbackAdapter, which reports it on the
            // other path, is not involved.
            RewardVideoLogger.reportInitResult(false, AdError(exception.code, exception.message))
            callback?.onFailed(exception)
        } else {
            // Passes channelParam and whether this is the main process, as judged by ProcessUtils.
            // The outcome arrives in InitCallbackAdapter.
            channelRewardVideoAd.init(
                ModuleManager.getAppContext(),
                ProcessUtils.isInMainProcess(ModuleManager.getAppContext()),
                channelParam,
                InitCallbackAdapter(callback)
            )
        }
    }

    override fun setRewardVideoAdParam(param: RewardVideoParam?) {
        moduleApiMonitor.onApiEnter(
            "advertisement:impl:rewardvideo",
            IRewardVideoService::class.java.name, RewardVideoService::class.java.name,
            "setRewardVideoAdParam", arrayOf(RewardVideoParam::class.java.name), "void"
        )

        // A null param skips the channel call entirely, so null never reaches the channel.
        val rewardVideoParam =
            param?.let {
                RewardVideoAdParam.Builder()
                    .userId(it.userId)
                    .customData(it.customData)
                    .build()
            }
        if (rewardVideoParam != null) {
            channelRewardVideoAd?.setRewardVideoAdParam(rewardVideoParam)
        }
    }

    override fun loadAd(activity: Activity?, loadListener: RewardVideoLoadListener?) {
        moduleApiMonitor.onApiEnter(
            "advertisement:impl:rewardvideo",
            IRewardVideoService::class.java.name, RewardVideoService::class.java.name,
            "loadAd", arrayOf(Activity::class.java.name, RewardVideoLoadListener::class.java.name),
            "void"
        )

        AdvertisementLogger.d(TAG, "start loadAd")
        // Recorded before the null check so the failure path also reports an elapsed time.
        startLoadTime = System.currentTimeMillis()

        RewardVideoLogger.reportLoad()

        val channelRewardVideoAd = channelRewardVideoAd
        if (channelRewardVideoAd == null) {
            AdvertisementLogger.d(TAG, "start loadAd onRewardVideoLoadError channelRewardVideoAd null")

            val exception = GSDKError(
                ErrorCode.GSDK_REWARDVIDEO_COMPONENT_NOT_IMPORT,
                ModuleManager.getAppContext()?.resources?.getString(
                    R.string.gsdk_advertisement_component_not_import
                )
            )
            RewardVideoLogger.reportLoadResult(
                false,
                AdError(exception.code, exception.message),
                (System.currentTimeMillis() - startLoadTime).toString()
            )

            loadListener?.onRewardVideoLoadError(exception)
        } else {
            // Both callbacks report the time since startLoadTime as a string of milliseconds. A
            // load started at 1000 and finished at 3500 reports "2500".
            channelRewardVideoAd.loadAd(
                activity,
                object : ChannelRewardVideoAdLoadListener {
                    override fun onRewardVideoLoadSuccess() {
                        AdvertisementLogger.d(TAG, "start loadAd onRewardVideoLoadSuccess")

                        RewardVideoLogger.reportLoadResult(
                            true,
                            null,
                            (System.currentTimeMillis() - startLoadTime).toString()
                        )

                        loadListener?.onRewardVideoLoadSuccess()
                    }

                    override fun onRewardVideoLoadError(error: AdError?) {
                        AdvertisementLogger.d(TAG, "start loadAd onRewardVideoLoadError:${error}")

                        RewardVideoLogger.reportLoadResult(
                            false, error,
                            (System.currentTimeMillis() - startLoadTime).toString()
                        )

                        // Becomes a GSDK_REWARDVIDEO_LOAD_FAIL error that keeps the channel's
                        // code, falling back to LOAD_FAIL when error?.code is null.
                        loadListener?.onRewardVideoLoadError(
                            GSDKError(
                                ErrorCode.GSDK_REWARDVIDEO_LOAD_FAIL, error?.message, error
                                    ?.code
                                    ?: ErrorCode.GSDK_REWARDVIDEO_LOAD_FAIL, error?.message
                            )
                        )
                    }
                })
        }
    }

    override fun showAd(activity: Activity?, listener: RewardVideoStatusListener?) {
        moduleApiMonitor.onApiEnter(
            "advertisement:impl:rewardvideo",
            IRewardVideoService::class.java.name, RewardVideoService::class.java.name,
            "showAd", arrayOf(Activity::class.java.name, RewardVideoStatusListener::class.java.name),
            "void"
        )

        AdvertisementLogger.d(TAG, "start showAd")

        // Counted before the null check. On the forwarding path, StatusListenerAdapter reports the
        // show result later, when the ad opens or fails.
        RewardVideoLogger.reportShow()

        val channelRewardVideoAd = channelRewardVideoAd
        if (channelRewardVideoAd == null) {
            AdvertisementLogger.d(TAG, "start showAd onRewardAdError channelRewardVideoAd null")

            val exception = GSDKError(
                ErrorCode.GSDK_REWARDVIDEO_COMPONENT_NOT_IMPORT,
                ModuleManager.getAppContext()?.resources?.getString(
                    R.string.gsdk_advertisement_component_not_import
                )
            )
            RewardVideoLogger.reportShowResult(false, AdError(exception.code, exception.message))
            listener?.onRewardAdError(exception)
        } else {
            channelRewardVideoAd.showAd(activity, StatusListenerAdapter(listener))
        }
    }

    override fun exit(context: Context?) {
        moduleApiMonitor.onApiEnter(
            "advertisement:impl:rewardvideo",
            IRewardVideoService::class.java.name, RewardVideoService::class.java.name,
            "exit", arrayOf(Context::class.java.name), "void"
        )

        // No RewardVideoLogger report is made, and nothing happens when the channel object is
        // null.
        channelRewardVideoAd?.exit(context)
    }
}
