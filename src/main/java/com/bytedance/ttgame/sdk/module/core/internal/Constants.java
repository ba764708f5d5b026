package com.bytedance.ttgame.sdk.module.core.internal;

/** Keys the SDK's modules share. */
public class Constants {
    /** Bundle key: 1 when the protocol panel should report that the agreement was shown. */
    public static final String SEND_EVENT_AGREEMENT = "send_event_agreement";
}
