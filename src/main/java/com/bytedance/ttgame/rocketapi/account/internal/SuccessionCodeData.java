package com.bytedance.ttgame.rocketapi.account.internal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A succession code as the server returns it. */
public class SuccessionCodeData implements Serializable {
    @SerializedName("code")
    public String code;
}
