package com.bytedance.ttgame.channel.account;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;

import com.bytedance.ttgame.channel.RealChannel;

import org.greenrobot.eventbus.EventBus;

/** Asks the UC SDK to log the player out; a logout that cannot start ends as "fail". */
public class AligamesLogoutHelper {
    public void logout(Activity activity) {
        try {
            UCGameSdk.defaultSdk().logout(activity, null);
        } catch (Exception e) {
            Log.e(RealChannel.TAG, "logout not started: " + e);
            EventBus.getDefault().post(new AligamesLogoutEvent("fail"));
        }
    }
}
