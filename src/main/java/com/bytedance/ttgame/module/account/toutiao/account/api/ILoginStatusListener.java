package com.bytedance.ttgame.module.account.toutiao.account.api;

/** Registered with ITTAccountService.registerLoginCallback. */
public interface ILoginStatusListener {
}
