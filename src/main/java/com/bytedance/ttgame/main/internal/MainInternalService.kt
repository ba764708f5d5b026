/*
 * Exposes the main module's internal API as one facade over other services, holding no state but
 * an API monitor. Every interface method first reports its own signature to that monitor, then
 * forwards the call. Most calls go to the core internal service, looked up from ModuleManager on
 * each call. The rest go to helper singletons for emulator checks, logging, language, permissions,
 * network state and location. Two methods build WebView objects: settings that tag the user agent
 * with the SDK version, and a client that settles SSL errors from cached config.
 */
package com.bytedance.ttgame.main.internal

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import com.bytedance.ttgame.channel.PermissionController
import com.bytedance.ttgame.channel.debugflag.DebugFlagManager
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.util.CustomToast
import com.bytedance.ttgame.framework.module.util.isCnFlavor
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.event.IEventService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.emulator.EmulatorManager
import com.bytedance.ttgame.main.internal.language.LanguageManager
import com.bytedance.ttgame.main.internal.log.LogManager
import com.bytedance.ttgame.main.internal.log.ThreadAwareDebugTree
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.loccom.impl.LocationCommon
import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebViewClient
import com.ss.android.deviceregister.utils.a_2
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

/**
 * Has no constructor arguments and keeps no per-call state, so one instance can serve any caller;
 * each lookup of another service happens inside the method that needs it.
 */
class MainInternalService : IMainInternalService {

    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    override fun getAppContext(): Context {
        // The descriptor is a module tag, the interface name, this class name, the method name,
        // the parameter type names in declaration order, and the return type name. Methods with no
        // parameters pass an empty array, Unit methods report "void", and nested types use the "$"
        // form. The descriptor must be edited by hand whenever a signature changes.
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getAppContext",
                arrayOf(),
                "android.content.Context"
        )
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)
        // The elvis covers both a missing core service and a null appContext on it; in either case
        // the context kept by ModuleManager is returned.
        return coreApi?.appContext ?: ModuleManager.getAppContext()
    }

    override fun getDeviceId(): String? {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getDeviceId",
                arrayOf(),
                "java.lang.String"
        )
        // Unlike most methods here, this uses a safe call, so a missing core service yields null
        // instead of an exception.
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)
        return coreApi?.deviceId
    }

    override fun getInstallId(): String? {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getInstallId",
                arrayOf(),
                "java.lang.String"
        )
        // Same safe-call pattern as getDeviceId: null when the core service is not registered.
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)
        return coreApi?.installId
    }

    override fun getPangoLinkChannel(context: Context?): String {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getPangoLinkChannel",
                arrayOf("android.content.Context"),
                "java.lang.String"
        )
        // The !! throws NullPointerException if no core service is registered. The nullable
        // context is passed through unchecked.
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        return coreApi.getPangoLinkChannel(context)
    }

    override fun isEmulator(callback: ICallback<EmulatorResult>?) {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "isEmulator",
                arrayOf("com.bytedance.ttgame.framework.module.callback.ICallback"),
                "void"
        )
        // No value is returned; the emulator result reaches the caller only through the callback,
        // which is forwarded even when null.
        EmulatorManager.getInstance().isEmulator(callback)
    }

    override fun getSdkConfig(): SdkConfig {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getSdkConfig",
                arrayOf(),
                "com.bytedance.ttgame.core.SdkConfig"
        )
        // The !! makes this throw when the core service is missing, rather than returning a
        // default config.
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        return coreApi.sdkConfig
    }

    override fun getDownloadSource(): String? {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getDownloadSource",
                arrayOf(),
                "java.lang.String"
        )
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        // The core service must exist, but a null sdkConfig on it gives a null source instead of
        // an exception.
        return coreApi.sdkConfig?.downloadSource
    }

    override fun getChannelConfig(): Map<String, Any> {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getChannelConfig",
                arrayOf(),
                "java.util.Map"
        )
        // Returns the core service's map as is; no copy is made here.
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        return coreApi.channelConfig
    }

    override fun sendLog(event: String, eventParams: JSONObject?) {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "sendLog",
                arrayOf("java.lang.String", "org.json.JSONObject"),
                "void"
        )
        // Goes to the event service, not the core service. This overload always passes true for
        // the prefix flag; the three-argument overload below lets the caller choose it.
        val eventService = ModuleManager.getService(IEventService::class.java)!!
        eventService.onEvent(true, event, eventParams)
    }

    override fun sendLog(addPrefix: Boolean, event: String?, eventParams: JSONObject?) {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "sendLog",
                arrayOf("boolean", "java.lang.String", "org.json.JSONObject"),
                "void"
        )
        // Passes the caller's prefix flag and a possibly null event name straight to the event
        // service.
        val eventService = ModuleManager.getService(IEventService::class.java)!!
        eventService.onEvent(addPrefix, event, eventParams)
    }

    override fun monitorCommonLog(event: String, params: JSONObject?) {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "monitorCommonLog",
                arrayOf("java.lang.String", "org.json.JSONObject"),
                "void"
        )
        // Forwards the event name and possibly null params unchanged.
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        coreApi.monitorCommonLog(event, params)
    }

    override fun monitorEvent(
            serviceName: String?,
            category: JSONObject?,
            metric: JSONObject?,
            extraLog: JSONObject?
    ) {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "monitorEvent",
                arrayOf("java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"),
                "void"
        )
        // All four arguments, nulls included, are forwarded in the same order.
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        coreApi.monitorEvent(serviceName, category, metric, extraLog)
    }

    override fun getEnv(): String {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getEnv",
                arrayOf(),
                "java.lang.String"
        )
        // The !! makes this throw when the core service is missing.
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        return coreApi.env
    }

    override fun getUrl(key: String): String {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getUrl",
                arrayOf("java.lang.String"),
                "java.lang.String"
        )
        // The key is forwarded as is; resolving it to a URL happens in the core service.
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        return coreApi.getUrl(key)
    }

    override fun alog(level: IMainInternalService.LogLevel, tag: String, msg: String) {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "alog",
                arrayOf("com.bytedance.ttgame.main.internal.IMainInternalService\$LogLevel", "java.lang.String", "java.lang.String"),
                "void"
        )
        // The level is passed to LogManager unchanged; this method does no filtering of its own.
        LogManager.log(level, tag, msg)
    }

    override fun getCurrentLanguage(): String {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getCurrentLanguage",
                arrayOf(),
                "java.lang.String"
        )
        // Read from LanguageManager, not from the core service.
        return LanguageManager.getCurrentLanguage()
    }

    /**
     * 根据当前保存的地区设置获取修改当前Context到对应的语言
     */
    override fun changeContextLocale(context: Context?): Context {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "changeContextLocale",
                arrayOf("android.content.Context"),
                "android.content.Context"
        )
        // Callers should use the returned Context, because the argument may be null and is not
        // changed by this method itself.
        return LanguageManager.changeContextLocale(context)
    }

    override fun appLogUpdateCustomHeaders() {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "appLogUpdateCustomHeaders",
                arrayOf(),
                "void"
        )
        // Only triggers the refresh; the headers are built inside the core service.
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        coreApi.appLogUpdateCustomHeaders()
    }

    override fun generateWebSettings(): IAgentWebSettings<*> {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "generateWebSettings",
                arrayOf(),
                "com.just.agentweb.IAgentWebSettings"
        )
        // A new settings object is created on each call, so settings are never shared between
        // WebViews through this method.
        return object : AbsAgentWebSettings() {
            override fun bindAgentWebSupport(agentWeb: AgentWeb) {
            }


            override fun toSetting(webView: WebView): IAgentWebSettings<*> {
                // The base setup runs first, so the values set below are applied after it and take
                // effect over anything it set for the same properties.
                super.toSetting(webView)

                val webSettings = webSettings
                // Only on API 19 exactly is the view switched to software layer rendering; every
                // other version keeps its layer type.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
                // API 19 and up get text autosizing, older versions the normal layout. For
                // example, API 19 gets the software layer and autosizing, API 18 gets NORMAL with
                // no layer change, and API 30 gets autosizing only.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                } else {
                    webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                }
                // Together with the next line, the page is laid out at its own viewport width and
                // first shown zoomed out to fit the screen width.
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true

                // Starts from the WebView's current user agent, then appends a space, a fixed
                // marker with a slash, and a version. For example, "UA" becomes "UA
                // <marker>/<version>". Because it appends to the current string, running this
                // twice on one WebView would add the suffix twice.
                val builder = StringBuilder(webSettings.userAgentString)
                builder.append(" BDGameSDK/")
                // The build flavor decides which version is appended: the China flavor uses
                // getSdkVersion, any other uses getGlobalSdkVersion. In both cases the !! throws
                // if the config service is missing.
                if (isCnFlavor()) {
                    builder.append(ModuleManager.getService(IGameSdkConfigService::class.java)!!.getSdkVersion())
                } else {
                    builder.append(ModuleManager.getService(IGameSdkConfigService::class.java)!!.getGlobalSdkVersion())
                }
                webSettings.userAgentString = builder.toString()

                // Returns this same settings object, as the AgentWeb chaining style expects.
                return this
            }
        }
    }


    override fun newSslWebViewClient(): WebViewClient {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "newSslWebViewClient",
                arrayOf(),
                "com.just.agentweb.WebViewClient"
        )
        // A new client is created on each call; it overrides only SSL error handling and leaves
        // the rest to the AgentWeb client.
        return object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError?) {
                val cacheService = ModuleManager.getService(ICacheService::class.java)
                // The cached "gsdk_middleware" JSON object drives the choice below. A missing
                // cache service, missing object or missing key all make the toast flag default to
                // true.
                val webviewAlertStr = cacheService?.optJsonObject("gsdk_middleware")
                val enableToast = webviewAlertStr?.optBoolean("webview_ssl_error_show_toast", true) ?: true
                // Toast path: the user sees only a toast, and the decision comes from config. For
                // example, {"webview_ssl_error_show_toast":true} with no proceed key shows the
                // toast and cancels the load.
                if (enableToast) {
                    CustomToast.showToast(view.context.applicationContext, "notification error ssl cert invalid")

                    // The proceed flag defaults to false when the service, object or key is
                    // missing, so the request proceeds only when "webview_ssl_error_proceed" is
                    // explicitly true.
                    val defaultHandlerAction: Boolean = ModuleManager.getService(ICacheService::class.java)?.optJsonObject(
                            "gsdk_middleware")?.optBoolean("webview_ssl_error_proceed", false) ?: false
                    if (defaultHandlerAction) {
                        handler.proceed()
                    } else {
                        handler.cancel()
                    }
                } else {
                    // Reached only when the toast flag is explicitly false; the user then chooses
                    // to proceed or cancel. It uses the view's own context rather than the
                    // application context, since a dialog needs a context that can own a window.
                    AlertDialog.Builder(view.context).setMessage("notification error ssl cert invalid")
                            .setPositiveButton("continue") { dialog, which -> handler.proceed() }
                            .setNegativeButton("cancel") { dialog, which -> handler.cancel() }.create().show()
                }
            }
        }
    }

    override fun newThreadAwareDebugTree(): Timber.DebugTree {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "newThreadAwareDebugTree",
                arrayOf(),
                "timber.log.Timber\$DebugTree"
        )
        // Each call builds a fresh tree; planting it in Timber is left to the caller.
        return ThreadAwareDebugTree()
    }

    override fun getExecutor(type: Int): ExecutorService {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getExecutor",
                arrayOf("int"),
                "java.util.concurrent.ExecutorService"
        )
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        // The type code is passed through unchecked; which executor each value maps to is decided
        // by the core service.
        return coreApi.getExecutor(type)
    }

    override fun getScheduledExecutor(): ScheduledExecutorService {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getScheduledExecutor",
                arrayOf(),
                "java.util.concurrent.ScheduledExecutorService"
        )
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        // The !! makes this throw when the core service is missing.
        return coreApi.scheduledExecutor
    }

    override fun isDebug(): Boolean {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "isDebug",
                arrayOf(),
                "boolean"
        )
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        // Reads the core service's debug flag; setDebug below does not write this flag directly
        // but goes through DebugFlagManager.
        return coreApi.isDebug
    }

    override fun setDebug(enable: Boolean) {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "setDebug",
                arrayOf("boolean"),
                "void"
        )
        // True starts and false stops debug mode. Both branches call getAppContext(), which
        // reports its own entry to the monitor, so the monitor sees two calls for one setDebug.
        if (enable) {
            DebugFlagManager.get().startDebug(getAppContext())
        } else {
            DebugFlagManager.get().stopDebug(getAppContext())
        }
    }

    override fun sendItfStatistics(interfaceName: String, params: Map<String, Any>?) {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "sendItfStatistics",
                arrayOf("java.lang.String", "java.util.Map"),
                "void"
        )
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)!!
        // Forwards the interface name and the possibly null parameter map unchanged.
        coreApi.sendItfStatistics(interfaceName, params)
    }

    override fun geoNameIdWhiteList(): Boolean {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "geoNameIdWhiteList",
                arrayOf(),
                "boolean"
        )
        // Taken from LocationCommon directly, without any service lookup.
        return LocationCommon.geoNameIdWhiteList()
    }

    override fun requestPermission(
            activity: Activity?,
            permissions: Array<String>?,
            reqListener: IPermissionReqListener?
    ) {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "requestPermission",
                arrayOf("android.app.Activity", "java.lang.String[]", "com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener"),
                "void"
        )
        // Activity, permissions and listener are forwarded as is, nulls included; the request and
        // its outcome are handled by PermissionController.
        PermissionController.checkPermission(activity, permissions, reqListener)
    }

    override fun dispatchPermissionResult(
            activity: Activity?,
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "dispatchPermissionResult",
                arrayOf("android.app.Activity", "int", "java.lang.String[]", "int[]"),
                "void"
        )
        // Pairs with requestPermission: the same controller receives the request code, permissions
        // and grant results, unchanged, so it can complete the request it started.
        PermissionController.dispatchPermissionResult(
                activity,
                requestCode,
                permissions,
                grantResults
        )
    }

    override fun getCurrentNetState(context: Context): Int {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getCurrentNetState",
                arrayOf("android.content.Context"),
                "int"
        )
        // Computed by NetStateManager from the given context; the meaning of the returned int is
        // defined there.
        return NetStateManager.getCurrentNetState(context)
    }

    override fun setPlayerDeviceId(playerDeviceId: String) {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "setPlayerDeviceId",
                arrayOf("java.lang.String"),
                "void"
        )
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)
        // With no core service registered, the value is dropped without an error, and
        // getPlayerDeviceId then returns null.
        coreApi?.playerDeviceId = playerDeviceId
    }

    override fun getPlayerDeviceId(): String? {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getPlayerDeviceId",
                arrayOf(),
                "java.lang.String"
        )
        val coreApi = ModuleManager.getService(ICoreInternalService::class.java)
        // Null both when no core service is registered and when no id has been set yet.
        return coreApi?.playerDeviceId
    }

    override fun getCDid(context: Context): String {
        moduleApiMonitor.onApiEnter(
                "main:impl:DEFAULT",
                "com.bytedance.ttgame.main.internal.IMainInternalService",
                "com.bytedance.ttgame.main.internal.MainInternalService",
                "getCDid",
                arrayOf("android.content.Context"),
                "java.lang.String"
        )
        // Unlike the other id getters here, this makes no service lookup; the result comes from a
        // static call with the given context.
        return a_2.a(context)
    }
}
