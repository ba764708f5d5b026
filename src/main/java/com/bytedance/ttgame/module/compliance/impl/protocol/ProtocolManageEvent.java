package com.bytedance.ttgame.module.compliance.impl.protocol;

import com.bytedance.ttgame.base.GSDKError;

/**
 * Posted on EventBus by the protocol screens for ProtocolService: type PANEL_RESULT when the
 * panel ends (result code CLOSED_BY_USER when the player closed it), type LICENSE_UPDATE when the
 * player answered the update guide (hasAgreed).
 */
public class ProtocolManageEvent {
    public static final int PANEL_RESULT = 4;
    public static final int LICENSE_UPDATE = 6;
    public static final int CLOSED_BY_USER = 19;

    public final int eventType;
    public final GSDKError result;
    public final boolean hasAgreed;

    public ProtocolManageEvent(int eventType, GSDKError result, boolean hasAgreed) {
        this.eventType = eventType;
        this.result = result;
        this.hasAgreed = hasAgreed;
    }
}
