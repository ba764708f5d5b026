/*
 * Builds a fullscreen dialog that shows a user's verified real name and ID number. It reports a
 * page view on every start and a button click when it is closed. create inflates the layout, fills
 * the two text views from RealNameInfoData, wires the close button and sets the content view. The
 * caller then shows the dialog with showLifecycleDialog, which keeps the status and navigation
 * bars hidden for as long as it is visible.
 */
package com.bytedance.ttgame.sdk.module.account.login.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.sdk.module.ui.LifecycleDialog;

import gsdk.impl.account.toutiao.AccountManager;
import gsdk.impl.account.toutiao.AccountLogReporter;
import gsdk.impl.account.toutiao.RealNameInfoData;

public class TipsRealNameInfoDialog extends LifecycleDialog {

    private final static String verifiedEventName = "usercenter_real_name_has_verified";
    /**
     * Static, so every instance shares it. The three-argument constructor overwrites it, while the
     * one-argument constructor leaves the last stored value for onStart and the close click to
     * read.
     */
    private static int reportId;

    public TipsRealNameInfoDialog(@NonNull Activity context) {
        super(context);
    }

    public TipsRealNameInfoDialog(@NonNull Activity context, int themeResId, int mReportId) {
        super(context, themeResId);
        // Stored one above the caller's value; for example, mReportId 5 makes both the page-view
        // and close-click events carry 6.
        reportId = mReportId + 1;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // getUser() is dereferenced directly, so a current user must exist whenever the dialog
        // starts.
        AccountLogReporter.reportPageView(reportId,
                verifiedEventName,
                AccountManager.getInstance().getUserInfo().getUserType());
    }

    @Override
    public int getRootResId() {
        return R.id.gsdk_base_dialog_background;
    }

    public static TipsRealNameInfoDialog create(Activity activity, RealNameInfoData realNameInfoData, int mReportId) {
        TipsRealNameInfoDialog popupWindow = new TipsRealNameInfoDialog(activity, R.style.lifecycle_dialog, mReportId);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View popupView = layoutInflater.inflate(R.layout.dialog_realname_info, null);
        // If inflation yields null, the dialog is returned with no content view and no close
        // handler.
        if (popupView == null) return popupWindow;
        TextView mName = popupView.findViewById(R.id.tv_name);
        TextView mId = popupView.findViewById(R.id.tv_id);
        ImageView mClose = popupView.findViewById(R.id.img_close);
        // With null data the two text views keep whatever text the layout itself supplies.
        if (null != realNameInfoData) {
            mId.setText(realNameInfoData.identityNumber);
            mName.setText(realNameInfoData.realName);
        }


        mClose.setOnClickListener(v -> {
            AccountLogReporter.reportButtonClick(reportId,
                    verifiedEventName,
                    "close",
                    AccountManager.getInstance().getUserInfo().getUserType());
            popupWindow.dismissLifecycleDialog();
        });

        popupWindow.setContextViewForAnimation(popupView);
        popupWindow.setContentView(popupView);
        return popupWindow;

    }

    @Override
    public void showLifecycleDialog() {
        try {
            // not focusable while showing, so the system bars stay hidden
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            super.showLifecycleDialog();
            // Hides the bars right after showing; the listener below hides them again whenever the
            // system reports a visibility change, such as a swipe that reveals them.
            hideSystemUi();
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int flag) {
                            hideSystemUi();
                        }
                    });
        } catch (Exception e) {
            LoginLogger.e("gsdk_account", "TipsRealNameInfoDialog: " + e.getMessage());
        } finally {
            // Runs even when showing throws, so the dialog never stays non-focusable and can take
            // input once visible.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

    }

    /**
     * Combines the window fullscreen flag with immersive-sticky decor flags, so content is laid
     * out as if the bars were absent and they re-hide after a transient reveal.
     */
    private void hideSystemUi() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }
}
