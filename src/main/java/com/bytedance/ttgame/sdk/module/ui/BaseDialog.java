package com.bytedance.ttgame.sdk.module.ui;

import android.app.Activity;
import android.app.AlertDialog;

/** The SDK's one-button message dialog; the player can leave it only through its button. */
public class BaseDialog {
    private final Activity activity;

    public BaseDialog(Activity activity) {
        this.activity = activity;
    }

    /** The message with the SDK's confirm word on its button. */
    public void show(String message, final OnClickListener okListener) {
        show(message, activity.getString(com.bytedance.ttgame.module.account.impl.R.string.gsdk_account_confirm), okListener);
    }

    public void show(String message, String okText, final OnClickListener okListener) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okText, (dialog, which) -> {
                    if (okListener != null) {
                        okListener.onClick();
                    }
                })
                .show());
    }
}
