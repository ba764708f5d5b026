/*
 * Starts one of three named sub-modules by building its task class reflectively and calling init
 * on the caller's thread.
 */
package gsdk.impl.main.DEFAULT

import android.content.Context
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.library.boot_manager.BootTask
import com.bytedance.ttgame.library.boot_manager.SubModuleContext

object BootTaskLauncher {
    private val taskClassMap: Map<String, Class<out BootTask>> = mapOf(
        "abtest" to com.bytedance.ttgame.module.abtest.Task::class.java,
        "godzilla" to com.bytedance.ttgame.module.godzilla.Task::class.java,
        "gameinfo" to com.bytedance.ttgame.module.gameinfo.Task::class.java
    )

    /**
     * An unknown name throws at the double-bang, and each task class needs a public constructor
     * taking SubModuleContext. The task receives the application context rather than the context
     * passed in.
     */
    fun startSubModule(name: String, appContext: Context, sdkConfig: SdkConfig) {
        taskClassMap[name]!!
            .getConstructor(SubModuleContext::class.java)
            .newInstance(
                SubModuleContext(
                    appContext.applicationContext,
                    sdkConfig
                )
            ).init()
    }
}
