/*
 * Decides whether an uncaught exception should be absorbed, first by three built-in checks and
 * then by matching rules from RuleConfigFetcher. A rule hits only when every field it fills in
 * agrees with the app version name and code, Android SDK level, thread name, process name,
 * exception message and class, and finally a stack frame. Empty or non-positive fields match
 * anything. The first hit is passed to reportRuleHit and makes a() return true; no hit returns
 * false.
 */
package gsdk.impl.main.DEFAULT

import android.os.Build
import android.text.TextUtils
import android.view.WindowManager
import com.bytedance.platform.godzilla.common.f
import com.bytedance.platform.godzilla.common.k
import com.bytedance.platform.godzilla.plugin.e
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import com.bytedance.ttgame.module.compress.api.ICompressService
import org.json.JSONObject
import java.util.concurrent.TimeoutException

class UnityExceptionPlugin(private val configFetcher: RuleConfigFetcher?, private val processName: String) : e() {
    init {
        if (configFetcher == null) {
            throw IllegalArgumentException("mConfigFetcher can not be null.")
        }
    }

    override fun d(): String {
        return "UnityExceptionPlugin"
    }

    override fun g(): Boolean {
        return true
    }

    override fun a(t: Thread?, e: Throwable?): Boolean {
        var throwable = e
        if (configFetcher == null) {
            return false
        }
        // For an Error, the rule checks on message, class and stack use its cause, while
        // isKnownCrash still sees the original throwable. For example, an Error wrapping an
        // IllegalStateException is matched by the IllegalStateException's message.
        if (e is Error) {
            throwable = e.cause
        }

        // hit Default plugin
        if (isKnownCrash(t, e)) {
            return true
        }
        // hitUnityPluginRule
        val rules = configFetcher.getRules()
        // A null or empty rule list means no rule can hit, so only the built-in cases are
        // absorbed.
        if (rules == null || rules.isEmpty()) {
            return false
        }
        val versionName = configFetcher.getVersionName()
        val versionCode = configFetcher.getVersionCode()
        val sdkInt = Build.VERSION.SDK_INT
        val threadName = t!!.name
        val procName = processName
        // Rules are tried in list order and the loop stops at the first hit, so only that rule is
        // reported.
        for (rule in rules) {
            // String fields are compared ignoring case. A rule with f = "1.2.0" passes when the
            // version name is "1.2.0", while an empty f passes any version.
            if (!(TextUtils.isEmpty(rule.f) || rule.f.equals(versionName, true))) {
                continue
            }
            // The numeric fields g and j are ignored when zero or negative, so a rule with j = 24
            // applies only on SDK 24.
            if (rule.g > 0 && rule.g != versionCode) {
                continue
            }
            if (rule.j > 0 && sdkInt != rule.j) {
                continue
            }
            if (!(TextUtils.isEmpty(rule.e) || rule.e.equals(threadName, true))) {
                continue
            }
            // A process-name mismatch skips the rest of the body, so the loop moves on to the next
            // rule.
            if (TextUtils.isEmpty(rule.b) || rule.b.equals(procName, true)) {
                // check exception
                if (!TextUtils.isEmpty(rule.h)) {
                    if (!rule.h.equals(throwable?.message, true)) {
                        continue
                    }
                }
                if (!TextUtils.isEmpty(rule.i)) {
                    if (!rule.i.equals(throwable?.javaClass?.name, ignoreCase = true)) {
                        continue
                    }
                }
                // exception 过滤完成后,再过滤stack
                if (TextUtils.isEmpty(rule.c) && TextUtils.isEmpty(rule.d)) {
                    // 没指定类名和方法名,直接hit
                    k.a(this.d(), "Hit crash,$rule")
                    configFetcher.reportRuleHit(rule)
                    return true
                }

                // 类名和方法名都指定了
                if (!TextUtils.isEmpty(rule.c) && !TextUtils.isEmpty(rule.d)) {
                    // 遍历堆栈,判断类名和方法名
                    val stackTraceElements = throwable?.stackTrace.orEmpty()
                    // With both c and d set, a single frame must match both class and method name.
                    // If no frame does, the rule is skipped.
                    for (element in stackTraceElements) {
                        if ((TextUtils.isEmpty(rule.c) || rule.c.equals(element.className, true)) &&
                            (TextUtils.isEmpty(rule.d) || rule.d.equals(element.methodName, true))
                        ) {
                            k.a(d(), "Hit crash,$rule")
                            configFetcher.reportRuleHit(rule)
                            return true
                        }
                    }
                    continue
                }
                // Only rules with exactly one of c and d set reach this point. The scan below
                // needs a frame matching just the filled-in field; for example, d = "run" hits any
                // frame whose method is run.
                k.a(d(), rule.c + "." + rule.d + " does not match.")

                // 遍历堆栈,判断类名和方法名
                val stackTraceElements2 = throwable?.stackTrace.orEmpty()
                for (element in stackTraceElements2) {
                    if (!(TextUtils.isEmpty(rule.c) || rule.c.equals(element.className, true)) ||
                        !(TextUtils.isEmpty(rule.d) || rule.d.equals(element.methodName, true))
                    ) {
                        continue
                    }
                    k.a(d(), "Hit crash,$rule")
                    configFetcher.reportRuleHit(rule)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true in three cases: a TimeoutException on FinalizerWatchdogDaemon, a
     * BadTokenException from Toast$TN.handleShow on API 24 or 25, and an UnsatisfiedLinkError
     * whose message contains the name of the so decompress directory. Any throwable raised while
     * checking is caught and gives false.
     */
    private fun isKnownCrash(t: Thread?, e: Throwable?): Boolean {
        if (t == null || e == null) {
            return false
        }
        try {
            if ("FinalizerWatchdogDaemon" == t.name && e is TimeoutException) {
                k.a(d(), "Hit LiteTimeout case, fix it")
                return true
            }
            if (e is WindowManager.BadTokenException) {
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt == Build.VERSION_CODES.N || sdkInt == Build.VERSION_CODES.N_MR1) {
                    val stackTraceElement = e.stackTrace
                    for (element in stackTraceElement) {
                        if (element != null &&
                            "android.widget.Toast\$TN" == element.className &&
                            "handleShow" == element.methodName
                        ) {
                            k.a(d(), "Hit ToastBadToken case ,fix it.")
                            return true
                        }
                    }
                }
            }

            //SystemLoadLibPlugin
            val soDecompressDir = ModuleManager.getService(ICompressService::class.java)
            val soDir = soDecompressDir?.soDecompressDir
            val soPath = soDir?.name

            // The library check is skipped when the compress service or its directory is absent,
            // or when the name is empty.
            if (soPath != null && !TextUtils.isEmpty(soPath)) {
                k.d(d(), "so file path = $soPath")
                if (e is UnsatisfiedLinkError && !TextUtils.isEmpty(soPath)) {
                    val msg = e.message
                    if (msg != null && msg.contains(soPath)) {
                        val json = JSONObject()
                        json.put("message", e.message)
                        // The matching error message is sent to the monitor log under
                        // mgame_quality_compress_log before returning true.
                        ModuleManager.getService(ISdkMonitorLogService::class.java)?.monitorCommonLog("mgame_quality_compress_log", json)
                        k.a(d(), "Hit SystemLoadLibPlugin case ,fix it.")
                        return true
                    }
                }
            }
        } catch (ex: Throwable) {
            k.a(this.d(), "hitDefaultPlugin failed, $ex")
        }
        return false
    }

    interface RuleConfigFetcher {
        fun getRules(): List<f>?
        fun reportRuleHit(rule: f)
        fun getVersionName(): String
        fun getVersionCode(): Int
    }
}
