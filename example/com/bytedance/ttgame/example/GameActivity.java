package com.bytedance.ttgame.example;

import android.app.Activity;
import android.os.Bundle;

/** The example game's main screen: the SDK's calls are made from here, as a game makes them. */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
