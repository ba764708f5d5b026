/*
 * Sends real-name authentication results as events through AccountStatsReporter. setStartTime
 * records when the attempt began. reportAuthSuccess sends the elapsed time under the all-results
 * event. reportAuthError sends the error details under both the all-results and the error-only
 * events, then clears the start time.
 */
package gsdk.impl.account.toutiao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * Reporter，Real name authentication
 */
public class RealNameAuthTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Authenticated events，including all results
    public static final String STATUS_ALL_EVENT = "realname_auth_status_all";
    // Authentication event，Only fail
    public static final String STATUS_ERROR_EVENT = "realname_auth_status_error";
    // Initial timestamp
    private long startTime;

    /**
     * Setting the initial timestamp.
     */
    public void setStartTime(long time) {
        this.startTime = time;
    }

    public void reportAuthSuccess(long userId) {
        if (PatchProxy.proxy(new Object[]{new Long(userId)}, this, changeQuickRedirect, false,
                "154d398d4a31ef321fedb7ca2479ccd3") != null) {
            return;
        }
        // The duration is the current time minus startTime. setStartTime must be called first, or
        // the reported duration equals the whole current timestamp.
        long endTime = System.currentTimeMillis();

        AccountStatsReporter.sendEvent(
                STATUS_ALL_EVENT,
                AccountStatsReporter.buildStatus(0),
                AccountStatsReporter.buildDuration(endTime - startTime),
                AccountStatsReporter.buildUserIdExtra(userId)
        );
    }

    /**
     * Authentication failure
     */
    public void reportAuthError(long userId, int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Long(userId), new Integer(errorCode), errorMsg}, this,
                changeQuickRedirect, false, "db532cbcc5be732e57230253b04ae0e4") != null) {
            return;
        }
        try {
            // Both events share this one JSONObject, with the user_id added after the error fields
            // are built.
            JSONObject extra = AccountStatsReporter.buildErrorExtra(errorCode, errorMsg, "");
            extra.put("user_id", userId);
            // all
            AccountStatsReporter.sendEvent(
                    STATUS_ALL_EVENT,
                    AccountStatsReporter.buildStatus(1, errorCode),
                    null,
                    extra
            );
            // fail
            AccountStatsReporter.sendEvent(
                    STATUS_ERROR_EVENT,
                    AccountStatsReporter.buildStatus(1, errorCode),
                    null,
                    extra
            );
            // Only the error path clears startTime. After a success the old start time stays in
            // place until setStartTime is called again.
            startTime = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
