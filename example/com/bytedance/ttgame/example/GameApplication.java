package com.bytedance.ttgame.example;

import android.app.Application;

/**
 * The example game's Application: where a game starts the SDK. Each later step of the SDK's start
 * is called here as a game calls it.
 */
public class GameApplication extends Application {
}
