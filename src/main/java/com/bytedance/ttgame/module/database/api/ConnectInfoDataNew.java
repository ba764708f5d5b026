package com.bytedance.ttgame.module.database.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A login way connected to a stored account: its user type and passport user id. */
public class ConnectInfoDataNew implements Serializable, Cloneable {
    @SerializedName("user_type")
    public int user_type;
    @SerializedName("puid")
    public long puid;

    @Override
    public ConnectInfoDataNew clone() {
        try {
            return (ConnectInfoDataNew) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
