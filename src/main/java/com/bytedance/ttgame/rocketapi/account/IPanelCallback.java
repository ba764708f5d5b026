package com.bytedance.ttgame.rocketapi.account;

/** Told when the player closes a panel. */
public interface IPanelCallback {
    void OnPanelClosedByUser();
}
