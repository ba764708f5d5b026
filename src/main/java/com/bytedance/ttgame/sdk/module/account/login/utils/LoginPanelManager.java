package com.bytedance.ttgame.sdk.module.account.login.utils;

import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;

/** Whether the player may close the login screens without logging in (from the channel config). */
public class LoginPanelManager {
    public static boolean isCanBeClosed() {
        return AccountConstants.AuthConfig.loginPanelCanBeClosed;
    }
}
