package com.bytedance.ttgame.channel.account;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;

import com.bytedance.ttgame.channel.RealChannel;

import org.greenrobot.eventbus.EventBus;

/** Shows the UC exit dialog; without an activity it cannot, and the exit ends as "cancel". */
public class AligamesExitHelper {
    public void exit(Context context) {
        try {
            UCGameSdk.defaultSdk().exit(context instanceof Activity ? (Activity) context : null, null);
        } catch (Exception e) {
            Log.e(RealChannel.TAG, "exit dialog not shown: " + e);
            EventBus.getDefault().post(new AligamesExitEvent("cancel"));
        }
    }
}
