package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.dynamic.api.IDynamicListener

/**
 * Opens the script-rendered (dynamic) version of an account panel. This build carries no dynamic
 * panel engine, so every panel degrades at once and the caller shows its native screen.
 */
object DynamicPanelHelper {
    fun openPanel(activity: Activity, customData: HashMap<String, Any>, listener: IDynamicListener) {
        LoginLogger.d("gsdk_account_dynamic_panel", "no dynamic panel engine, degrade to native: $customData")
        activity.runOnUiThread { listener.onDegrade(customData) }
    }
}
