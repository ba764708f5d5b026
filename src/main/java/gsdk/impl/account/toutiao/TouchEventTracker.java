package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;

/** Logs the taps of a login screen that land on a view TraceIds marked, with the flow's trace id. */
public class TouchEventTracker {
    private static final String TAG = "gsdk_account_touch";

    public static void track(Activity activity, MotionEvent event) {
        if (activity == null || event == null || event.getActionMasked() != MotionEvent.ACTION_UP) {
            return;
        }
        View tracked = find(activity.getWindow().getDecorView(), (int) event.getRawX(), (int) event.getRawY());
        if (tracked != null) {
            String name = tracked.getId() == View.NO_ID
                    ? tracked.getClass().getSimpleName() : activity.getResources().getResourceEntryName(tracked.getId());
            LoginLogger.d(TAG, "tap on " + name + " trace " + tracked.getTag(R.id.gsdk_account_trace_tag));
        }
    }

    private static View find(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect bounds = new Rect();
        if (!view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) {
            return null;
        }
        if (view.getTag(R.id.gsdk_account_trace_tag) != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
