package com.bytedance.ttgame.rocketapi.account;

import com.google.gson.annotations.SerializedName;

/** The logged-in player as the game sees it. */
public class UserInfo {
    @SerializedName("sdk_open_id")
    private String sdkOpenId;
    @SerializedName("token")
    private String token;
    @SerializedName("user_type")
    private int userType;
    @SerializedName("is_guest")
    private boolean isGuest;
    @SerializedName("extra_data")
    private ExtraData extraData;

    public String getSdkOpenId() {
        return sdkOpenId;
    }

    public void setSdkOpenId(String sdkOpenId) {
        this.sdkOpenId = sdkOpenId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isGuest() {
        return isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    public void setExtraData(ExtraData extraData) {
        this.extraData = extraData;
    }

    @Override
    public String toString() {
        return "UserInfo{sdkOpenId='" + sdkOpenId + "', userType=" + userType + ", isGuest=" + isGuest
                + ", extraData=" + extraData + "}";
    }
}
