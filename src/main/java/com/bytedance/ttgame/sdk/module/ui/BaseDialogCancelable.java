package com.bytedance.ttgame.sdk.module.ui;

import android.app.Activity;
import android.app.AlertDialog;

/** The SDK's two-button dialog: confirm or cancel; the message is shown when showTips is set. */
public class BaseDialogCancelable {
    private final Activity activity;

    public BaseDialogCancelable(Activity activity) {
        this.activity = activity;
    }

    public void show(String message, String okText, String cancelText, boolean showTips,
                     final OnClickListener okListener, final OnClickListener cancelListener) {
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setPositiveButton(okText, (dialog, which) -> {
                        if (okListener != null) {
                            okListener.onClick();
                        }
                    })
                    .setNegativeButton(cancelText, (dialog, which) -> {
                        if (cancelListener != null) {
                            cancelListener.onClick();
                        }
                    });
            if (showTips) {
                builder.setMessage(message);
            }
            builder.show();
        });
    }
}
