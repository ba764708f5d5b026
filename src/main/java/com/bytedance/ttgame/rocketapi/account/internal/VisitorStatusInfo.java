package com.bytedance.ttgame.rocketapi.account.internal;

import com.google.gson.annotations.SerializedName;

/** Whether this device has a visitor account, as the SDK server answers it. */
public class VisitorStatusInfo {
    @SerializedName("has_visitor")
    public boolean hasVisitor;
    @SerializedName("user_id")
    public long userId;
}
