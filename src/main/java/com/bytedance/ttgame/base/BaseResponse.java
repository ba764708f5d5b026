package com.bytedance.ttgame.base;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every SDK server answer: code 0 is success, message says why not.
 */
public class BaseResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    public boolean isSuccess() {
        return code == 0;
    }
}
