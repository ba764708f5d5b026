package gsdk.impl.account.DEFAULT.login

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService

/**
 * Keeps a login without UI from starting while another is running: the running login is the
 * config service's "logining" state, which a login with UI checks too.
 */
object RepeatLoginGuard {
    private fun config() = ModuleManager.getService(IGameSdkConfigService::class.java)

    @JvmStatic
    fun isRepeatLogin(): Boolean = config()?.isLogining() == true

    @JvmStatic
    fun markLoginStarted() {
        config()?.setIsLogining(true)
    }

    @JvmStatic
    fun markLoginFinished() {
        config()?.setIsLogining(false)
    }
}
