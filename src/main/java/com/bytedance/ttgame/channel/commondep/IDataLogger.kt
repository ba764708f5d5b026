package com.bytedance.ttgame.channel.commondep

/** Sends one analytics event with its parameters. */
interface IDataLogger {
    fun log(event: String, params: Map<String, Any?>?)
}
