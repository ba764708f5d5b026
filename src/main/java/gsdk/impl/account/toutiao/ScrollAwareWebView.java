/*
 * WebView that reports every scroll-position change to one optional listener. onScrollChanged
 * first lets WebView run its own handling, then forwards the new and old offsets. The listener can
 * be set either through the public field or through setOnCustomScroolChangeListener.
 */
package gsdk.impl.account.toutiao;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScrollAwareWebView extends WebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public, so it can be set directly without the setter. A null value turns forwarding off.
     */
    public OnCustomScrollListener scrollListener;

    public ScrollAwareWebView(Context context) {
        super(context);
    }

    public ScrollAwareWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollAwareWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y), new Integer(oldX), new Integer(oldY)}, this,
                changeQuickRedirect, false, "2ac0e8e602e7830feb3112d605764f6c") != null) {
            return;
        }
        // The listener is called only after the superclass handling, so it sees the scroll state
        // already updated.
        super.onScrollChanged(x, y, oldX, oldY);
        if (this.scrollListener != null) {
            this.scrollListener.onCustomScroll(x, y, oldX, oldY);
        }
    }


    public void setOnCustomScroolChangeListener(OnCustomScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Receives the new and old scroll offsets, in pixels, in the same order onScrollChanged gets
     * them.
     */
    public interface OnCustomScrollListener {
        void onCustomScroll(int newX, int newY, int oldX, int oldY);
    }

}
