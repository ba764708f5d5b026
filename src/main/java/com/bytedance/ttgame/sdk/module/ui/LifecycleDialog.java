package com.bytedance.ttgame.sdk.module.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * A dialog tied to its activity: it is shown and dismissed only while that activity is alive, so
 * a late callback of a finished screen does not touch a dead window. Its content fades in.
 */
public class LifecycleDialog extends Dialog {
    private final Activity activity;
    private View animatedView;

    public LifecycleDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public LifecycleDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    /** The id of the dialog's root view; 0 when the dialog names none. */
    public int getRootResId() {
        return 0;
    }

    /** The view that fades in when the dialog shows. */
    public void setContextViewForAnimation(View view) {
        animatedView = view;
    }

    public void showLifecycleDialog() {
        if (activity.isFinishing() || activity.isDestroyed() || isShowing()) {
            return;
        }
        show();
        if (animatedView != null) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(200);
            animatedView.startAnimation(fadeIn);
        }
    }

    public void dismissLifecycleDialog() {
        if (isShowing() && !activity.isDestroyed()) {
            dismiss();
        }
    }
}
