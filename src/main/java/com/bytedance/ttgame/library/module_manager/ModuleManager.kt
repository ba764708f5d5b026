package com.bytedance.ttgame.library.module_manager

import android.content.Context
import android.util.Log
import com.bytedance.ttgame.core.impl.BuildConfig
import com.bytedance.ttgame.library.module_manager.servicemap.__GSDKServiceMap__
import com.bytedance.ttgame.library.module_manager.wrappersmap.__GSDKWrappersMap__

/**
 * Hands out the SDK's module services. `__GSDKServiceMap__` names, for each service interface,
 * the Proxy__ class(es) that implement it; the first getService for an interface creates that
 * proxy (which creates its service) and every later call gets the same instance.
 */
object ModuleManager {
    private const val TAG = "ModuleManager"
    private const val DEFAULT_VARIANT = "DEFAULT"

    private val services = HashMap<String, Any>()

    @Volatile
    private var appContext: Context? = null

    @Volatile
    private var debug = false

    private val suite: GSDKSuite by lazy { buildSuite() }

    fun setAppContext(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun getAppContext(): Context =
        appContext ?: throw IllegalStateException("ModuleManager.setAppContext has not been called")

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun isDebug(): Boolean = debug

    fun <T> getService(clazz: Class<T>): T? = getService(clazz, null)

    /**
     * [name] picks one of several implementations of [clazz] by the last package segment of its
     * proxy (e.g. "douyin", "onekey", "taptap"); null takes the first one that is present.
     */
    fun <T> getService(clazz: Class<T>, name: String?): T? {
        val proxies = __GSDKServiceMap__.serviceMap[clazz.name] ?: return null
        val candidates = if (name == null) proxies.toList()
        else proxies.filter { it.substringBeforeLast('.').substringAfterLast('.') == name }
        synchronized(services) {
            for (proxyName in candidates) {
                val service = services[proxyName] ?: create(proxyName)?.also { services[proxyName] = it }
                if (service != null && clazz.isInstance(service)) {
                    return clazz.cast(service)
                }
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getPublicService(clazz: Class<T>): T = getService(clazz) as T

    fun getGSDKSuite(): GSDKSuite = suite

    fun getComponent(name: String): Component? = suite.components[name]

    fun getAllModules(): List<GSDKArtifact> = suite.components.values.flatMap { it.impls.values }

    /** The outside libraries the SDK ships, from `__GSDKWrappersMap__` (group:artifact:version). */
    fun getAllLibraries(): List<GSDKArtifact> = __GSDKWrappersMap__.wrappersMap.values.sorted().map {
        GSDKArtifact(it.substringBeforeLast(':'), it.substringAfterLast(':'))
    }

    private fun create(proxyName: String): Any? = try {
        Class.forName(proxyName).getDeclaredConstructor().newInstance()
    } catch (e: ClassNotFoundException) {
        Log.w(TAG, "no implementation present: $proxyName")
        null
    }

    /**
     * The modules whose proxies are present, named as their module keys name them ("core", "pay",
     * "account" ...). They are built together, so each carries the SDK's version.
     */
    private fun buildSuite(): GSDKSuite {
        val version = BuildConfig.VERSION_NAME
        val components = sortedMapOf<String, Component>()
        for (proxyName in __GSDKServiceMap__.serviceMap.values.flatMap { it.toList() }) {
            if (!isPresent(proxyName)) continue
            val module = moduleOf(proxyName)
            components.getOrPut(module) {
                Component(module, version, mapOf(DEFAULT_VARIANT to ImplModule(module, version, DEFAULT_VARIANT)))
            }
        }
        return GSDKSuite(version, components)
    }

    private fun moduleOf(proxyName: String): String {
        val parts = proxyName.removePrefix("com.bytedance.ttgame.").split('.')
        return when {
            parts[0] == "module" -> parts[1]
            parts[0] == "sdk" -> parts[2]
            else -> parts[0]
        }
    }

    private fun isPresent(className: String): Boolean = try {
        Class.forName(className, false, ModuleManager::class.java.classLoader)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
