/*
 * Implements ICacheService by handing each call to the LuffyManager singleton. init builds a
 * LuffyConfig and starts the manager; each other method passes its arguments on unchanged to the
 * LuffyManager method of the same name. Before that, every method passes its arguments to
 * PatchProxy.proxy along with the shared changeQuickRedirect field. A non-null PatchProxyResult
 * ends the method at once, returning its result value, or nothing for methods without a return
 * value. Otherwise the call is reported to moduleApiMonitor and then delegated. init has to run
 * before the read and write methods so that LuffyManager has been given its config.
 */
package com.bytedance.ttgame.core.cache

import android.content.Context
import com.bytedance.ttgame.core.scheduler.SchedulerService
import com.bytedance.ttgame.library.luffy.LuffyConfig
import com.bytedance.ttgame.library.luffy.LuffyManager
import com.bytedance.ttgame.library.luffy.db.SingleLiveEvent
import com.bytedance.ttgame.library.luffy.extensions.DefaultLuffyAdapter
import com.bytedance.ttgame.library.luffy.extensions.LuffyExtension
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.cache.IRemoteConfigListener
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no cache state of its own apart from the monitor. Every value read or written goes through
 * LuffyManager.getInstance(), so all instances of this class share one store.
 */
class CacheService: ICacheService {

    /**
     * Builds the manager's config, starts LuffyManager and then registers a CacheInitObserver.
     * Each call repeats all three steps, so calling init twice registers a second observer.
     */
    override fun init(context: Context?) {
        // When PatchProxy.proxy returns a non-null result, init returns before the monitor call,
        // config building and listener registration. The same check opens every method below.
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, "fa7c5a47bff9bb0b65de33f59464838c") != null) {
            return
        }
        // Each monitor entry names the interface, this implementation, the method, its parameter
        // type names and its return type name. For example, getInt reports ("java.lang.String",
        // "java.lang.String", "int") and "java.lang.Integer". Calls cut short by the proxy check
        // are never reported.
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.cache.ICacheService",
            "com.bytedance.ttgame.core.cache.CacheService",
            "init",
            arrayOf(
                "android.content.Context"
            ),
            "void"
        )
        // The config takes its executor from SchedulerService and decides the main-process flag
        // from the given context. It also registers two LuffyRequestImpl requests, one in
        // SettingsMode.SDK and one in SettingsMode.APP, each starting with an empty HashMap.
        val config = LuffyConfig.Builder()
            // 1 selects the background scheduler
            .executor(SchedulerService.getInstance().getExecutor(1))
            .mainProcess(ProcessUtils.isInMainProcess(context))
            .adapter(DefaultLuffyAdapter())
            .extensions(listOf( LuffyExtension() ))
            .requests(listOf( LuffyRequestImpl(SettingsMode.SDK, HashMap()), LuffyRequestImpl(SettingsMode.APP, HashMap()) ))
            .build()
        // The config must be fully built before this call, because LuffyManager receives it only
        // here.
        LuffyManager.getInstance().init(context, config)

        // The listener is added only after LuffyManager.init has been called, so init is not
        // skipped when observers are registered.
        SingleLiveEvent.addListener(CacheInitObserver())
    }

    /**
     * Forwards to LuffyManager.update with no arguments. Unlike init, it does not check the
     * main-process flag or any context itself.
     */
    override fun update() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "53d95041041cb2e9c4d4f0b056084310") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","update",arrayOf(),"void")
        LuffyManager.getInstance().update()
    }

    /**
     * The suppression covers the unchecked cast of the proxy's untyped result to Map<String,
     * Any?>?; the type arguments cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAll(repo: String): Map<String, Any?>? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(repo), this, changeQuickRedirect, false, "7326db5c65f08665e06d695fd5a849bf")
        if (result != null) {
            return result.result as Map<String, Any?>?
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","getAll",arrayOf("java.lang.String"),"java.util.Map")
        return LuffyManager.getInstance().getAll(repo)
    }

    /**
     * Both the proxy result and the manager's answer may be null, so callers cannot rely on
     * defValue coming back when the key is missing.
     */
    override fun getString(repo: String, key: String, defValue: String?): String? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(repo, key, defValue), this, changeQuickRedirect, false, "55baaf1f68e89d1a77b06be0cf5301b1")
        if (result != null) {
            return result.result as String?
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","getString",arrayOf("java.lang.String","java.lang.String","java.lang.String"),"java.lang.String")
        return LuffyManager.getInstance().getString(repo, key, defValue)
    }

    /**
     * The default is a plain Int but the return type is nullable, so a caller still has to handle
     * null even after passing a default.
     */
    override fun getInt(repo: String, key: String, defValue: Int): Int? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(repo, key, defValue), this, changeQuickRedirect, false, "9931d0778e1ab7854b1537a436170a30")
        if (result != null) {
            return result.result as Int?
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","getInt",arrayOf("java.lang.String","java.lang.String","int"),"java.lang.Integer")
        return LuffyManager.getInstance().getInt(repo, key, defValue)
    }

    override fun getLong(repo: String, key: String, defValue: Long): Long? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(repo, key, defValue), this, changeQuickRedirect, false, "e0e25f14d0531b727b5b4b61478c8717")
        if (result != null) {
            return result.result as Long?
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","getLong",arrayOf("java.lang.String","java.lang.String","long"),"java.lang.Long")
        return LuffyManager.getInstance().getLong(repo, key, defValue)
    }

    override fun getFloat(repo: String, key: String, defValue: Float): Float? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(repo, key, defValue), this, changeQuickRedirect, false, "477d8e81fc0b4f5e141f897067534468")
        if (result != null) {
            return result.result as Float?
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","getFloat",arrayOf("java.lang.String","java.lang.String","float"),"java.lang.Float")
        return LuffyManager.getInstance().getFloat(repo, key, defValue)
    }

    /**
     * Returns a nullable Boolean even though the default is non-null, matching the other typed
     * getters.
     */
    override fun getBoolean(repo: String, key: String, defValue: Boolean): Boolean? {
        // The Boolean default goes to the proxy as a Byte: true becomes 1 and false becomes 0. The
        // delegated call below still receives the original Boolean.
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(repo, key, (if (defValue) 1 else 0).toByte()), this, changeQuickRedirect, false, "0d4b288244f808ec0a8b45e03018688d")
        if (result != null) {
            return result.result as Boolean?
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","getBoolean",arrayOf("java.lang.String","java.lang.String","boolean"),"java.lang.Boolean")
        return LuffyManager.getInstance().getBoolean(repo, key, defValue)
    }

    /**
     * The default array is passed to LuffyManager as the same reference, with no copy made here.
     */
    override fun getBytes(repo: String, key: String, defValue: ByteArray): ByteArray? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(repo, key, defValue), this, changeQuickRedirect, false, "41dc7ff665820c7cdef1e6a6ead49531")
        if (result != null) {
            return result.result as ByteArray?
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","getBytes",arrayOf("java.lang.String","java.lang.String","byte[]"),"byte[]")
        return LuffyManager.getInstance().getBytes(repo, key, defValue)
    }

    /**
     * The cast of the proxy result to Set<String>? cannot check the element type, so a set holding
     * other types would fail only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(repo: String, key: String, defValues: Set<String>): Set<String>? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(repo, key, defValues), this, changeQuickRedirect, false, "dbd3b94eca5a8dab513d13199e6d52b7")
        if (result != null) {
            return result.result as Set<String>?
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","getStringSet",arrayOf("java.lang.String","java.lang.String","java.util.Set"),"java.util.Set")
        return LuffyManager.getInstance().getStringSet(repo, key, defValues)
    }

    /**
     * The value may be null and is handed to LuffyManager.putString as it is. What a stored null
     * means is left to the manager.
     */
    override fun putString(repo: String, key: String, value: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(repo, key, value), this, changeQuickRedirect, false, "a52c7de730fa91f55798633d8762cb4e") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","putString",arrayOf("java.lang.String","java.lang.String","java.lang.String"),"void")
        LuffyManager.getInstance().putString(repo, key, value)
    }

    override fun putInt(repo: String, key: String, value: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(repo, key, value), this, changeQuickRedirect, false, "45b68e6a8f6d1230c4c4a436fd3722aa") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","putInt",arrayOf("java.lang.String","java.lang.String","int"),"void")
        LuffyManager.getInstance().putInt(repo, key, value)
    }

    override fun putLong(repo: String, key: String, value: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(repo, key, value), this, changeQuickRedirect, false, "d9d67420b2c4b3d1cbb553e1b276dba0") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","putLong",arrayOf("java.lang.String","java.lang.String","long"),"void")
        LuffyManager.getInstance().putLong(repo, key, value)
    }

    override fun putFloat(repo: String, key: String, value: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(repo, key, value), this, changeQuickRedirect, false, "e9e37009772543b0d785c09d693d1604") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","putFloat",arrayOf("java.lang.String","java.lang.String","float"),"void")
        LuffyManager.getInstance().putFloat(repo, key, value)
    }

    /**
     * The value reaches the proxy as Byte 1 or 0 but reaches LuffyManager as a Boolean.
     */
    override fun putBoolean(repo: String, key: String, value: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(repo, key, (if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, "6389efe9dbca9837ea7f04082ba8d745") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","putBoolean",arrayOf("java.lang.String","java.lang.String","boolean"),"void")
        LuffyManager.getInstance().putBoolean(repo, key, value)
    }

    override fun putBytes(repo: String, key: String, value: ByteArray) {
        if (PatchProxy.proxy(arrayOf<Any?>(repo, key, value), this, changeQuickRedirect, false, "0b4091fd54a728631a9a0e4e414e0b9e") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","putBytes",arrayOf("java.lang.String","java.lang.String","byte[]"),"void")
        LuffyManager.getInstance().putBytes(repo, key, value)
    }

    /**
     * A null set is passed straight through, the same as null in putString.
     */
    override fun putStringSet(repo: String, key: String, values: Set<String>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(repo, key, values), this, changeQuickRedirect, false, "a82a5693c948fb2fdffbd888c75bf81b") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","putStringSet",arrayOf("java.lang.String","java.lang.String","java.util.Set"),"void")
        LuffyManager.getInstance().putStringSet(repo, key, values)
    }

    /**
     * Removes a single key from the named repo. clear below drops the whole repo.
     */
    override fun remove(repo: String, key: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(repo, key), this, changeQuickRedirect, false, "534c95f46c59ad84c220c3a40d9bb777") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","remove",arrayOf("java.lang.String","java.lang.String"),"void")
        LuffyManager.getInstance().remove(repo, key)
    }

    /**
     * Checks for the key in a repo chosen by the caller. The overload below always uses one fixed
     * repo name.
     */
    override fun contains(repo: String, key: String): Boolean {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(repo, key), this, changeQuickRedirect, false, "cdc824a22f1773143d6dbe15ac03d562")
        if (result != null) {
            // The cast is to a non-null Boolean, so a proxy result whose value is null would throw
            // here instead of returning false.
            return result.result as Boolean
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","contains",arrayOf("java.lang.String","java.lang.String"),"boolean")
        return LuffyManager.getInstance().contains(repo, key)
    }

    /**
     * Takes no repo argument; it always checks the "_gsdk_remote_config_repo" repo.
     */
    override fun contains(key: String): Boolean {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, "18cf779f57e1b3b209004953aaa2b354")
        if (result != null) {
            return result.result as Boolean
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","contains",arrayOf("java.lang.String"),"boolean")
        // The repo name is a literal here, so renaming that repo elsewhere means updating this
        // string to match.
        return LuffyManager.getInstance().contains("_gsdk_remote_config_repo", key)
    }

    /**
     * Forwards the repo name unchanged. Any rule about which repos may be cleared lives in
     * LuffyManager.
     */
    override fun clear(repo: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(repo), this, changeQuickRedirect, false, "69cec4c07c8839ed3388b410c367bb91") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","clear",arrayOf("java.lang.String"),"void")
        LuffyManager.getInstance().clear(repo)
    }

    /**
     * Takes only a key and no repo; LuffyManager.optJsonObject decides where to look. The proxy
     * result is cast to a nullable JSONObject.
     */
    override fun optJsonObject(key: String): JSONObject? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, "1c68a4a214cc5bd0e777be610a83b9da")
        if (result != null) {
            return result.result as JSONObject?
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","optJsonObject",arrayOf("java.lang.String"),"org.json.JSONObject")
        return LuffyManager.getInstance().optJsonObject(key)
    }

    override fun optJsonArray(key: String): JSONArray? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(key), this, changeQuickRedirect, false, "c3b3a46ff5b8a49faf3267476984db87")
        if (result != null) {
            return result.result as JSONArray?
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","optJsonArray",arrayOf("java.lang.String"),"org.json.JSONArray")
        return LuffyManager.getInstance().optJsonArray(key)
    }

    /**
     * Even with a non-null fallback the return type is nullable, so the caller must still check
     * for null.
     */
    override fun optString(key: String, fallback: String): String? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(key, fallback), this, changeQuickRedirect, false, "d084730b16a56cb355314c17e42244eb")
        if (result != null) {
            return result.result as String?
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","optString",arrayOf("java.lang.String","java.lang.String"),"java.lang.String")
        return LuffyManager.getInstance().optString(key, fallback)
    }

    /**
     * Returns a non-null Boolean, unlike getBoolean. The fallback reaches the proxy as Byte 1 for
     * true and 0 for false.
     */
    override fun optBoolean(key: String, fallback: Boolean): Boolean {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(key, (if (fallback) 1 else 0).toByte()), this, changeQuickRedirect, false, "2fab67ff59b911f709e93db05a38ab54")
        if (result != null) {
            return result.result as Boolean
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","optBoolean",arrayOf("java.lang.String","boolean"),"boolean")
        return LuffyManager.getInstance().optBoolean(key, fallback)
    }

    /**
     * The proxy result is cast to a non-null Double, so it must hold a Double and not null or
     * another number type such as Float.
     */
    override fun optDouble(key: String, fallback: Double): Double {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(key, fallback), this, changeQuickRedirect, false, "81d9fea437c549985e0ce8aff40f30cd")
        if (result != null) {
            return result.result as Double
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","optDouble",arrayOf("java.lang.String","double"),"double")
        return LuffyManager.getInstance().optDouble(key, fallback)
    }

    /**
     * Same pattern as optDouble, with the proxy result cast to a non-null Int.
     */
    override fun optInt(key: String, fallback: Int): Int {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(key, fallback), this, changeQuickRedirect, false, "8540da37df81afbe548445a26192149e")
        if (result != null) {
            return result.result as Int
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","optInt",arrayOf("java.lang.String","int"),"int")
        return LuffyManager.getInstance().optInt(key, fallback)
    }

    /**
     * The proxy result must be a boxed Long; an Integer value would fail the cast even if the
     * number would fit.
     */
    override fun optLong(key: String, fallback: Long): Long {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(key, fallback), this, changeQuickRedirect, false, "039a2f7a9ec0121c2f43503b9e1a2a09")
        if (result != null) {
            return result.result as Long
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","optLong",arrayOf("java.lang.String","long"),"long")
        return LuffyManager.getInstance().optLong(key, fallback)
    }

    /**
     * The listener may be null. callbackOnMain reaches the proxy as Byte 1 or 0 but reaches
     * LuffyManager as a Boolean.
     */
    override fun addRemoteUpdateListener(key: String, listener: IRemoteConfigListener?, callbackOnMain: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(key, listener, (if (callbackOnMain) 1 else 0).toByte()), this, changeQuickRedirect, false, "240c4a70912665e75cf902770dd1b4b2") != null) {
            return
        }
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT","com.bytedance.ttgame.main.internal.cache.ICacheService","com.bytedance.ttgame.core.cache.CacheService","addRemoteUpdateListener",arrayOf("java.lang.String","com.bytedance.ttgame.main.internal.cache.IRemoteConfigListener","boolean"),"void")
        // Each call wraps the listener in a new RemoteUpdateObserver. Adding the same listener
        // twice therefore registers two separate observers.
        LuffyManager.getInstance().addRemoteUpdateListener(key, RemoteUpdateObserver(listener), callbackOnMain)
    }

    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    /**
     * Holds static state shared by every CacheService instance.
     */
    companion object {
        // Passed to every PatchProxy.proxy call. It starts as null, and any assignment affects all
        // instances at once because it lives in the companion.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
