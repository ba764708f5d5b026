package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of other login ways under a login screen: one icon with its name per way shown, and a
 * "more" entry while folded ways remain. A tap on a way tells its user type; a tap on "more"
 * asks the screen to expand, and expand then shows the folded ways in the row.
 */
public class LoginWayLayout {
    /** The user type LoginPlatformUtil draws the "more" icon for. */
    private static final int MORE_TYPE = -100;

    public interface OnLoginWayListener {
        void onLoginWayClick(int userType);

        void onExpandClick();
    }

    private Activity activity;
    private LinearLayout container;
    private List<LoginWayItem> foldedWays;
    private OnLoginWayListener listener;
    private View moreView;

    public void setup(Activity activity, LinearLayout container, List<LoginWayItem> exposedWays,
                      List<LoginWayItem> foldedWays, OnLoginWayListener listener) {
        this.activity = activity;
        this.container = container;
        this.foldedWays = foldedWays == null ? new ArrayList<>() : new ArrayList<>(foldedWays);
        this.listener = listener;
        container.removeAllViews();
        for (LoginWayItem item : exposedWays) {
            container.addView(itemView(item.userType, item.name));
        }
        moreView = null;
        if (!this.foldedWays.isEmpty()) {
            moreView = itemView(MORE_TYPE, activity.getString(R.string.gsdk_account_more_login_way));
            container.addView(moreView);
        }
    }

    /** Shows the folded ways in place of "more" and scrolls the row to them. */
    public void expand(HorizontalScrollView scrollView) {
        if (container == null) {
            return;
        }
        if (moreView != null) {
            container.removeView(moreView);
            moreView = null;
        }
        for (LoginWayItem item : foldedWays) {
            container.addView(itemView(item.userType, item.name));
        }
        foldedWays.clear();
        if (scrollView != null) {
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_RIGHT));
        }
    }

    private View itemView(int userType, String name) {
        TextView view = new TextView(activity);
        view.setText(name);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, activity.getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        Drawable icon = LoginPlatformUtil.getIconIdByUserType(activity, userType);
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        view.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (userType == MORE_TYPE) {
                listener.onExpandClick();
            } else {
                listener.onLoginWayClick(userType);
            }
        });
        return view;
    }
}
