package com.bytedance.ttgame.rocketapi.account;

/** Told when the player logs out, switches account, or exits the game. */
public interface IAccountStatusChangeListener {
    void onLogout();

    void onSwitchAccount(UserInfoResult result);

    void onExitGame(boolean exit);
}
