package gsdk.impl.account.toutiao;

import java.util.UUID;

/**
 * The trace id that ties together the analytics events of one account flow (binding, login).
 * The id is made on first use and kept for the process.
 */
public class TraceIds {
    private static volatile String traceId;

    /** The current flow's id, made on first use. */
    public static String getTraceId() {
        String id = traceId;
        if (id == null) {
            synchronized (TraceIds.class) {
                if (traceId == null) {
                    traceId = UUID.randomUUID().toString();
                }
                id = traceId;
            }
        }
        return id;
    }
}
