package com.bytedance.ttgame.sdk.module.location.model;

/**
 * Where the player is: country, province and city names (and their ASCII forms), and the
 * country's code.
 */
public class Location {
    public String country;
    public String province;
    public String city;
    public String countryCode;
    public String provinceAsci;
    public String cityAsci;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getProvinceAsci() {
        return provinceAsci;
    }

    public String getCityAsci() {
        return cityAsci;
    }
}
