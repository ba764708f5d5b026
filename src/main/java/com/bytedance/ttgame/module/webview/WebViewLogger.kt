package com.bytedance.ttgame.module.webview

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.log.IGLogService
import timber.log.Timber

/** The web module's log: the SDK log (IGLogService) when it is present, else Timber. */
class WebViewLogger {

    fun d(tag: String, msg: String) {
        val logService = ModuleManager.getService(IGLogService::class.java)
        if (logService != null) logService.d(tag, msg) else Timber.tag(tag).d(msg)
    }

    fun w(tag: String, msg: String) {
        val logService = ModuleManager.getService(IGLogService::class.java)
        if (logService != null) logService.w(tag, msg) else Timber.tag(tag).w(msg)
    }

    fun e(tag: String, msg: String, tr: Throwable?) {
        val logService = ModuleManager.getService(IGLogService::class.java)
        if (logService != null) logService.e(tag, msg, tr) else Timber.tag(tag).e(tr, msg)
    }
}
