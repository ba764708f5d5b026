package com.bytedance.ttgame.channel.account;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;

import com.bytedance.ttgame.channel.RealChannel;
import com.bytedance.ttgame.channel.commondep.MonitorLoggerHelper;

/** Asks the UC SDK to log the player in; the answer comes back as the SDK's login events. */
public class AligamesLoginHelper {
    private final RealChannel realChannel;

    public AligamesLoginHelper(RealChannel realChannel) {
        this.realChannel = realChannel;
    }

    public void login(Activity activity) {
        try {
            UCGameSdk.defaultSdk().login(activity, null);
        } catch (Exception e) {
            Log.e(RealChannel.TAG, "login not started: " + e);
            MonitorLoggerHelper.monitorLog(realChannel.monitorLogger, "login", 1, 1, String.valueOf(e.getMessage()));
        }
    }
}
