package com.bytedance.ttgame.rocketapi.account.internal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A device logged in to the account: its name, where and when it last logged in, and in which game. */
public class DeviceInfoData implements Serializable {
    public String name;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_id")
    public int appId;
    public boolean is_current;
    public String location;
    public long login_time;
    public String device_id;
}
