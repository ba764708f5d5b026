package com.bytedance.ttgame.sdk.module.location.model;

/**
 * Where the player is: the coordinates (GCJ-02) and, when known, the country, province, city and
 * district with their codes and ASCII names.
 */
public class Location {
    private double latitude;
    private double longitude;
    private String country;
    private String countryCode;
    private String countryAsci;
    private String province;
    private String provinceAsci;
    private String city;
    private String cityAsci;
    private String district;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryAsci() {
        return countryAsci;
    }

    public void setCountryAsci(String countryAsci) {
        this.countryAsci = countryAsci;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceAsci() {
        return provinceAsci;
    }

    public void setProvinceAsci(String provinceAsci) {
        this.provinceAsci = provinceAsci;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityAsci() {
        return cityAsci;
    }

    public void setCityAsci(String cityAsci) {
        this.cityAsci = cityAsci;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Override
    public String toString() {
        return "Location{" + latitude + "," + longitude + " " + country + "/" + province + "/" + city + "/" + district + "}";
    }
}
