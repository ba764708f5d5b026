package com.bytedance.ttgame.channel.commondep

/** Sends one monitor record: the event's status (-1 start, 0 success, else failure), metrics and extras. */
interface IMonitorLogger {
    fun log(event: String, status: Int, metrics: Map<String, Any?>?, extras: Map<String, Any?>?)
}
