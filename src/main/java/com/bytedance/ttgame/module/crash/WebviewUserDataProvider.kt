/*
 * Supplies the caller's webview user data to Npth for any crash type, returning null when no
 * holder was given.
 */
package com.bytedance.ttgame.module.crash

import com.bytedance.crash.AttachUserData
import com.bytedance.crash.CrashType
import com.bytedance.ttgame.module.crash.api.ICrashService

class WebviewUserDataProvider(private val attachUserData: ICrashService.TTWebviewAttachUserData?): AttachUserData  {

    override fun getUserData(crashType: CrashType?): MutableMap<String, String>? {
        return attachUserData?.userData
    }
}
