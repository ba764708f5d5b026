package com.bytedance.ttgame.module.database.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Passport details stored with an account: the passport session it logged in with. */
public class PassInfoData implements Serializable {
    @SerializedName("session_key")
    public String sessionKey;

    @Override
    public String toString() {
        return "PassInfoData{sessionKey set=" + (sessionKey != null) + "}";
    }
}
