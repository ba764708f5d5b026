/*
 * Registers three A/B experiments with the IABTestService, each under a key read from a string
 * resource or a built-in fallback key. init is the entry point: it runs the registration and logs
 * any exception it throws instead of passing it on.
 */
package gsdk.impl.account.toutiao

import android.content.Context
import android.text.TextUtils
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.abtest.api.IABTestService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AbTestRegistrar {

    /**
     * Passed to every PatchProxy.proxy check in this object.
     */
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    private const val taskTag = "gsdk_account_task"

    fun init(context: Context?) {
        // A non-null return from PatchProxy.proxy means the call was handled through
        // patchRedirect, so the body is skipped; both methods here begin with this check.
        if (PatchProxy.proxy(arrayOf<Any?>(
                context
        ), this, patchRedirect, false, "00083e783ca8f3f018e1c187cca16be4") != null) return
        LoginLogger.d(taskTag, "start init")
        try {
            registerExperiments(context)
        } catch (ex: Exception) {
            LoginLogger.e(taskTag, "init failed: ${ex.message}")
        }
    }

    private fun registerExperiments(context: Context?) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                context
        ), this, patchRedirect, false, "22e5bdc763cefd629453da1f61623392") != null) return
        // Every registration below goes through ?., so if no IABTestService is returned the method
        // registers nothing and raises no error.
        val service = ModuleManager.getService(IABTestService::class.java)

        var oneClickReqTimeout = ""
        var rtcVisitorUpgrade = ""
        var oneClickMoreLogintypeShow = ""

        // With a null context all three keys stay empty, and the checks below replace each one
        // with its fallback.
        if (context != null) {
            oneClickReqTimeout = context.resources.getString(R.string.ab_phone_one_click_request_timeout)
            rtcVisitorUpgrade = context.resources.getString(R.string.ab_visitor_upgrade)
            oneClickMoreLogintypeShow = context.resources.getString(R.string.ab_oneclick_more_logintype_show)
        }

        if (TextUtils.isEmpty(oneClickReqTimeout)) {
            oneClickReqTimeout = "GSDK_mobile_oneclick_request_opt"
        }

        if (TextUtils.isEmpty(rtcVisitorUpgrade)) {
            rtcVisitorUpgrade = "gsdk_visitor_upgrade"
        }

        if (TextUtils.isEmpty(oneClickMoreLogintypeShow)) {
            oneClickMoreLogintypeShow = "more_logintype_show"
        }

        // Each call passes the key, a description, an empty third argument and a last string
        // argument: "3" for this experiment and "0" for the other two.
        service?.registerExperiment(oneClickReqTimeout, "GSDK手机号一键登录取号优化", "", "3")
        service?.registerExperiment(
            rtcVisitorUpgrade,
            "游客升级时的UI样式", "", "0")

        service?.registerExperiment(
            oneClickMoreLogintypeShow,
            "一键登录面板是否展示更多登录方式", "", "0")
    }
}
