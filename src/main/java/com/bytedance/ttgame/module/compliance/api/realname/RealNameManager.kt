package com.bytedance.ttgame.module.compliance.api.realname

/** The real-name state the last status query gave. */
class RealNameManager {
    companion object {
        /** Whether the player is a minor whose guardian must verify too. */
        @Volatile
        var needParent: Boolean = false
    }
}
