package com.bytedance.ttgame.main.internal.log

import android.content.Context
import com.bytedance.ttgame.framework.module.spi.IModuleApi

private const val PATH_ONLY_MESSAGE = "path: "

/**
 * The SDK's log: lines written to the log files, each optionally carrying a [GLogPathData] that
 * records where in a flow it was written. The short forms without path data, and the path-only
 * forms (whose line is the path itself), fall back on the full forms.
 */
interface IGLogService : IModuleApi {

    fun init(context: Context, isDebug: Boolean, enableI18n: Boolean, logLevel: Int)

    /** Lets the cloud-message channel collect the log files on demand. */
    fun cloudCollect()

    fun activeUploadLog(startTime: Long, endTime: Long, scene: String, callback: IGLogUploadCallback)

    fun v(tag: String, msg: String, withPathInfo: GLogPathData?)

    fun d(tag: String, msg: String, withPathInfo: GLogPathData?)

    fun i(tag: String, msg: String, withPathInfo: GLogPathData?)

    fun w(tag: String, msg: String, withPathInfo: GLogPathData?)

    fun w(tag: String, msg: String, tr: Throwable, withPathInfo: GLogPathData?)

    fun w(tag: String, tr: Throwable, withPathInfo: GLogPathData?)

    fun e(tag: String, msg: String, withPathInfo: GLogPathData?)

    fun e(tag: String, msg: String, tr: Throwable, withPathInfo: GLogPathData?)

    fun e(tag: String, tr: Throwable, withPathInfo: GLogPathData?)

    fun header(priority: Int, tag: String, msg: String)

    fun getLogDirPath(): String

    fun clearPathInfo(moduleName: String, currentStep: String)

    fun v(tag: String?, msg: String?) {
        v(tag.orEmpty(), msg.orEmpty(), null as GLogPathData?)
    }

    fun d(tag: String?, msg: String?) {
        d(tag.orEmpty(), msg.orEmpty(), null as GLogPathData?)
    }

    fun i(tag: String?, msg: String?) {
        i(tag.orEmpty(), msg.orEmpty(), null as GLogPathData?)
    }

    fun w(tag: String?, msg: String?) {
        w(tag.orEmpty(), msg.orEmpty(), null as GLogPathData?)
    }

    fun w(tag: String?, tr: Throwable?) {
        if (tr != null) w(tag.orEmpty(), tr, null as GLogPathData?)
    }

    fun w(tag: String?, msg: String?, tr: Throwable?) {
        if (tr != null) w(tag.orEmpty(), msg.orEmpty(), tr, null as GLogPathData?) else w(tag.orEmpty(), msg.orEmpty(), null as GLogPathData?)
    }

    fun e(tag: String?, msg: String?) {
        e(tag.orEmpty(), msg.orEmpty(), null as GLogPathData?)
    }

    fun e(tag: String?, tr: Throwable?) {
        if (tr != null) e(tag.orEmpty(), tr, null as GLogPathData?)
    }

    fun e(tag: String?, msg: String?, tr: Throwable?) {
        if (tr != null) e(tag.orEmpty(), msg.orEmpty(), tr, null as GLogPathData?) else e(tag.orEmpty(), msg.orEmpty(), null as GLogPathData?)
    }

    fun v(tag: String?, withPathInfo: GLogPathData?) {
        v(tag.orEmpty(), PATH_ONLY_MESSAGE, withPathInfo)
    }

    fun d(tag: String?, withPathInfo: GLogPathData?) {
        d(tag.orEmpty(), PATH_ONLY_MESSAGE, withPathInfo)
    }

    fun i(tag: String?, withPathInfo: GLogPathData?) {
        i(tag.orEmpty(), PATH_ONLY_MESSAGE, withPathInfo)
    }

    fun w(tag: String?, withPathInfo: GLogPathData?) {
        w(tag.orEmpty(), PATH_ONLY_MESSAGE, withPathInfo)
    }

    fun e(tag: String?, withPathInfo: GLogPathData?) {
        e(tag.orEmpty(), PATH_ONLY_MESSAGE, withPathInfo)
    }
}
