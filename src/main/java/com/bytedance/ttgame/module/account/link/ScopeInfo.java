package com.bytedance.ttgame.module.account.link;

/** The platform a link works on. */
public class ScopeInfo {
    public int platformCode;
}
