package com.bytedance.ttgame.main.internal.cache

import android.content.Context
import com.bytedance.ttgame.framework.module.spi.IModuleApi
import org.json.JSONArray
import org.json.JSONObject

/**
 * Key/value storage in named repos (get/put/remove/contains/clear), and the remote settings the SDK
 * fetches from its server (opt*, read by key), with listeners told when they change.
 */
interface ICacheService : IModuleApi {

    fun init(context: Context?)

    /** Fetches the remote settings again. */
    fun update()

    fun getAll(repo: String): Map<String, Any?>?

    fun getString(repo: String, key: String, defValue: String?): String?

    fun getInt(repo: String, key: String, defValue: Int): Int?

    fun getLong(repo: String, key: String, defValue: Long): Long?

    fun getFloat(repo: String, key: String, defValue: Float): Float?

    fun getBoolean(repo: String, key: String, defValue: Boolean): Boolean?

    fun getBytes(repo: String, key: String, defValue: ByteArray): ByteArray?

    fun getStringSet(repo: String, key: String, defValues: Set<String>): Set<String>?

    fun putString(repo: String, key: String, value: String?)

    fun putInt(repo: String, key: String, value: Int)

    fun putLong(repo: String, key: String, value: Long)

    fun putFloat(repo: String, key: String, value: Float)

    fun putBoolean(repo: String, key: String, value: Boolean)

    fun putBytes(repo: String, key: String, value: ByteArray)

    fun putStringSet(repo: String, key: String, values: Set<String>?)

    fun remove(repo: String, key: String)

    fun contains(repo: String, key: String): Boolean

    /** Whether the remote settings hold [key]. */
    fun contains(key: String): Boolean

    fun clear(repo: String)

    fun optJsonObject(key: String): JSONObject?

    fun optJsonArray(key: String): JSONArray?

    fun optString(key: String, fallback: String): String?

    fun optBoolean(key: String, fallback: Boolean): Boolean

    fun optDouble(key: String, fallback: Double): Double

    fun optInt(key: String, fallback: Int): Int

    fun optLong(key: String, fallback: Long): Long

    /**
     * [listener] is told each time the remote settings under [key] are updated, on the main thread
     * when [callbackOnMain] is set, otherwise on the thread that stored the update.
     */
    fun addRemoteUpdateListener(key: String, listener: IRemoteConfigListener?, callbackOnMain: Boolean = false)
}
