package com.bytedance.ttgame.module.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyLauncherActivityTest {

    @Test
    public void anAgreedPlayerGoesStraightOnToTheGameWithTheLaunchIntent() {
        ModuleManager.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        SdkConfig config = new SdkConfig();
        config.channelOp = "bsdk";
        config.mainActivityName = "com.example.game.MainActivity";
        SdkCoreData.getInstance().setConfig(config);
        SpUtil.setSharedPreferences("is_agree_privacy_protection", true, RuntimeEnvironment.getApplication());

        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("game://open?from=push")).putExtra("from", "push");
        PrivacyLauncherActivity launcher = Robolectric.buildActivity(PrivacyLauncherActivity.class, launch).setup().get();
        Intent game = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.game.MainActivity", game.getComponent().getClassName());
        assertEquals(launch.getData(), game.getData());
        assertEquals("push", game.getStringExtra("from"));
        assertTrue(launcher.isFinishing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("tt_game", 0)
                .getBoolean("is_agree_privacy_protection", false));
    }
}
