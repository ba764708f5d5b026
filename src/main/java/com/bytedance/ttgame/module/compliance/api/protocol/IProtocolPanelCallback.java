package com.bytedance.ttgame.module.compliance.api.protocol;

/** Told when the player closes the protocol panel. */
public interface IProtocolPanelCallback {
    void OnPanelClosedByUser();
}
