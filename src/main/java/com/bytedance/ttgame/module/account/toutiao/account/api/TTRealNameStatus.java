package com.bytedance.ttgame.module.account.toutiao.account.api;

/** Whether the current user passed real-name verification. */
public class TTRealNameStatus {
    public int code;
    public String message;
    public boolean isVerify;
    public boolean needParentVerify;
}
