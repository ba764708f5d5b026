package com.bytedance.ttgame.example;

import android.app.Application;
import android.content.Context;

/**
 * The example game's Application: where a game starts the SDK. Each later step of the SDK's start
 * is called here as a game calls it.
 */
public class GameApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        StartCalls.attach(this);
    }
}
