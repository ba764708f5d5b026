package gsdk.impl.crash.DEFAULT

import com.bytedance.crash.ICommonParams
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.ss.android.common.applog.AppLog

/** What every crash report's header says about the game, the SDK and the device, read when the report is made. */
class CommonParams : ICommonParams {
    override fun getCommonParams(): MutableMap<String, Any> {
        val params = HashMap<String, Any>()
        val mainService = ModuleManager.getService(IMainInternalService::class.java)
        mainService?.sdkConfig?.let { config ->
            config.appId?.let { params["aid"] = it }
            config.gameId?.let { params["game_id"] = it }
            config.channel?.let { params["channel"] = it }
        }
        ModuleManager.getService(IGameSdkConfigService::class.java)?.sdkVersion?.let { params["sdk_version"] = it }
        mainService?.installId?.let { params["install_id"] = it }
        return params
    }

    override fun getDeviceId(): String = ModuleManager.getService(IMainInternalService::class.java)?.deviceId ?: ""

    override fun getUserId(): Long = ModuleManager.getService(IGameSdkConfigService::class.java)?.getsUserId() ?: 0L

    override fun getSessionId(): String = AppLog.getSessionKey() ?: ""
}
