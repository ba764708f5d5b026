/*
 * Stand-in for the NGA ad SDK's ad manager (cn.sirius.nga.ad.NGAdManager). It also keeps the reward each
 * placement grants, which the ad platform's console would set: setPlacementReward.
 */
package cn.sirius.nga.ad;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class NGAdManager {
    private static final Map<String, String> REWARD_NAMES = new HashMap<>();
    private static final Map<String, Float> REWARD_AMOUNTS = new HashMap<>();

    /** The reward an ad of this placement grants when watched to the end (none set: "" and 0). */
    public static synchronized void setPlacementReward(String codeId, String rewardName, float rewardAmount) {
        REWARD_NAMES.put(codeId, rewardName);
        REWARD_AMOUNTS.put(codeId, rewardAmount);
    }

    static synchronized NGRewardVideoAd newRewardVideoAd(String codeId) {
        Float amount = REWARD_AMOUNTS.get(codeId);
        return new NGRewardVideoAd(REWARD_NAMES.getOrDefault(codeId, ""), amount == null ? 0f : amount);
    }

    public NGAdBase createAdNative(Activity activity) {
        return new NGAdBase(activity);
    }
}
