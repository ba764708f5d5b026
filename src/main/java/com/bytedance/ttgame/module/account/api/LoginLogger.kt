package com.bytedance.ttgame.module.account.api

import android.util.Log
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.bytedance.ttgame.main.internal.log.IGLogService

/** Log lines of the account module, under the caller's tag. */
object LoginLogger {
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    /** Logs msg and hands pathData to the SDK's own log (GLog) under tag. */
    @JvmStatic
    fun d(tag: String?, msg: String?, pathData: GLogPathData?) {
        Log.d(tag, (msg ?: "") + " " + pathData)
        if (tag != null && pathData != null) {
            ModuleManager.getService(IGLogService::class.java)?.d(tag, msg ?: "", pathData)
        }
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg ?: "null")
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        Log.w(tag, msg ?: "null")
    }

    @JvmStatic
    fun w(tag: String?, t: Throwable?) {
        Log.w(tag, t)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String?, t: Throwable?) {
        Log.e(tag, t?.message, t)
    }
}
