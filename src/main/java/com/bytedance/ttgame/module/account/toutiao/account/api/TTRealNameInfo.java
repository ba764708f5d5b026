package com.bytedance.ttgame.module.account.toutiao.account.api;

/** The verified real name of the current user. */
public class TTRealNameInfo {
    public int code;
    public String message;
    public String realName;
    public String identityNumber;
}
