package com.bytedance.ttgame.framework.gbridge.plugin;

import android.app.Activity;
import android.app.Application;

import com.bytedance.ttgame.framework.gbridge.IApplicationProvider;
import com.unity3d.player.UnityPlayer;

/** A Unity game's application and current screen (the Activity Unity's player runs in). */
public class UnityApplicationProvider implements IApplicationProvider {
    private final Application application;

    public UnityApplicationProvider(Application application) {
        this.application = application;
    }

    @Override
    public Activity getCurrentActivity() {
        return UnityPlayer.currentActivity;
    }

    @Override
    public Application getApplication() {
        return application;
    }
}
