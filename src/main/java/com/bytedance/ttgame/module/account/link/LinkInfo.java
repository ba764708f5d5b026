package com.bytedance.ttgame.module.account.link;

import com.google.gson.annotations.SerializedName;

/** One account linked to the current user: the platform it belongs to. */
public class LinkInfo {
    @SerializedName("platform_code")
    public int platformCode;

    @SerializedName("nickname")
    public String nickname;
}
