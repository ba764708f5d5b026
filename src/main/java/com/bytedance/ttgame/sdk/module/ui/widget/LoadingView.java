package com.bytedance.ttgame.sdk.module.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

/** The SDK's loading dialog: a spinner over the current screen. */
public class LoadingView extends Dialog {
    public LoadingView(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
    }
}
