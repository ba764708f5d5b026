package com.bytedance.ttgame.module.loccom.impl

import com.bytedance.ttgame.core.SdkConfig

/**
 * Location settings shared with other modules. (Only what MainInternalService calls; the
 * compliance area's fuller LocationCommon supersedes this one.)
 */
object LocationCommon {
    @Volatile
    private var sdkConfig: SdkConfig? = null

    @JvmStatic
    fun init(config: SdkConfig?) {
        sdkConfig = config
    }

    /** Whether this game reports geonameid codes (config key "geo_name_id_white_list"). */
    @JvmStatic
    fun geoNameIdWhiteList(): Boolean = sdkConfig?.rawConfig?.optBoolean("geo_name_id_white_list", false) ?: false
}
