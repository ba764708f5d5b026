package com.bytedance.ttgame.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.ttgame.rocketapi.RocketCn;

/**
 * The example game's main screen: the SDK's calls are made from here, as a game makes them. It is
 * the config's main activity, so the SDK runs its home-activity start and end on its own; the
 * screen reports its launch and hands the SDK its activity results, new intents and restarts.
 */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RocketCn.getInstance().onLaunchEvent(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        RocketCn.getInstance().onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RocketCn.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RocketCn.getInstance().onActivityResultForCurrent(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RocketCn.getInstance().dispatchPermissionResult(this, requestCode, permissions, grantResults);
    }
}
