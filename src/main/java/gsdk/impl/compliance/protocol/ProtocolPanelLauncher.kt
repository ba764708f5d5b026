package gsdk.impl.compliance.protocol

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolInfo
import com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolManageEvent
import com.bytedance.ttgame.module.compliance.impl.protocol.R
import com.bytedance.ttgame.module.webview.api.IExitWebViewCallback
import com.bytedance.ttgame.module.webview.api.IWebViewService
import com.bytedance.ttgame.sdk.module.core.internal.Constants
import org.greenrobot.eventbus.EventBus

/**
 * The protocol panel: the protocols of "protocol_info" (user agreement at 0, privacy policy at 1),
 * each shown as the SDK's web page. One protocol, or the one opt_type (1, 2) or open_privacy_page
 * picks, opens at once; otherwise the player picks from their titles. Leaving the panel posts a
 * panel-result event closed by the user when "is_need_close_event" asks for it; with
 * "is_need_back" leaving a page picked from the list goes back to the list.
 */
object ProtocolPanelLauncher {
    private const val TAG = "ProtocolPanel"

    @JvmStatic
    fun open(activity: Activity?, bundle: Bundle) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val protocols = bundle.getSerializable("protocol_info") as? ArrayList<ProtocolInfo>
        if (activity == null || activity.isFinishing || protocols.isNullOrEmpty()) {
            ComplianceLog.i(TAG, "open: nothing to show")
            return
        }
        if (bundle.getInt(Constants.SEND_EVENT_AGREEMENT) == 1) {
            ProtocolLogger.reportAgreementShow()
        }
        val index = when {
            protocols.size == 1 -> 0
            bundle.getBoolean("open_privacy_page") -> 1
            else -> bundle.getInt("opt_type", 3) - 1
        }
        if (index in protocols.indices) {
            show(activity, protocols[index], bundle, null)
        } else {
            choose(activity, protocols, bundle)
        }
    }

    private fun choose(activity: Activity, protocols: List<ProtocolInfo>, bundle: Bundle) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.gsdk_protocol_panel_title)
            .setItems(protocols.map { it.protocolTitle }.toTypedArray()) { _, which ->
                show(activity, protocols[which], bundle, protocols)
            }
            .setOnCancelListener { closed(bundle, activity.getString(R.string.gsdk_protocol_panel_title)) }
            .show()
    }

    private fun show(activity: Activity, protocol: ProtocolInfo, bundle: Bundle, list: List<ProtocolInfo>?) {
        val webViewService = ModuleManager.getService(IWebViewService::class.java)
        if (webViewService == null) {
            ComplianceLog.i(TAG, "show: no web view service")
            return
        }
        ComplianceLog.i(TAG, "show $protocol")
        webViewService.showWebViewWithCallback(activity, protocol.protocolTitle, protocol.protocolUrl, Bundle(),
            object : IExitWebViewCallback {
                override fun onExit() {
                    if (list != null && bundle.getBoolean("is_need_back") && !activity.isFinishing) {
                        ProtocolLogger.reportCardBack(protocol.protocolTitle)
                        choose(activity, list, bundle)
                    } else {
                        closed(bundle, protocol.protocolTitle)
                    }
                }
            })
    }

    private fun closed(bundle: Bundle, cardName: String?) {
        ProtocolLogger.reportCardClose(cardName)
        if (bundle.getBoolean("is_need_close_event")) {
            EventBus.getDefault().post(ProtocolManageEvent(ProtocolManageEvent.PANEL_RESULT,
                GSDKError(ProtocolManageEvent.CLOSED_BY_USER, "closed by user"), false))
        }
    }
}
