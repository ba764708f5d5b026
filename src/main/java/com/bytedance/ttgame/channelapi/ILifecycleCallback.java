package com.bytedance.ttgame.channelapi;

import android.app.Application;

/** Activity lifecycle callbacks a channel wants the SDK to register for it. */
public interface ILifecycleCallback extends Application.ActivityLifecycleCallbacks {
}
