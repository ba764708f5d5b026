package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.google.gson.annotations.SerializedName;

/** A succession code and the password set with it; moves an account to another device. */
public class TTSuccessionCodeInfo {
    @SerializedName("code")
    public String code;
    @SerializedName("password")
    public String password;
}
