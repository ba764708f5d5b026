/*
 * Forwards each finished crash upload to the game's callback as the crash type name plus a JSON
 * string with header and data fields.
 */
package com.bytedance.ttgame.module.crash

import com.bytedance.crash.CrashType
import com.bytedance.crash.upload.f
import com.bytedance.ttgame.module.crash.api.ICrashService
import org.json.JSONException
import org.json.JSONObject

class UploadCallbackAdapter(private val callback: ICrashService.ICrashUploadCallback): f() {

    override fun a(crashType: CrashType?, uploadInfo: f.a_2?) {
        // Stays "" when uploadInfo is null or building the JSON fails, and the callback is still
        // invoked.
        var jsonString = ""
        try {
            uploadInfo?.apply {
                val json = JSONObject()
                json.put("header", this.b())
                json.put("data", this.a())
                jsonString = json.toString()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A null crashType is passed on as a null name.
        callback.afterUploadOne(crashType?.name, jsonString)
    }
}
