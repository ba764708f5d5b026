package gsdk.impl.account.DEFAULT

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService
import com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig

/** Starts the toutiao account module (passport, token SDK, account settings) after the channel. */
object AccountSdkInitializer {
    @JvmStatic
    fun initialize() {
        ModuleManager.getService(ITTAccountService::class.java)?.init(TTAccountConfig())
    }
}
