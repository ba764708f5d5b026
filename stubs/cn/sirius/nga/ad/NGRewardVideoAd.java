/*
 * Stand-in for the NGA ad SDK's reward video (cn.sirius.nga.ad.NGRewardVideoAd). Showing plays nothing: it
 * reports, on the main Looper and in this order, shown -> video complete -> reward arrived -> closed. An ad
 * shows once.
 */
package cn.sirius.nga.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class NGRewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String rewardName;
    private final float rewardAmount;
    private final MediationManager mediationManager = new MediationManager();
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    /** Whether the ad can be shown (cached, not shown yet, not destroyed). */
    public static class MediationManager {
        boolean ready;

        public boolean isReady() {
            return ready;
        }

        public void destroy() {
            ready = false;
        }
    }

    NGRewardVideoAd(String rewardName, float rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        if (activity == null || !mediationManager.isReady()) {
            if (l != null) {
                main.post(() -> l.onVideoError());
            }
            return;
        }
        mediationManager.ready = false;
        if (l == null) {
            return;
        }
        final Bundle extras = new Bundle();
        extras.putString("reward_extra_key_reward_name", rewardName);
        extras.putFloat("reward_extra_key_reward_amount", rewardAmount);
        extras.putBoolean("reward_extra_key_has_video_complete_reward", true);
        main.post(() -> l.onAdShow());
        main.post(() -> l.onVideoComplete());
        main.post(() -> l.onRewardArrived(true, 0, extras));
        main.post(() -> l.onAdClose());
    }
}
