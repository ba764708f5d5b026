package com.bytedance.ttgame.channelapi;

/** Told when the channel switches the account, logs out, or exits the game. */
public interface IChannelAccountChangeCallback {
    void onSwitchAccount(String data);

    void onLogout();

    void onExitGame();
}
