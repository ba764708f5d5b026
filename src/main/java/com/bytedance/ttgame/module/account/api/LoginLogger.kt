package com.bytedance.ttgame.module.account.api

import android.util.Log

/** Log lines of the account module, under the caller's tag. */
object LoginLogger {
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "null")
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
