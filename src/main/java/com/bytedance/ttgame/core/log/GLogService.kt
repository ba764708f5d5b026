/*
 * Forwards logging, log-directory and log-upload requests to the GLog library and to a monitor
 * service obtained from ModuleManager, and records per-module path data on the side. Every public
 * method first offers its arguments to PatchProxy.proxy and returns early when that yields a
 * result; otherwise it reports entry to moduleApiMonitor and then does its own work. The level
 * methods that take non-null text build the message, including any GLogPathData as text, log it
 * through GLog, and then hand the tag and path data to insertPathInfo. insertPathInfo writes to
 * GLogPathDB only when the cached "gsdk_middleware" config turns backtracking on, and
 * clearPathInfo removes a module's entries.
 */
package com.bytedance.ttgame.core.log

import android.content.Context
import com.bytedance.ttgame.glog.api.GLogConfig
import com.bytedance.ttgame.glog.lib.GLog
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.log.IGLogUploadCallback
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * IGLogService implementation with no state of its own beyond the monitor field;
 * GLog.newInstance() is looked up again inside each call rather than kept in a field.
 */
class GLogService : IGLogService {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * One monitor per service instance. Each entry point passes it the module tag, the interface
     * and class names, the method name, the Java parameter type names in declaration order, and
     * the return type.
     */
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    override fun init(context: Context, isDebug: Boolean, enableI18n: Boolean, logLevel: Int) {
        // Arguments are boxed in declaration order, and booleans go in as bytes (isDebug=true
        // becomes 1, false becomes 0). A non-null result means the call was handled elsewhere, so
        // init does nothing more.
        if (PatchProxy.proxy(arrayOf<Any?>(context, (if (isDebug) 1 else 0).toByte(), (if (enableI18n) 1 else 0).toByte(), logLevel), this, changeQuickRedirect, false, "aaeb40b5668e7dbb88b9214cab51c73c") != null) {
            return
        }
        // This runs only after the patch check, so calls that were redirected are never reported
        // to the monitor.
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "init", arrayOf("android.content.Context", "boolean", "boolean", "int"), "void")
        // All three caller values go straight into the config unchanged. For example, logLevel=3
        // with isDebug=false is passed to setLevel(3) and setDebug(false).
        GLog.newInstance().init(
                GLogConfig.Builder(context)
                        .setDebug(isDebug)
                        .setEnableI18n(enableI18n)
                        .setLevel(logLevel)
                        .build()
        )
    }

    override fun cloudCollect() {
        // There are no arguments, so an empty array is passed.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, "6e8c2f5337263087408e0cf38dde49aa") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "cloudCollect", arrayOf<String>(), "void")
        // The arguments are fixed here; none of them come from the caller.
        GLog.newInstance().cloudCollect("", 0L, 0L)
    }

    /**
     * Delegates the upload to ICommonMonitorService and always reports back through callback,
     * either directly or through the adapter below.
     */
    override fun activeUploadLog(startTime: Long, endTime: Long, scene: String, callback: IGLogUploadCallback) {
        if (PatchProxy.proxy(arrayOf<Any?>(startTime, endTime, scene, callback), this, changeQuickRedirect, false, "f722d5199113332cd83ecb64b825ba70") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "activeUploadLog", arrayOf("long", "long", "java.lang.String", "com.bytedance.ttgame.main.internal.log.IGLogUploadCallback"), "void")
        // The service lookup can return null, for example when no monitor module is registered.
        // That case is handled before any upload is attempted.
        val commonMonitorService = ModuleManager.getService(ICommonMonitorService::class.java)

        if (commonMonitorService == null) {
            // The callback is still answered, with failure and a file count of 0, so the caller is
            // not left waiting.
            callback.onCallback(false, 0)
            return
        }
        commonMonitorService.activeUploadLog(startTime, endTime, scene,
                object : ICommonMonitorService.UploadCallback {
                    override fun onCallback(isSuccess: Boolean, fileCount: Int) {
                        // Inside the anonymous object, changeQuickRedirect resolves to
                        // GLogService's companion field. If proxy returns a result, the caller's
                        // callback is not invoked by this path.
                        if (PatchProxy.proxy(arrayOf<Any?>((if (isSuccess) 1 else 0).toByte(), fileCount), this, changeQuickRedirect, false, "bd1992beed078188d0b48d27081c72a3") != null) {
                            return
                        }
                        // Success flag and file count are forwarded unchanged; for example, (true,
                        // 4) reaches the caller as (true, 4).
                        callback.onCallback(isSuccess, fileCount)
                    }
                })
    }

    /**
     * Builds the text as msg followed by withPathInfo, which StringBuilder.append renders through
     * its toString. For example, msg "start" with path data becomes "start" plus that text. An
     * empty msg skips logging, but the path data is still offered for storage.
     */
    override fun v(tag:String, msg:String, withPathInfo:GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, withPathInfo), this, changeQuickRedirect, false, "e3a04e4364c72d0f14045a0d04dc64db") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "v", arrayOf("java.lang.String", "java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        // An empty message writes nothing to GLog; only the insertPathInfo step below runs.
        if (msg.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            stringBuilder.append(msg)
            if (withPathInfo != null) {
                // Appended directly after msg, with no separator.
                stringBuilder.append(withPathInfo)
            }
            GLog.newInstance().v(tag, stringBuilder.toString())
        }
        // The tag doubles as the module name under which the path data is stored.
        insertPathInfo(tag, withPathInfo)
    }

    /**
     * Same construction as v: logs msg plus the path text when msg is non-empty, then offers the
     * path data for storage under the tag.
     */
    override fun d(tag: String, msg: String, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, withPathInfo), this, changeQuickRedirect, false, "d0df30fb2227614a61f300fee6ab124f") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "d", arrayOf("java.lang.String", "java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        if (msg.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            stringBuilder.append(msg)
            if (withPathInfo != null) {
                stringBuilder.append(withPathInfo)
            }
            GLog.newInstance().d(tag, stringBuilder.toString())
        }
        insertPathInfo(tag, withPathInfo)
    }

    /**
     * Same construction as v, logged at info level.
     */
    override fun i(tag: String, msg: String, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, withPathInfo), this, changeQuickRedirect, false, "673b65b3d144b54bcfb6a84beb9649aa") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "i", arrayOf("java.lang.String", "java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        if (msg.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            stringBuilder.append(msg)
            if (withPathInfo != null) {
                stringBuilder.append(withPathInfo)
            }
            GLog.newInstance().i(tag, stringBuilder.toString())
        }
        insertPathInfo(tag, withPathInfo)
    }

    /**
     * Same construction as v, logged at warning level.
     */
    override fun w(tag: String, msg: String, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, withPathInfo), this, changeQuickRedirect, false, "92119a910096194a32fc18a471d1761c") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "w", arrayOf("java.lang.String", "java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        if (msg.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            stringBuilder.append(msg)
            if (withPathInfo != null) {
                stringBuilder.append(withPathInfo)
            }
            GLog.newInstance().w(tag, stringBuilder.toString())
        }
        insertPathInfo(tag, withPathInfo)
    }

    /**
     * As the warning overload above, but the throwable goes to GLog as a third argument. If msg is
     * empty, the throwable is not logged either.
     */
    override fun w(tag: String, msg: String, tr: Throwable, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, tr, withPathInfo), this, changeQuickRedirect, false, "c92479d4ab66a0566c875fcaae9b44d6") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "w", arrayOf("java.lang.String", "java.lang.String", "java.lang.Throwable", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        if (msg.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            stringBuilder.append(msg)
            if (withPathInfo != null) {
                stringBuilder.append(withPathInfo)
            }
            // The throwable is passed separately from the built text rather than appended to it.
            GLog.newInstance().w(tag, stringBuilder.toString(), tr)
        }
        insertPathInfo(tag, withPathInfo)
    }

    /**
     * No message text is built here, so path data never appears in the log line. It is only
     * offered to insertPathInfo.
     */
    override fun w(tag: String, tr: Throwable, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, tr, withPathInfo), this, changeQuickRedirect, false, "3b04b8bfe6010ce28e4a7c6a18fff921") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "w", arrayOf("java.lang.String", "java.lang.Throwable", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        GLog.newInstance().w(tag, tr)
        insertPathInfo(tag, withPathInfo)
    }

    /**
     * Same construction as v, logged at error level.
     */
    override fun e(tag: String, msg: String, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, withPathInfo), this, changeQuickRedirect, false, "57ba0fbde1926d9a4a3365ac945abc40") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "e", arrayOf("java.lang.String", "java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        if (msg.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            stringBuilder.append(msg)
            if (withPathInfo != null) {
                stringBuilder.append(withPathInfo)
            }
            GLog.newInstance().e(tag, stringBuilder.toString())
        }
        insertPathInfo(tag, withPathInfo)
    }

    /**
     * Unlike the other message overloads, this one has no empty-message check. An empty msg with
     * null path data still logs an empty string together with tr.
     */
    override fun e(tag: String, msg: String, tr: Throwable, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, tr, withPathInfo), this, changeQuickRedirect, false, "39f261a25d881c826cfa84095c108397") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "e", arrayOf("java.lang.String", "java.lang.String", "java.lang.Throwable", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        val stringBuilder = StringBuilder()
        stringBuilder.append(msg)
        if (withPathInfo != null) {
            stringBuilder.append(withPathInfo)
        }
        GLog.newInstance().e(tag, stringBuilder.toString(), tr)
        // Runs after logging, as in the other overloads, with the tag as the module name.
        insertPathInfo(tag, withPathInfo)
    }

    /**
     * Logs only the throwable; the path data is not added to the text but is still offered for
     * storage.
     */
    override fun e(tag: String, tr: Throwable, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, tr, withPathInfo), this, changeQuickRedirect, false, "2d4dc0baa2b9563eb121a450756c1603") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "e", arrayOf("java.lang.String", "java.lang.Throwable", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        GLog.newInstance().e(tag, tr)
        insertPathInfo(tag, withPathInfo)
    }

    /**
     * Overloads with nullable parameters only report entry and then run the IGLogService default
     * body through super. Their behaviour comes from the interface, not from this class.
     */
    override fun d(tag: String?, msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, "1bd35d5f66f35f63bc96086bca0f7797") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "d", arrayOf("java.lang.String", "java.lang.String"), "void")
        super.d(tag, msg)
    }

    /**
     * Delegates to the interface default after the patch check and the monitor report.
     */
    override fun w(tag: String?, msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, "054f4272b75f2dbacebb7d93073712b4") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "w", arrayOf("java.lang.String", "java.lang.String"), "void")
        super.w(tag, msg)
    }

    /**
     * Delegates to the interface default for the tag-and-throwable warning.
     */
    override fun w(tag: String?, tr: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, tr), this, changeQuickRedirect, false, "477a65fd3c72065213ad9f7acb442939") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "w", arrayOf("java.lang.String", "java.lang.Throwable"), "void")
        super.w(tag, tr)
    }

    /**
     * Delegates to the interface default for the warning with message and throwable.
     */
    override fun w(tag: String?, msg: String?, tr: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, tr), this, changeQuickRedirect, false, "5bb5f3f5917c7230ff42e764276e4ae9") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "w", arrayOf("java.lang.String", "java.lang.String", "java.lang.Throwable"), "void")
        super.w(tag, msg, tr)
    }

    /**
     * Delegates to the interface default for info.
     */
    override fun i(tag: String?, msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, "6acce797c0a23d6f8a259dc38dd742d6") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "i", arrayOf("java.lang.String", "java.lang.String"), "void")
        super.i(tag, msg)
    }

    /**
     * Delegates to the interface default for verbose.
     */
    override fun v(tag: String?, msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, "7213c37b114751991a51a8420db4219c") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "v", arrayOf("java.lang.String", "java.lang.String"), "void")
        super.v(tag, msg)
    }

    /**
     * Delegates to the interface default for the tag-and-throwable error.
     */
    override fun e(tag: String?, tr: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, tr), this, changeQuickRedirect, false, "b022f55bb8a9414c5b66cb6e4615b795") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "e", arrayOf("java.lang.String", "java.lang.Throwable"), "void")
        super.e(tag, tr)
    }

    /**
     * Delegates to the interface default for error.
     */
    override fun e(tag: String?, msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, "99bc05b6b144c53cdf13b21af229bc80") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "e", arrayOf("java.lang.String", "java.lang.String"), "void")
        super.e(tag, msg)
    }

    /**
     * Delegates to the interface default for the error with message and throwable.
     */
    override fun e(tag: String?, msg: String?, tr: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, msg, tr), this, changeQuickRedirect, false, "a3de5741af3e9efeef713c15a2f2c4c8") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "e", arrayOf("java.lang.String", "java.lang.String", "java.lang.Throwable"), "void")
        super.e(tag, msg, tr)
    }

    /**
     * Path-only overloads with no message delegate to the interface default body as well. They do
     * not call insertPathInfo directly here.
     */
    override fun i(tag: String?, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, withPathInfo), this, changeQuickRedirect, false, "a0dc4f4216bfc9785928ff5bc3f17779") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "i", arrayOf("java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        super.i(tag, withPathInfo)
    }

    /**
     * Verbose path-only overload, delegated to the interface default.
     */
    override fun v(tag: String?, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, withPathInfo), this, changeQuickRedirect, false, "3ee136a670836175b5fba0038be9c713") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "v", arrayOf("java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        super.v(tag, withPathInfo)
    }

    /**
     * Debug path-only overload, delegated to the interface default.
     */
    override fun d(tag: String?, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, withPathInfo), this, changeQuickRedirect, false, "5aee324098aecfb37f0346b38110e2ee") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "d", arrayOf("java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        super.d(tag, withPathInfo)
    }

    /**
     * Warning path-only overload, delegated to the interface default.
     */
    override fun w(tag: String?, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, withPathInfo), this, changeQuickRedirect, false, "1e1a38ad4db218a88c953987cee9e78c") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "w", arrayOf("java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        super.w(tag, withPathInfo)
    }

    /**
     * Error path-only overload, delegated to the interface default.
     */
    override fun e(tag: String?, withPathInfo: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tag, withPathInfo), this, changeQuickRedirect, false, "c4f45f141c7ca02c09f078905253307c") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "e", arrayOf("java.lang.String", "com.bytedance.ttgame.main.internal.log.GLogPathData"), "void")
        super.e(tag, withPathInfo)
    }

    /**
     * Passes priority, tag and msg straight to GLog's header. It does no empty check and takes no
     * path data.
     */
    override fun header(priority: Int, tag: String, msg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(priority, tag, msg), this, changeQuickRedirect, false, "1f287cdf5e22daa3d4a78b1da3b80348") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "header", arrayOf("int", "java.lang.String", "java.lang.String"), "void")
        GLog.newInstance().header(priority, tag, msg)
    }

    override fun getLogDirPath(): String {
        // This is the only method whose proxy result is used as a return value, so the patch
        // result must be a String for the cast below.
        val patch: PatchProxyResult? = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, "71331998ffb3d2fb2ea91fcfa8ab0656")
        if (patch != null) {
            // A result of any other type would throw ClassCastException here.
            return patch.result as String
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "getLogDirPath", arrayOf<String>(), "java.lang.String")
        // Whatever directory GLog reports is returned as is.
        return GLog.newInstance().logDirPath
    }

    /**
     * Removes stored path data keyed by moduleName; currentStep is reported to the monitor but not
     * used in the body.
     */
    override fun clearPathInfo(moduleName: String, currentStep: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(moduleName, currentStep), this, changeQuickRedirect, false, "9b1e52bc2bcc81b1a32beb3dfe8893f1") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.log.IGLogService",
                "com.bytedance.ttgame.core.log.GLogService", "clearPathInfo", arrayOf("java.lang.String", "java.lang.String"), "void")
        // Keyed the same way as insertPathInfo, which stores under the log tag, so pass the same
        // tag that was used when logging.
        GLogPathDB.clear(moduleName)
    }

    /**
     * Private helper called at the end of the level methods that take non-null tags. It stores
     * path data only when every guard passes, in this order: non-empty name and non-null data, an
     * available cache service, then the config flag.
     */
    private fun insertPathInfo(moduleName: String, pathInfoData: GLogPathData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(moduleName, pathInfoData), this, changeQuickRedirect, false, "717ecb353052196bde71368b77faf8af") != null) {
            return
        }
        // For example, a call to v with withPathInfo = null returns here, so GLogPathDB is never
        // touched.
        if (moduleName.isEmpty() || pathInfoData == null) {
            return
        }
        // Without a registered cache service, nothing is stored and the method returns quietly.
        val cacheService = ModuleManager.getService(ICacheService::class.java) ?: return
        // Path info is only stored when backtracking is enabled in the cached middleware config
        val openReadPathDB = cacheService.optJsonObject("gsdk_middleware")?.optBoolean("gsdk_backtrack_enable", false) ?: false
        // A missing "gsdk_middleware" object or flag evaluates to false through the ?: default, so
        // storage is off unless the flag is explicitly true.
        if (!openReadPathDB) {
            return
        }
        // Reached only when every guard above has passed.
        GLogPathDB.insert(moduleName, pathInfoData)
    }
}
