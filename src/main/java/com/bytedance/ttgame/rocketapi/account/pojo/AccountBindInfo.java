package com.bytedance.ttgame.rocketapi.account.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One login way bound to the account (phone, Douyin, Toutiao ...), as the server lists it. */
public class AccountBindInfo implements Serializable {
    @SerializedName("user_type")
    public int userType;
    @SerializedName("puid")
    public long puid;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("encrypted_nickname")
    public String encryptedNickname;
    @SerializedName("avatar_url")
    public String avatarUrl;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("has_pwd")
    public boolean hasPwd;

    @Override
    public String toString() {
        return "AccountBindInfo{userType=" + userType + ", puid=" + puid + ", nickname='" + nickname
                + "', mobile='" + mobile + "', hasPwd=" + hasPwd + "}";
    }
}
