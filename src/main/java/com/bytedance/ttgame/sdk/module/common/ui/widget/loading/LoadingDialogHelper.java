package com.bytedance.ttgame.sdk.module.common.ui.widget.loading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/** The one loading indicator the SDK's screens show while a request runs: show, then dismiss. */
public class LoadingDialogHelper {
    private static Dialog dialog;

    public static void show(final Activity activity) {
        runOnMain(() -> {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            hideNow();
            Dialog loading = new Dialog(activity);
            loading.setContentView(new ProgressBar(activity));
            loading.setCancelable(false);
            if (loading.getWindow() != null) {
                loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            loading.show();
            dialog = loading;
        });
    }

    public static void dismiss() {
        runOnMain(LoadingDialogHelper::hideNow);
    }

    private static void hideNow() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
