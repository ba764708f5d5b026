package gsdk.impl.webview.DEFAULT;

import android.content.Context;

/** The pool's binder of type 1 (WebViewBinderPool.BINDER_TYPE_1): runs the web commands of type 1. */
public class PrimaryWebBinder extends WebCommandBinder {
    public PrimaryWebBinder(Context context) {
        super(context, WebViewBinderPool.BINDER_TYPE_1);
    }
}
