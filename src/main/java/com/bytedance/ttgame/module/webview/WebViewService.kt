package com.bytedance.ttgame.module.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.webview.api.IExitWebViewCallback
import com.bytedance.ttgame.module.webview.api.IWebViewService
import com.bytedance.ttgame.module.webview.api.aidl.Command
import com.bytedance.ttgame.module.webview.api.aidl.SyncCommand
import gsdk.impl.webview.DEFAULT.WebPageActivity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shows web pages in WebPageActivity and keeps the commands pages may run, by type and name.
 * A page's exit callback waits here under the page's id until the page is left.
 */
class WebViewService : IWebViewService {

    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    private val commands = ConcurrentHashMap<Int, ConcurrentHashMap<String, Command>>()

    override fun showWebView(context: Context?, title: String?, url: String?) {
        moduleApiMonitor.onApiEnter("webview:impl:DEFAULT", "com.bytedance.ttgame.module.webview.api.IWebViewService",
            "com.bytedance.ttgame.module.webview.WebViewService", "showWebView",
            arrayOf("android.content.Context", "java.lang.String", "java.lang.String"), "void")
        open(context, title, url, null, null)
    }

    override fun showWebViewWithCallback(context: Context?, title: String?, url: String?, extras: Bundle?, callback: IExitWebViewCallback?) {
        moduleApiMonitor.onApiEnter("webview:impl:DEFAULT", "com.bytedance.ttgame.module.webview.api.IWebViewService",
            "com.bytedance.ttgame.module.webview.WebViewService", "showWebViewWithCallback",
            arrayOf("android.content.Context", "java.lang.String", "java.lang.String", "android.os.Bundle",
                "com.bytedance.ttgame.module.webview.api.IExitWebViewCallback"), "void")
        open(context, title, url, extras, callback)
    }

    private fun open(context: Context?, title: String?, url: String?, extras: Bundle?, callback: IExitWebViewCallback?) {
        if (url.isNullOrEmpty()) {
            logUtil.w(TAG, "no url to show")
            return
        }
        val ctx = context ?: ModuleManager.getAppContext()
        val intent = Intent(ctx, WebPageActivity::class.java)
        if (extras != null) intent.putExtras(extras)
        intent.putExtra(WebPageActivity.EXTRA_TITLE, title)
        intent.putExtra(WebPageActivity.EXTRA_URL, url)
        if (callback != null) {
            val pageId = nextPageId.incrementAndGet()
            exitCallbacks[pageId] = callback
            intent.putExtra(WebPageActivity.EXTRA_PAGE_ID, pageId)
        }
        if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        logUtil.d(TAG, "show $url")
        ctx.startActivity(intent)
    }

    override fun registerCommand(type: Int, command: Command) {
        moduleApiMonitor.onApiEnter("webview:impl:DEFAULT", "com.bytedance.ttgame.module.webview.api.IWebViewService",
            "com.bytedance.ttgame.module.webview.WebViewService", "registerCommand",
            arrayOf("int", "com.bytedance.ttgame.module.webview.api.aidl.Command"), "void")
        commands.getOrPut(type) { ConcurrentHashMap() }[command.name()] = command
    }

    override fun handleWebSyncAction(context: Context?, type: Int, name: String?, params: MutableMap<Any?, Any?>?): MutableMap<Any?, Any?> {
        moduleApiMonitor.onApiEnter("webview:impl:DEFAULT", "com.bytedance.ttgame.module.webview.api.IWebViewService",
            "com.bytedance.ttgame.module.webview.WebViewService", "handleWebSyncAction",
            arrayOf("android.content.Context", "int", "java.lang.String", "java.util.Map"), "java.util.Map")
        val command = commands[type]?.get(name ?: "")
        if (command !is SyncCommand) {
            logUtil.w(TAG, "no command $name of type $type")
            return hashMapOf("error_msg" to "command is not registered => $name")
        }
        @Suppress("UNCHECKED_CAST")
        return command.execute(context ?: ModuleManager.getAppContext(), params ?: HashMap<Any?, Any?>()) as MutableMap<Any?, Any?>
    }

    companion object {
        private const val TAG = "gsdk_webview_service"

        @JvmField
        val logUtil = WebViewLogger()

        private val nextPageId = AtomicInteger()
        private val exitCallbacks = ConcurrentHashMap<Int, IExitWebViewCallback>()

        fun getLogger(): WebViewLogger = logUtil

        /** Called by a page when it is left: tells (once) the callback its opener gave. */
        @JvmStatic
        fun onPageExit(pageId: Int) {
            exitCallbacks.remove(pageId)?.onExit()
        }
    }
}
