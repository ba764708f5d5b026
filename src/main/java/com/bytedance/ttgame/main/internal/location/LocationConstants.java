/*
 * Holds the string keys for location fields: coordinates, names, geoname ids and asic values of
 * the country, province, city and district, plus a disputed flag. Every value starts with
 * "location_".
 */
package com.bytedance.ttgame.main.internal.location;

public class LocationConstants {

    // 纬度
    public static final String LOCATION_LATITUDE = "location_latitude";
    // 经度
    public static final String LOCATION_LONGITUDE = "location_longitude";
    // 国家
    public static final String LOCATION_COUNTRY = "location_country";
    // 国家Code
    public static final String LOCATION_COUNTRY_CODE = "location_country_code";
    // 一级行政区域
    public static final String LOCATION_ADMINISTRATIVE_AREA_GEONAMEID = "location_administrative_area_geonameid";
    // 城市
    public static final String LOCATION_CITY = "location_city";
    // 城市
    public static final String LOCATION_CITY_GEONAMEID = "location_city_geonameid";
    // 省份
    public static final String LOCATION_PROVINCE = "location_province";
    // 地区
    public static final String LOCATION_DISTRICT = "location_district";
    // 地区
    public static final String LOCATION_DISTRICT_GEONAMEID = "location_district_geonameid";
    // 是否存在争议
    public static final String LOCATION_IS_DESPUTED = "location_is_disputed";
    /**
     * Country-level geoname id, which sits alongside the administrative-area, city and district
     * ids above.
     */
    public static final String LOCATION_COUNTRY_GEONAMEID = "location_country_geonameid";
    /**
     * Keys for an asic value of the province, country, district and city, in that order.
     */
    public static final String LOCATION_PROVINCE_ASIC = "location_province_asic";
    public static final String LOCATION_COUNTRY_ASIC = "location_country_asic";
    public static final String LOCATION_DISTRICT_ASIC = "location_district_asic";
    public static final String LOCATION_CITY_ASIC = "location_city_asic";

}
