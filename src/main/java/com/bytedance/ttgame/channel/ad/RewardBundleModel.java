/*
 * Copies a reward result out of a Bundle into fields at construction, using fixed
 * reward_extra_key_ keys, and exposes them through getters only.
 */
package com.bytedance.ttgame.channel.ad;

import android.os.Bundle;

public class RewardBundleModel {


  private int mServerErrorCode;
  private String mServerErrorMsg;
  private String mRewardName;
  private float mRewardAmount;
  private float mRewardPropose;
  private boolean mHasVideoCompleteReward;
  private boolean mIsServerVerify;

  public RewardBundleModel(Bundle bundle) {
    // A null bundle leaves every field at its Java default: 0, 0f and false, with null for the
    // strings.
    if (bundle == null) return;
    // Absent keys also give defaults, since getInt, getFloat and getBoolean return 0, 0f and false
    // and getString returns null. A missing error code therefore reads as 0.
    mServerErrorCode = bundle.getInt("reward_extra_key_error_code");
    mServerErrorMsg = bundle.getString("reward_extra_key_error_msg");
    mRewardName = bundle.getString("reward_extra_key_reward_name");
    mRewardAmount = bundle.getFloat("reward_extra_key_reward_amount");
    mRewardPropose = bundle.getFloat("reward_extra_key_reward_propose");
    mHasVideoCompleteReward = bundle.getBoolean("reward_extra_key_has_video_complete_reward");
    mIsServerVerify = bundle.getBoolean("reward_extra_key_is_server_verify");
  }

  public int getServerErrorCode() {
    return mServerErrorCode;
  }

  public String getServerErrorMsg() {
    return mServerErrorMsg;
  }

  public String getRewardName() {
    return mRewardName;
  }

  public float getRewardAmount() {
    return mRewardAmount;
  }

  public float getRewardPropose() {
    return mRewardPropose;
  }

  public boolean isHasVideoCompleteReward() {
    return mHasVideoCompleteReward;
  }

  public boolean isServerVerify() {
    return mIsServerVerify;
  }
}
