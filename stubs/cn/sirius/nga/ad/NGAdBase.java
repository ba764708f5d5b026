/*
 * Stand-in for the NGA ad SDK's ad loader (cn.sirius.nga.ad.NGAdBase): a reward video load answers on the
 * main Looper with the loaded ad, then with the same ad cached and ready to show. No network.
 */
package cn.sirius.nga.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.config.AdPlacement;

public class NGAdBase {
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(NGRewardVideoAd ad);

        void onRewardVideoCached(NGRewardVideoAd ad);
    }

    public NGAdBase(Activity activity) {
    }

    public void loadRewardVideoAd(final AdPlacement placement, final RewardVideoAdListener listener) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (!NGAdSdk.isSdkReady()) {
                listener.onError(2, "sdk not ready");
                return;
            }
            if (placement == null || TextUtils.isEmpty(placement.getCodeId())) {
                listener.onError(3, "code id is empty");
                return;
            }
            final NGRewardVideoAd ad = NGAdManager.newRewardVideoAd(placement.getCodeId());
            listener.onRewardVideoAdLoad(ad);
            main.post(() -> {
                ad.getMediationManager().ready = true;
                listener.onRewardVideoCached(ad);
            });
        });
    }
}
