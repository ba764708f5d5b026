package com.bytedance.ttgame.rocketapi.account;

import com.google.gson.annotations.SerializedName;

/** Real-name state of the player: verified or not, age, anti-addiction notice. */
public class ExtraData {
    @SerializedName("is_verified")
    private boolean isVerified;
    @SerializedName("age")
    private int age;
    @SerializedName("anti_addiction_tips")
    private String anti_addiction_tips;

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAnti_addiction_tips() {
        return anti_addiction_tips;
    }

    public void setAnti_addiction_tips(String anti_addiction_tips) {
        this.anti_addiction_tips = anti_addiction_tips;
    }

    @Override
    public String toString() {
        return "ExtraData{isVerified=" + isVerified + ", age=" + age + "}";
    }
}
