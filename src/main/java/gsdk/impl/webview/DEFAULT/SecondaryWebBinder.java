package gsdk.impl.webview.DEFAULT;

import android.content.Context;

/** The pool's binder of type 2 (WebViewBinderPool.BINDER_TYPE_2): runs the web commands of type 2. */
public class SecondaryWebBinder extends WebCommandBinder {
    public SecondaryWebBinder(Context context) {
        super(context, WebViewBinderPool.BINDER_TYPE_2);
    }
}
