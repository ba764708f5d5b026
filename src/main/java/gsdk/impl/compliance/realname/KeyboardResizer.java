/*
 * Keeps an activity's content view sized to the part of the window left visible when the soft
 * keyboard or navigation bar takes space. The constructor hooks a global layout listener onto the
 * first child of the activity's content frame. On each layout pass, if the visible height differs
 * from the last one, the child's layout height is recomputed. The last measured height is kept
 * between passes, so unchanged passes only re-request layout.
 */
package gsdk.impl.compliance.realname;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 键盘弹出时调整视图
 */
public class KeyboardResizer {
    /**
     * Held by reference, so changing height here changes the child view's real layout params,
     * which requestLayout then applies.
     */
    private FrameLayout.LayoutParams contentLayoutParams;
    /**
     * Starts false and is only read in computeUsableHeight, so the status bar offset is subtracted
     * there.
     */
    private boolean isFullscreen = false;
    /**
     * Zero at start, so the first layout pass always counts as a change.
     */
    private int usableHeightPrevious = 0;
    private View contentView;
    private Activity activity;

    public KeyboardResizer(Activity activity) {
        this.activity = activity;
        attachToContent();
    }

    /**
     * Expects the content frame to have at least one child; each call registers one more listener
     * on that child.
     */
    public void attachToContent() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> possiblyResizeChildOfContent(activity));
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void possiblyResizeChildOfContent(Activity activity) {
        int usableHeightNow = computeUsableHeight();
        ComplianceLogger.debug("possiblyResize", "possiblyResizeChildOfContent: usableHeightNow" + usableHeightNow);
        // Only a change in visible height triggers the recomputation, but requestLayout below
        // still runs on every pass.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            ComplianceLogger.debug("possiblyResize", "possiblyResizeChildOfContent: usableHeightSansKeyboard" + usableHeightSansKeyboard);

            // 计算差值
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            ComplianceLogger.debug("possiblyResize", "possiblyResizeChildOfContent: heightDifference" +
                    heightDifference);


            // 差值<0可能是横竖屏切换
            if (heightDifference < 0) {
                usableHeightSansKeyboard = contentView.getRootView().getWidth();
                heightDifference = usableHeightSansKeyboard - usableHeightNow;
            }

            // A gap over a quarter of the full size is taken as a keyboard. For example, with root
            // 2400 and visible 1500, the gap 900 is over 600, so the height becomes 2400 - 900 =
            // 1500.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                contentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                ComplianceLogger.debug("possiblyResize", "possiblyResizeChildOfContent:  frameLayoutParams.height" + contentLayoutParams.height);
            } else {
                int keyHeight = getNavigationBarHeight(activity) ;
                // A smaller gap that is at least the navigation bar height uses the full size
                // minus the bar. For example, with root 2400, visible 2274 and bar 126, the height
                // becomes 2274. Any smaller gap uses the visible height.
                if (heightDifference >= keyHeight){
                    contentLayoutParams.height = usableHeightSansKeyboard - getNavigationBarHeight(activity);
                    ComplianceLogger.debug("possiblyResize", "possiblyResizeChildOfContent:  frameLayoutParams.height" + contentLayoutParams.height);
                } else {
                    contentLayoutParams.height = usableHeightNow;
                    ComplianceLogger.debug("possiblyResize", "possiblyResizeChildOfContent:  frameLayoutParams.height" + contentLayoutParams.height);

                }

            }

        }
        // 重新定义frameLayout大小
        contentView.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // r.bottom是屏幕的高度   r.top 是status bar的高度
        return (isFullscreen ? r.bottom : r.bottom - r.top);
    }

    /**
     * Reads the platform's navigation_bar_height dimension in pixels and returns 0 when that
     * resource is not found.
     */
    private int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
