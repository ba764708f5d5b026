package com.bytedance.ttgame.module.loccom.impl

import android.content.Context
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.framework.module.util.SpUtil
import com.bytedance.ttgame.main.internal.location.LocationConstants
import com.bytedance.ttgame.sdk.module.location.model.Location

/**
 * The location the SDK keeps for other modules (AppLog headers): written by the location service
 * under the LocationConstants keys, read back here.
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

    @JvmStatic
    fun saveLocationInfoToSp(context: Context, location: Location) {
        SpUtil.setSharedPreferences(LocationConstants.LOCATION_LATITUDE, location.latitude.toString(), context)
        SpUtil.setSharedPreferences(LocationConstants.LOCATION_LONGITUDE, location.longitude.toString(), context)
        SpUtil.setSharedPreferences(LocationConstants.LOCATION_COUNTRY, location.country.orEmpty(), context)
        SpUtil.setSharedPreferences(LocationConstants.LOCATION_COUNTRY_CODE, location.countryCode.orEmpty(), context)
        SpUtil.setSharedPreferences(LocationConstants.LOCATION_COUNTRY_ASIC, location.countryAsci.orEmpty(), context)
        SpUtil.setSharedPreferences(LocationConstants.LOCATION_PROVINCE, location.province.orEmpty(), context)
        SpUtil.setSharedPreferences(LocationConstants.LOCATION_PROVINCE_ASIC, location.provinceAsci.orEmpty(), context)
        SpUtil.setSharedPreferences(LocationConstants.LOCATION_CITY, location.city.orEmpty(), context)
        SpUtil.setSharedPreferences(LocationConstants.LOCATION_CITY_ASIC, location.cityAsci.orEmpty(), context)
        SpUtil.setSharedPreferences(LocationConstants.LOCATION_DISTRICT, location.district.orEmpty(), context)
    }

    /** The stored location, or null when none was stored. */
    @JvmStatic
    fun getLocationInfoFromSp(context: Context?): Location? {
        if (context == null) return null
        val latitude = SpUtil.getSharedPreferences(LocationConstants.LOCATION_LATITUDE, context, "")
        if (latitude.isNullOrEmpty()) return null
        return Location().apply {
            this.latitude = latitude.toDouble()
            longitude = SpUtil.getSharedPreferences(LocationConstants.LOCATION_LONGITUDE, context, "0").toDouble()
            country = SpUtil.getSharedPreferences(LocationConstants.LOCATION_COUNTRY, context, "")
            countryCode = SpUtil.getSharedPreferences(LocationConstants.LOCATION_COUNTRY_CODE, context, "")
            countryAsci = SpUtil.getSharedPreferences(LocationConstants.LOCATION_COUNTRY_ASIC, context, "")
            province = SpUtil.getSharedPreferences(LocationConstants.LOCATION_PROVINCE, context, "")
            provinceAsci = SpUtil.getSharedPreferences(LocationConstants.LOCATION_PROVINCE_ASIC, context, "")
            city = SpUtil.getSharedPreferences(LocationConstants.LOCATION_CITY, context, "")
            cityAsci = SpUtil.getSharedPreferences(LocationConstants.LOCATION_CITY_ASIC, context, "")
            district = SpUtil.getSharedPreferences(LocationConstants.LOCATION_DISTRICT, context, "")
        }
    }
}
