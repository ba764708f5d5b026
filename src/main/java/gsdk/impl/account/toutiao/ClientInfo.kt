package gsdk.impl.account.toutiao

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.INetService

/** What identifies this client to the SDK server: the client UUID the network layer keeps. */
object ClientInfo {
    fun getClientCode(): String = ModuleManager.getService(INetService::class.java)?.clientUUID ?: ""
}
