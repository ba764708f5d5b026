package com.bytedance.ttgame.channel.cloudgame

import android.app.Activity
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.account.AccountLoader
import com.bytedance.ttgame.channel.account.pojo.VerifyLoginParams
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTCloudGameService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.osdk.api.IOSDKCommonService
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.UserInfoResult
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Login inside a cloud-game runtime: the toutiao account module logs the runtime's Douyin user in
 * (its cloud-game login), and the SDK server then verifies that user as the channel login, the
 * toutiao user info handed over as "tt_sdk_raw".
 */
class TTCloudGameService : ITTCloudGameService {
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    override fun isCloudRuntime(): Boolean {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", ITTCloudGameService::class.java.name, TTCloudGameService::class.java.name,
            "isCloudRuntime", arrayOf(), "boolean")
        return ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime == true
    }

    override fun cloudGameLogin(activity: Activity?, callback: IAccountCallback<UserInfoResult>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", ITTCloudGameService::class.java.name, TTCloudGameService::class.java.name,
            "cloudGameLogin", arrayOf(Activity::class.java.name, IAccountCallback::class.java.name), "void")
        login(activity, callback)
    }

    override fun cloudGameLoginV2(activity: Activity?, callback: IAccountCallback<UserInfoResult>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", ITTCloudGameService::class.java.name, TTCloudGameService::class.java.name,
            "cloudGameLoginV2", arrayOf(Activity::class.java.name, IAccountCallback::class.java.name), "void")
        login(activity, callback)
    }

    private fun login(activity: Activity?, callback: IAccountCallback<UserInfoResult>?) {
        val ttAccountService = ModuleManager.getService(ITTAccountService::class.java)
        if (ttAccountService == null) {
            callback?.onFailed(UserInfoResult().apply { gsdkError = GSDKError(-105999, "toutiao account module absent") })
            return
        }
        ttAccountService.cloudGameLoginV4(activity, object : ICallback<TTUserInfoResult> {
            override fun onSuccess(result: TTUserInfoResult?) {
                val params = VerifyLoginParams().apply {
                    channelId = ModuleManager.getService(IMainInternalService::class.java)?.sdkConfig?.channel
                    data = JSONObject().put("tt_sdk_raw", Gson().toJson(result?.data)).toString()
                }
                AccountLoader(result?.data).verifyLogin(activity, params, object : IAccountCallback<UserInfoResult> {
                    override fun onSuccess(verified: UserInfoResult?) {
                        callback?.onSuccess(verified)
                    }

                    override fun onFailed(verified: UserInfoResult?) {
                        callback?.onFailed(verified)
                    }
                })
            }

            override fun onFailed(result: TTUserInfoResult?) {
                callback?.onFailed(UserInfoResult().apply { gsdkError = result?.gsdkError })
            }
        })
    }
}
