package com.bytedance.ttgame.sdk.module.account.login;

import com.google.gson.annotations.SerializedName;

/** Real-name state of the user as the server reports it. */
public class RealNameStatus {
    @SerializedName("is_verified")
    public boolean isVerified;
    @SerializedName("need_parent_verify")
    public boolean needParentVerify;
}
