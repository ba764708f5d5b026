package com.bytedance.ttgame.framework.gbridge;

import android.app.Activity;
import android.app.Application;

/** What the engine's host gives the bridge modules: its application and its current screen. */
public interface IApplicationProvider {
    Activity getCurrentActivity();

    Application getApplication();
}
