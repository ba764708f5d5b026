package com.bytedance.ttgame.sdk.module.bridge

import java.util.concurrent.ConcurrentHashMap

/** The bridges SDK pages can call, by name; a later bridge of the same name replaces the earlier. */
object CommonBridgeRegistry {
    private val bridges = ConcurrentHashMap<String, ICommonBridgeInterface>()

    @JvmStatic
    fun register(bridge: ICommonBridgeInterface) {
        bridges[bridge.getName()] = bridge
    }

    @JvmStatic
    fun get(name: String?): ICommonBridgeInterface? = if (name == null) null else bridges[name]
}
