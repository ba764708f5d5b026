package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user as the account module hands it out. AccountManager converts it to and from
 * the stored UserInfoData; the JSON names are the server's, so a channel may pass one as JSON.
 */
public class TTUserInfo {
    @SerializedName("user_id")
    public long userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("encrypted_nickname")
    public String encryptedNickname;
    @SerializedName("avatar_url")
    public String avatarUrl;
    @SerializedName("token")
    public String token;
    @SerializedName("user_type")
    public int userType;
    @SerializedName("is_verified")
    public boolean isVerified;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("has_pwd")
    public boolean hasPwd;
    @SerializedName("sdk_open_id")
    public String sdkOpenId;
    @SerializedName("account_code")
    public String accountCode;
    @SerializedName("login_time")
    public long loginTime;
    /** The passport user id (puid). */
    @SerializedName("tt_user_id")
    public long ttUserId;

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public int getUserType() {
        return userType;
    }

    public long getPassportUid() {
        return ttUserId;
    }

    public void setPassportUid(long passportUid) {
        this.ttUserId = passportUid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return "TTUserInfo{userId=" + userId + ", nickname='" + nickname + "', userType=" + userType
                + ", isVerified=" + isVerified + ", mobile='" + mobile + "', hasPwd=" + hasPwd
                + ", sdkOpenId='" + sdkOpenId + "', ttUserId=" + ttUserId + "}";
    }
}
