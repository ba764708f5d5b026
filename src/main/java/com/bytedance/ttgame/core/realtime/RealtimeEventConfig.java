/*
 * Holds fixed settings for realtime event reporting and picks the report endpoint from channel
 * info, using the sandbox entry when the SDK config asks for it.
 */
package com.bytedance.ttgame.core.realtime;

import com.bytedance.ttgame.core.SdkConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gsdk.impl.core.DEFAULT.ChannelInfo;

public final class RealtimeEventConfig {
    /**
     * Five days in milliseconds: 5 × 24 × 3600 × 1000 = 432,000,000.
     */
    public static final long CACHE_TTL_MS = 432000000L;
    public static final int BATCH_LIMIT = 50;
    public static final String APP_KEY = "YOUR_APP_KEY";
    private static final String REALTIME_EVENT_REPORT_URL = "realtime_event_report_url";
    private static final String REALTIME_EVENT_REPORT_URL_SANDBOX = "realtime_event_report_url_sandbox";

    private RealtimeEventConfig() {
    }

    /**
     * A null config counts as non-sandbox, so the production key is looked up; the patch proxy is
     * consulted first, as a static call.
     */
    public static String getEndpoint(SdkConfig sdkConfig) {
        PatchProxyResult robustPatchProxyResult = PatchProxy.proxy(new Object[]{sdkConfig}, null, changeQuickRedirect, true, "02a18f52d2703ebfbf6909dad7f4e9d1");
        if (robustPatchProxyResult != null) {
            return (String) robustPatchProxyResult.result;
        }
        return ChannelInfo.get(sdkConfig != null && sdkConfig.mIsSandBox
                ? REALTIME_EVENT_REPORT_URL_SANDBOX
                : REALTIME_EVENT_REPORT_URL);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
