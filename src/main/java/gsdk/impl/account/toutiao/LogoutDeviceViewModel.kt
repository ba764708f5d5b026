/*
 * Holds logout request parameters in a LiveData and turns each new parameter set into a repository
 * request through switchMap. Callers first set parameters with updateLogoutParams and may resend
 * with a verification ticket through updateLogoutTicket. They observe getLogoutResult for the
 * outcome.
 */
package gsdk.impl.account.toutiao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.net.Resource
import com.bytedance.ttgame.module.account.toutiao.account.pojo.LogoutDeviceResponse
import com.bytedance.ttgame.rocketapi.IRocketCnApi

/**
 * desc   : 注销账号请求Logic
 */
class LogoutDeviceViewModel(repository: AccountRepository) {
    private val logoutParams = MutableLiveData<HashMap<String, Any>>()
    /**
     * switchMap starts a new logoutDevice2 request for every parameter change and stops following
     * the previous request. Nothing is requested while the result has no active observer.
     */
    private val logoutResult: LiveData<Resource<LogoutDeviceResponse>> = logoutParams.switchMap { params ->
        // 注销账号，请求接口
        repository.logoutDevice2(HashMap<String, Any?>(params))
    }

    // 注销账号，更新参数
    fun updateLogoutParams(token: String,
                           logoutDid: String,
                           loginWay: Int,
                           triggerWay: Int,
                           logoutAid: Int = ModuleManager.getService(IRocketCnApi::class.java)!!.getAppId(ModuleManager.getAppContext()).toInt()) {
        val params = HashMap<String, Any>()
        params["token"] = token
        params["logout_did"] = logoutDid
        params["login_way"] = loginWay
        params["trigger_way"] = triggerWay
        params["logout_aid"] = logoutAid
        logoutParams.value = params
    }

    // 短信验证通过后，以验证ticket重发上次的注销请求
    fun updateLogoutTicket(ticket: String) {
        // Does nothing before the first updateLogoutParams. The map is copied so that the new
        // value is a new object, and setting it triggers another request.
        logoutParams.value?.let { logoutParams.value = HashMap(it).apply { put("ticket", ticket) } }
    }

    // 注销账号，获取结果
    fun getLogoutResult() : LiveData<Resource<LogoutDeviceResponse>> {
        return logoutResult
    }
}
