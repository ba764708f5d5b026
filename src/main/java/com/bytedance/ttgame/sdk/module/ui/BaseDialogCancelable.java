package com.bytedance.ttgame.sdk.module.ui;

import android.app.Activity;
import android.app.AlertDialog;

import com.bytedance.ttgame.module.account.impl.R;

/** The SDK's two-button dialog: confirm or cancel; the message is shown when showTips is set. */
public class BaseDialogCancelable {
    private final Activity activity;
    private final boolean cancelable;
    private AlertDialog dialog;

    public BaseDialogCancelable(Activity activity) {
        this(activity, false);
    }

    /** cancelable: the back key also closes the dialog (as cancel would, without its action). */
    public BaseDialogCancelable(Activity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    /** The message with the confirm and cancel words of the SDK. */
    public void show(String message, final OnClickListener okListener, final OnClickListener cancelListener) {
        show(message, activity.getString(R.string.gsdk_account_confirm), activity.getString(R.string.gsdk_account_cancel),
                okListener, cancelListener);
    }

    public void show(String message, String okText, String cancelText,
                     final OnClickListener okListener, final OnClickListener cancelListener) {
        show(message, okText, cancelText, true, okListener, cancelListener);
    }

    public void show(String message, String okText, String cancelText, boolean showTips,
                     final OnClickListener okListener, final OnClickListener cancelListener) {
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setCancelable(cancelable)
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
            dialog = builder.show();
        });
    }

    public void dismissLifecycleDialog() {
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
