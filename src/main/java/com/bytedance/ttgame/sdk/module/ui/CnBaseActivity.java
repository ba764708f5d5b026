package com.bytedance.ttgame.sdk.module.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The SDK's own activities: they follow the game's screen orientation ("landscape" or "portrait"
 * as the SDK config names it; anything else leaves the orientation to the system).
 */
public abstract class CnBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orientation = provideScreenOrientation();
        if ("landscape".equalsIgnoreCase(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if ("portrait".equalsIgnoreCase(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    protected String provideScreenOrientation() {
        return "";
    }

    public abstract int getRootResId();
}
