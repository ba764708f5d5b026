package com.bytedance.ttgame.sdk.module.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link inside a text: drawn in its colour (underlined when asked) and passing a tap to its
 * listener until released.
 */
public class HyperlinkClickableSpan extends ClickableSpan {
    private View.OnClickListener listener;
    private final int color;
    private final boolean underline;

    public HyperlinkClickableSpan(View.OnClickListener listener, int color) {
        this(listener, color, false);
    }

    public HyperlinkClickableSpan(View.OnClickListener listener, int color, boolean underline) {
        this.listener = listener;
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }

    /** Drops the listener, so the span no longer holds the page that made it. */
    public void onRelease() {
        listener = null;
    }
}
