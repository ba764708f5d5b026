package com.bytedance.ttgame.sdk.module.account.utils;

import android.widget.TextView;

import com.bytedance.ttgame.framework.module.util.CountDownTimer;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.impl.R;

/**
 * The resend countdown of a send-code button: while it runs the button shows the seconds left
 * and cannot be tapped; at the end it offers to send again.
 */
public class CustomCountDownTimer extends CountDownTimer {
    private final TextView sendCodeView;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval, TextView sendCodeView) {
        super(millisInFuture, countDownInterval);
        this.sendCodeView = sendCodeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (sendCodeView != null) {
            sendCodeView.setEnabled(false);
            sendCodeView.setText(String.format(ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_retrieve_after_seconds),
                    millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (sendCodeView != null) {
            sendCodeView.setEnabled(true);
            sendCodeView.setText(R.string.gsdk_account_sent_code_again);
        }
    }
}
