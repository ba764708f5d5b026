package com.bytedance.ttgame.module.compliance.impl.protocol.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.module.compliance.impl.protocol.R;
import com.bytedance.ttgame.sdk.module.ui.NBDialogManagerKt;

import java.util.ArrayList;
import java.util.Collections;

import gsdk.impl.compliance.protocol.ProtocolAdapter;
import gsdk.impl.compliance.protocol.ProtocolLogger;

/**
 * Asked when the player declines the protocol update: the protocols must be agreed to go on.
 * Agreeing ends the guide as agreed; declining ends it as not agreed and, unless "skip_exit",
 * leaves the game.
 */
public class LicenseRetainDialog {
    static final String TAG = "LicenseRetainDialog";
    /** popup_id of this dialog in the protocol popup events. */
    static final int POPUP_ID = 1;
    static final int BUTTON_AGREE = 1;
    static final int BUTTON_DECLINE = 2;

    /** Shows the dialog over activity; bundle carries "skip_exit". */
    public void a(final Activity activity, Bundle bundle) {
        final boolean skipExit = bundle != null && bundle.getBoolean("skip_exit");
        RecyclerView content = new RecyclerView(activity);
        content.setPadding(48, 24, 48, 0);
        content.setLayoutManager(new LinearLayoutManager(activity));
        content.setAdapter(new ProtocolAdapter(activity,
                new ArrayList<>(Collections.singletonList(activity.getString(R.string.gsdk_retain_item))),
                ProtocolAdapter.MODE_FIRST_LAUNCH));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setCancelable(false)
                .setPositiveButton(R.string.gsdk_protocol_agree, (d, which) -> {
                    ProtocolLogger.reportPopupButtonClick(POPUP_ID, BUTTON_AGREE);
                    LicenseUpdateActivity.answer(activity, true);
                })
                .setNegativeButton(skipExit ? R.string.gsdk_protocol_disagree : R.string.gsdk_protocol_exit, (d, which) -> {
                    ProtocolLogger.reportPopupButtonClick(POPUP_ID, BUTTON_DECLINE);
                    LicenseUpdateActivity.answer(activity, false);
                    if (!skipExit) {
                        activity.finishAffinity();
                    }
                })
                .create();
        dialog.setOnDismissListener(d -> NBDialogManagerKt.onDialogDismissed(TAG));
        NBDialogManagerKt.onDialogShown(TAG);
        dialog.show();
        ProtocolLogger.reportPopupShow(POPUP_ID);
    }
}
