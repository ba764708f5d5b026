package com.bytedance.ttgame.sdk.module.location.model;

/**
 * Where the player is: country, province and city names (and their ASCII forms), and the
 * country's code; with the location service, also the coordinates (GCJ-02) and the district.
 */
public class Location {
    public String country;
    public String province;
    public String city;
    public String countryCode;
    public String provinceAsci;
    public String cityAsci;
    public String countryAsci;
    public String district;
    public double latitude;
    public double longitude;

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

    public String getCountryAsci() {
        return countryAsci;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "Location{" + latitude + "," + longitude + " " + country + "/" + province + "/" + city + "/" + district + "}";
    }
}
