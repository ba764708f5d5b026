package com.bytedance.ttgame.module.compliance.impl.realname.utils;

import com.google.gson.annotations.SerializedName;

/** The server's answer to a verification: code 0 when the name and ID number were accepted. */
public class VerifyResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;

    public boolean isSuccess() {
        return code == 0;
    }
}
