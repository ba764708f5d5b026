/*
 * Gathers key/value tags that are attached to crash reports through the AttachUserData callback.
 * The git sha and branch, CPU architecture and SDK version are stored once at construction. Each
 * getUserData call then writes fresh values into the same map and returns it.
 */
package gsdk.impl.crash.DEFAULT

import android.text.TextUtils
import com.bytedance.crash.AttachUserData
import com.bytedance.crash.CrashType
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.sdk.module.utils.DeviceInfo

class AttachUserDataHolder : AttachUserData {
    /**
     * One map is reused for every call and handed out directly by both getters, so a value written
     * by an earlier call stays until it is overwritten.
     */
    private val userData: MutableMap<String, String> = HashMap()
    /**
     * An empty value means unknown: fillRootStatus then computes the value and caches it. A
     * non-empty value set from outside is used as is.
     */
    var rootStatus: String = ""
        set(value) {
            field = value
        }

    init{
        userData["git_sha"] = "4f92e2c"
        userData["git_branch"] = "release_2024.3.12.0"
        userData["abi"] = System.getProperty("os.arch") ?: ""
        val sdkVersion = ModuleManager.getService(IGameSdkConfigService::class.java)!!.sdkVersion
        userData["sdkVersion"] = sdkVersion
    }

    fun getUserDataMap(): Map<String, String> {
        return userData
    }

    fun userData(): MutableMap<String, String> = userData

    override fun getUserData(type: CrashType?): Map<String, String> {
        // OOM figures are refreshed only for JAVA, LAUNCH and NATIVE crashes. For other types the
        // map keeps whatever figures an earlier call left, or has none.
        if (type === CrashType.JAVA ||type === CrashType.LAUNCH ||type === CrashType.NATIVE) {
            fillOomInfo()
        }
        fillRootStatus()
        fillPlayerDeviceId()
        return userData

    }

    private fun fillRootStatus() {
        if (rootStatus.isEmpty()) {
            rootStatus = DeviceInfo.isRooted().toString()
        }
        userData["root"] = rootStatus
    }

    private fun fillOomInfo() {
        val oomInfo: DeviceInfo.ThreadOOMInfo = DeviceInfo.getThreadOOMInfo()
        userData["vmPeak"] = oomInfo.vmPeak.toString()
        userData["vmSize"] = oomInfo.vmSize.toString()
        userData["fdCount"] = oomInfo.fdCount.toString()
        userData["maxFdCount"] = oomInfo.maxFdCount.toString()
        userData["threadCount"] = oomInfo.threadCount.toString()
    }

    private fun fillPlayerDeviceId() {
        // An empty id adds nothing, so a player_device_id stored by an earlier call stays in the
        // map.
        if (TextUtils.isEmpty(ModuleManager.getService(ICoreInternalService::class.java)!!.getPlayerDeviceId())) {
            return
        }
        userData["player_device_id"] = ModuleManager.getService(ICoreInternalService::class.java)!!.getPlayerDeviceId()
    }
}
