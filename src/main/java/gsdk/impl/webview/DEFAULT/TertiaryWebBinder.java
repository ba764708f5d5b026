package gsdk.impl.webview.DEFAULT;

import android.content.Context;

/** The pool's binder of type 3 (WebViewBinderPool.BINDER_TYPE_3): runs the web commands of type 3. */
public class TertiaryWebBinder extends WebCommandBinder {
    public TertiaryWebBinder(Context context) {
        super(context, WebViewBinderPool.BINDER_TYPE_3);
    }
}
