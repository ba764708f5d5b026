package com.bytedance.ttgame.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.bytedance.ttgame.channel.activity.PermissionHandleActivity;
import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PermissionControllerTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    @Test
    public void aRequestRunsInThePermissionScreenAndAnswersWhenGranted() {
        Listener listener = new Listener();
        ActivityController<PermissionHandleActivity> screen = request(listener);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        assertArrayEquals(CAMERA, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.get().onRequestPermissionsResult(asked.requestCode, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.allGranted);
        assertArrayEquals(new int[]{PackageManager.PERMISSION_GRANTED}, listener.results);
    }

    @Test
    public void aDeniedRequestKeepsTheScreenUntilLeftThenAnswersDenied() {
        Listener listener = new Listener();
        ActivityController<PermissionHandleActivity> screen = request(listener);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        screen.get().onRequestPermissionsResult(asked.requestCode, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(screen.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(listener.results);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(listener.allGranted);
        assertArrayEquals(new int[]{PackageManager.PERMISSION_DENIED}, listener.results);
    }

    @Test
    public void theGameRecordsPermissionStatesPerType() {
        PermissionController.changePermissionState(RuntimeEnvironment.getApplication(), 3, true);
        PermissionController.changePermissionState(RuntimeEnvironment.getApplication(), 5, false);
        PermissionController.changePermissionState(RuntimeEnvironment.getApplication(), 3, false);
        Map<Integer, Boolean> states = PermissionController.getAllPermissionsStates(RuntimeEnvironment.getApplication());
        assertEquals(2, states.size());
        assertFalse(states.get(3));
        assertFalse(states.get(5));
    }

    private static ActivityController<PermissionHandleActivity> request(Listener listener) {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionController.checkPermission(game, CAMERA, listener);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(PermissionHandleActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionHandleActivity.class, intent).setup();
    }

    static class Listener implements IPermissionReqListener {
        boolean allGranted;
        int[] results;

        @Override
        public void onPermissionRequest(boolean isAllGranted, String[] permissions, int[] grantResults) {
            allGranted = isAllGranted;
            results = grantResults;
        }

        @Override
        public void onPrivacyResult(boolean agreed, boolean isFirst) {
        }
    }
}
