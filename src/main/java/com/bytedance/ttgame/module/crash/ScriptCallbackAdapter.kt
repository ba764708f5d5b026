/*
 * Adapts the game's script-stack callback to Npth's IScriptCallback. Each call reads the reason,
 * name and stack and returns them as a JSON object with the keys crash_reason, crash_name and
 * crash_data.
 */
package com.bytedance.ttgame.module.crash

import android.text.TextUtils
import com.bytedance.crash.IScriptCallback
import com.bytedance.ttgame.module.crash.api.ICrashService
import com.google.gson.Gson

class ScriptCallbackAdapter(private val callback: ICrashService.IScriptCallback) : IScriptCallback {
    override fun a(): String {
        val crashReason = callback.crashReason
        val crashName = callback.crashName
        val crashStack = callback.crashStack
        // Null or empty values become "", so all three keys are always present in the JSON.
        val params = mapOf("crash_reason" to if (TextUtils.isEmpty(crashReason)) "" else crashReason,
            "crash_name" to if (TextUtils.isEmpty(crashName)) "" else crashName,
            "crash_data" to if (TextUtils.isEmpty(crashStack)) "" else crashStack)
        return Gson().toJson(params)
    }
}
