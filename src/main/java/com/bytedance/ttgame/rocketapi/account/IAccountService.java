package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The account module as the game sees it (here only what the pay module asks). */
public interface IAccountService extends IModuleApi {
    boolean isLogin();
}
