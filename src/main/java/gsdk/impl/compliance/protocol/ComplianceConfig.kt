package gsdk.impl.compliance.protocol

import com.bytedance.ttgame.framework.module.util.SpUtil
import com.bytedance.ttgame.library.module_manager.ModuleManager

/**
 * Settings of the compliance module read at use time.
 */
object ComplianceConfig {

    /** The policy client code stored under "policy_client_code", "" when unset. */
    fun getClientCode(): String =
        SpUtil.getSharedPreferences("policy_client_code", ModuleManager.getAppContext(), "")
}
