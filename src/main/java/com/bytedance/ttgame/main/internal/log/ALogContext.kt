/*
 * Interface for a log sink with one method per level, each taking a tag and a message.
 */
package com.bytedance.ttgame.main.internal.log

interface ALogContext {

    fun w(tar: String, content: String)
    fun e(tar: String, content: String)
    fun d(tar: String, content: String)
    fun i(tar: String, content: String)
}
