package com.bytedance.ttgame.sdk.module.core.internal;

import java.util.Collections;
import java.util.Map;

/** Keys and tables the SDK's modules share. */
public class Constants {
    /** Bundle key: 1 when the protocol panel should report that the agreement was shown. */
    public static final String SEND_EVENT_AGREEMENT = "send_event_agreement";

    /**
     * Page name to the page id analytics events carry. No page has an id assigned in this build,
     * so events report the page by page_name only.
     */
    public static Map<String, Object> getPageMap() {
        return Collections.emptyMap();
    }
}
