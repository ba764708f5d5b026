package com.bytedance.ttgame.sdk.module.account.platform.api;

/** Values of the experiment that orders Douyin one-click and carrier one-click login. */
public enum DyAbType {
    ONLY_DY_ONE_CLICK("only_dy_one_click"),
    FIRST_DY_SECOND_PHONE("first_dy_second_phone"),
    FIRST_PHONE_SECOND_DY("first_phone_second_dy"),
    ONLY_PHONE_ONE_CLICK("only_phone_one_click"),
    FIXED_DY_ONE_CLICK("fixed_dy_one_click");

    private final String value;

    DyAbType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
