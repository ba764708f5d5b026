package com.bytedance.ttgame.rocketapi.account;

/** Answers an exit request: the player exits, or the channel shows no exit dialog. */
public interface IExitCallback {
    void onExit();

    void noExitDialog();
}
