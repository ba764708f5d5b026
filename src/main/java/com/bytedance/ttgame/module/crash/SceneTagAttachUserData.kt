package com.bytedance.ttgame.module.crash

import com.bytedance.crash.AttachUserData
import com.bytedance.crash.CrashType

/** The scene the game said it is in, attached to every report under "scene". */
class SceneTagAttachUserData(private val scene: String) : AttachUserData {
    override fun getUserData(type: CrashType?): MutableMap<String, String> =
        mutableMapOf(CrashService.SCENE_TAG_KEY to scene)
}
