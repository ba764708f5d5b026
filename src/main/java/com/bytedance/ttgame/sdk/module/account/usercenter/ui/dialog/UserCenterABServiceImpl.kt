package com.bytedance.ttgame.sdk.module.account.usercenter.ui.dialog

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.abtest.api.IABTestService
import com.bytedance.ttgame.module.account.impl.R

/** The visitor-upgrade page's experiment: "1" offers Douyin as its own button. */
class UserCenterABServiceImpl {
    fun getExpData(): String = ModuleManager.getService(IABTestService::class.java)
        ?.getExperimentValue(ModuleManager.getAppContext().getString(R.string.ab_visitor_upgrade)) ?: ""
}
