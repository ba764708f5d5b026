/*
 * Receives the channel extra JSON through Gson, which maps snake_case keys onto these fields. Keys
 * absent from the JSON keep the defaults shown, while an explicit JSON null makes the field null.
 */
package com.bytedance.ttgame.channel.ad

import com.google.gson.annotations.SerializedName

class NgAdConfig {
    @SerializedName("app_id")
    var appId: String?= ""
    @SerializedName("app_name")
    var appName: String?= ""
    @SerializedName("ad_placement_id")
    var placementId: String?= ""
    @SerializedName("use_custom_config")
    var useCustomConfig: Boolean?= true
    @SerializedName("is_debug")
    var isDebug: Boolean?= false

    override fun toString(): String {
        return "NgAdConfig(appId=$appId, appName=$appName, placementId=$placementId," +
                "useCustomConfig=$useCustomConfig, isDebug=$isDebug)";
    }
}
