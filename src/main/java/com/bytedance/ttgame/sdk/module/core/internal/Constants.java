package com.bytedance.ttgame.sdk.module.core.internal;

import java.util.Collections;
import java.util.Map;

/** SDK-wide constants. */
public class Constants {
    /**
     * Page name to the page id analytics events carry. No page has an id assigned in this build,
     * so events report the page by page_name only.
     */
    public static Map<String, Object> getPageMap() {
        return Collections.emptyMap();
    }
}
