/*
 * Gives channel code access to values held by the host game SDK, reached only through reflection
 * on class and method names: static calls go through the RocketCn singleton, and service calls go
 * through a ModuleManager service looked up by interface class. Every lookup turns failure into a
 * logged default of "", 0, false or null instead of throwing. Config values come from assets
 * config.json, which initConfigJson must parse before getAppId or getMainActivity is called.
 * getRetrofit combines the service lookup with isSandboxEnable to pick its base address.
 */
package com.bytedance.ttgame.channel.commondep

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.bytedance.ttgame.main.internal.net.IRetrofit
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Proxy
import java.util.concurrent.Executors

private val TAG = "gsdk_common_dep"

/**
 * Root of the parsed config.json. It stays null until initConfigJson succeeds, and a failed parse
 * leaves the earlier value in place.
 */
var configJsonMap: Map<String, Any>? = null

fun initConfigJson(app: Application) {
    try {
        val assetManager = app.assets
        val inputStream = assetManager.open("config.json")
        // Gson reads into a generic Map, so nested JSON objects also come back as maps. use closes
        // the reader even when parsing throws.
        val configJson = BufferedReader(InputStreamReader(inputStream)).use { Gson().fromJson(it, Map::class.java) }
        configJsonMap = configJson as Map<String, Any>?
    } catch (e : Exception) {
        e.printStackTrace()
    }
}

fun getAppId(): String? {
    // Reads configJsonMap["app"]["app_id"]. This throws NullPointerException when the map was
    // never loaded or has no "app" object, and ClassCastException when the value is not a string.
    return (configJsonMap!!["app"] as Map<*,*>?)!!["app_id"] as String?
}

fun getMainActivity(): String? {
    return (configJsonMap!!["app"] as Map<*,*>?)!!["main_activity"] as String?
}

/**
 * Caches the device id for the process lifetime. Empty means it has not been fetched yet.
 */
private var did = "";
fun getDeviceId(context: Context): String {
    // Only a non-empty id is cached, so a failed or empty lookup is retried on the next call.
    if (did.length > 0) {
        return did
    }
    try {
        val classRocket = Class.forName("com.bytedance.ttgame.rocketapi.RocketCn")
        val methodGetIns = classRocket.getDeclaredMethod("getInstance")
        val methodGetDevId = classRocket.getDeclaredMethod("getDeviceID", Context::class.java)
        // getInstance is static, so it is invoked with a null receiver.
        val obRocket = methodGetIns.invoke(null)
        // as? String turns a null or non-string result into "".
        did = methodGetDevId.invoke(obRocket, context.applicationContext) as? String ?: ""
    } catch (e : Exception) {
        // device id stays empty when the sdk is not available
    }

    Log.d(TAG, "get device id: $did")

    return did
}

/**
 * Unlike getDeviceId, nothing is cached, so the reflective lookup runs on every call.
 */
fun getSdkOpenId(context: Context): String {
    var openId = ""
    try {
        val classRocket = Class.forName("com.bytedance.ttgame.rocketapi.RocketCn")
        val methodGetIns = classRocket.getDeclaredMethod("getInstance")
        val methodGetOpenId = classRocket.getDeclaredMethod("getSdkOpenId", Context::class.java)
        val obRocket = methodGetIns.invoke(null)
        openId = methodGetOpenId.invoke(obRocket, context.applicationContext) as? String ?: ""
    } catch (e : Exception) {
        e.printStackTrace()
    }

    Log.d(TAG, "get sdk open id: $openId")

    return openId
}

fun getAccessToken(context: Context): String {
    try {
        val clsConfigSvc = Class.forName("com.bytedance.ttgame.main.internal.IGameSdkConfigService")
        val obSvc = moduleManagerGetService(clsConfigSvc)
        // A hard cast, so a null result throws and the catch returns "".
        val token = clsConfigSvc.getDeclaredMethod("getAccessToken").invoke(obSvc) as String

        // Only the length is logged, not the token itself.
        Log.d(TAG, "get access token, length: ${token.length}")

        return token
    } catch (e: Exception) {
        Log.e(TAG, "Fail to get access token")
        e.printStackTrace()
    }

    return ""
}

fun getUiFlag(): Int {
    try {
        val clsConfigSvc = Class.forName("com.bytedance.ttgame.main.internal.IGameSdkConfigService")
        val obSvc = moduleManagerGetService(clsConfigSvc)

        // isAccessible lets a declared method that is not public still be invoked.
        val methodGetUiFlag = clsConfigSvc.getDeclaredMethod("getUiFlag").apply {
            isAccessible = true
        }
        // Any Number result is narrowed to Int. A null result throws, and the function returns 0.
        val uiFlag = (methodGetUiFlag.invoke(obSvc) as Number).toInt()

        Log.d(TAG, "get ui flag: $uiFlag")
        return uiFlag
    } catch (e: Exception) {
        Log.e(TAG, "Fail to get ui flag", e)
    }

    return 0
}

/**
 * Follows the same lookup pattern as getUiFlag and returns "" on any failure. The three functions
 * after it differ only in the method name.
 */
fun getLoginId(): String {
    try {
        val clsConfigSvc = Class.forName("com.bytedance.ttgame.main.internal.IGameSdkConfigService")
        val obSvc = moduleManagerGetService(clsConfigSvc)

        val methodGetLoginId = clsConfigSvc.getDeclaredMethod("getLoginId").apply {
            isAccessible = true
        }
        val loginId = methodGetLoginId.invoke(obSvc) as? String ?: ""

        Log.d(TAG, "get login id: $loginId")
        return loginId
    } catch (e: Exception) {
        Log.e(TAG, "Fail to get login id")
        e.printStackTrace()
    }

    return ""
}

fun getLoginType(): String {
    try {
        val clsConfigSvc = Class.forName("com.bytedance.ttgame.main.internal.IGameSdkConfigService")
        val obSvc = moduleManagerGetService(clsConfigSvc)

        val methodGetLoginType = clsConfigSvc.getDeclaredMethod("getLoginType").apply {
            isAccessible = true
        }
        val loginType = methodGetLoginType.invoke(obSvc) as? String ?: ""

        Log.d(TAG, "get login type: $loginType")
        return loginType
    } catch (e: Exception) {
        Log.e(TAG, "Fail to get login type")
        e.printStackTrace()
    }

    return ""
}

fun getLoginWay(): String {
    try {
        val clsConfigSvc = Class.forName("com.bytedance.ttgame.main.internal.IGameSdkConfigService")
        val obSvc = moduleManagerGetService(clsConfigSvc)

        val methodGetLoginWay = clsConfigSvc.getDeclaredMethod("getLoginWay").apply {
            isAccessible = true
        }
        val loginWay = methodGetLoginWay.invoke(obSvc) as? String ?: ""

        Log.d(TAG, "get login way: $loginWay")
        return loginWay
    } catch (e: Exception) {
        Log.e(TAG, "Fail to get login way")
        e.printStackTrace()
    }

    return ""
}

fun getLoginEventSeq(): String {
    try {
        val clsConfigSvc = Class.forName("com.bytedance.ttgame.main.internal.IGameSdkConfigService")
        val obSvc = moduleManagerGetService(clsConfigSvc)

        val methodGetLoginEventSeq = clsConfigSvc.getDeclaredMethod("getLoginEventSeq").apply {
            isAccessible = true
        }
        val loginEventSeq = methodGetLoginEventSeq.invoke(obSvc) as? String ?: ""

        Log.d(TAG, "get login event seq: $loginEventSeq")
        return loginEventSeq
    } catch (e: Exception) {
        Log.e(TAG, "Fail to get login event seq")
        e.printStackTrace()
    }

    return ""
}

fun getClientUUID(): String {
    try {
        // This one looks up INetService instead of IGameSdkConfigService.
        val clsConfigSvc = Class.forName("com.bytedance.ttgame.main.internal.INetService")
        val obSvc = moduleManagerGetService(clsConfigSvc)

        val methodGetClientUUID = clsConfigSvc.getDeclaredMethod("getClientUUID").apply {
            isAccessible = true
        }
        val clientUUID = methodGetClientUUID.invoke(obSvc) as? String ?: ""

        Log.d(TAG, "get client uuid: $clientUUID")
        return clientUUID
    } catch (e: Exception) {
        Log.e(TAG, "Fail to get client uuid")
        e.printStackTrace()
    }

    return ""
}

/**
 * Calls getService(Class) on the ModuleManager singleton and returns null on any failure. Callers
 * then invoke an instance method on a null receiver, which throws, and their own catch returns the
 * default.
 */
private fun moduleManagerGetService(classParam: Class<*>): Any? {
    try {
        // When neither ModuleManager class loads, !! throws NullPointerException, and the catch
        // below turns it into null.
        val classModuleManager = getModuleManagerClass()!!
        val singleton = classModuleManager.getDeclaredField("INSTANCE");
        // Field.get ignores its argument for a static field like INSTANCE.
        val singletonObj = singleton[classModuleManager]
        val methodGetService = classModuleManager.getDeclaredMethod("getService", Class::class.java)

        return methodGetService.invoke(singletonObj, classParam)
    } catch (e: Exception) {
        Log.e(TAG, "Fail to get an object")
        e.printStackTrace()
    }

    return null
}

/**
 * Tries the two ModuleManager package names in order and returns null when neither class can be
 * loaded.
 */
private fun getModuleManagerClass(): Class<*>? {
    var clsModuleMgr: Class<*>? = null

    try {
        clsModuleMgr = Class.forName("com.bytedance.ttgame.library.module_manager.ModuleManager")
    } catch (e : java.lang.Exception) {
        Log.w(TAG, "Fail to find module manager class by way 1")
    }

    if (clsModuleMgr == null) {
        try {
            clsModuleMgr = Class.forName("com.bytedance.ttgame.framework.module.spi.ModuleManager")
        } catch (e : java.lang.Exception) {
            Log.w(TAG, "Fail to find module manager class by way 2")
        }
    }

    return clsModuleMgr
}

fun isHgame(context: Context): Boolean {
    // This is a prefix match, so any package name that begins with this string counts.
    if (context.packageName.startsWith("com.hermes.h1game")) {
        return true
    }

    return false
}

fun invokeGsdkIsVerifyV2(activity: Activity) {
    try {
        val clsRocket = Class.forName("com.bytedance.ttgame.rocketapi.RocketCn");
        val methodGetIns = clsRocket.getDeclaredMethod("getInstance")
        val instance = methodGetIns.invoke(null)
        val clsRealVerifyListener = Class.forName("com.bytedance.ttgame.rocketapi.account.IRealVerifyListener")
        val isVerifyV2 = clsRocket.getDeclaredMethod("isVerifyV2", Activity::class.java, clsRealVerifyListener)
        // The dynamic proxy implements IRealVerifyListener with that interface's own class loader,
        // and it routes every listener call to RealVerifyListenerHandler.
        isVerifyV2.invoke(instance, activity, Proxy.newProxyInstance(clsRealVerifyListener.classLoader, arrayOf(clsRealVerifyListener), RealVerifyListenerHandler()))
        
        Log.d("gsdk_common_dep", "succ to invoke gsdk IsVerifyV2")
    } catch (e: Throwable) {
        Log.d("gsdk_common_dep", "fail to invoke gsdk IsVerifyV2")
    }
}

/**
 * Toast needs a thread with a Looper, so the toast is shown from a fresh executor thread that
 * prepares its own. The caller is then blocked for 3000 ms.
 */
fun toastAfterDeath(app: Application, msg: String) {
    Executors.newSingleThreadExecutor().apply {
        execute {
            try {
                Looper.prepare()
                Toast.makeText(app, msg, Toast.LENGTH_LONG).show()
                // loop() keeps the executor thread processing messages so the toast can be shown.
                Looper.loop()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    // give the toast time to show before the caller goes on
    try {
        Thread.sleep(3000)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun isSandboxEnable(context: Context): Boolean {
    var sandboxEnabled = false;
    try {
        val classRocket = Class.forName("com.bytedance.ttgame.rocketapi.RocketCn")
        val methodGetIns = classRocket.getDeclaredMethod("getInstance")
        val methodIsSandboxEn = classRocket.getDeclaredMethod("isSandboxEnable", Context::class.java)
        val obRocket = methodGetIns.invoke(null)
        // A hard cast, so a null or non-Boolean result throws and false is returned.
        sandboxEnabled = methodIsSandboxEn.invoke(obRocket, context.applicationContext) as Boolean
    } catch (e : Exception) {
        e.printStackTrace()
    }

    Log.d(TAG, "is Sandbox Enable: $sandboxEnabled")

    return sandboxEnabled;
}

/**
 * The base address depends on isSandboxEnable. The result is null when the retrofit service cannot
 * be obtained.
 */
fun getRetrofit(context: Context): IRetrofit? {
    val retrofitService = moduleManagerGetService(IRetrofitService::class.java) as IRetrofitService?
    return retrofitService?.createNewRetrofit(
            if (isSandboxEnable(context)) "https://sandbox.service.example" else "https://service.example")
}
