package com.bytedance.ttgame.module.compliance.impl.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.compliance.ComplianceTestEnv;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService;
import com.bytedance.ttgame.module.compliance.api.protocol.LicenseUpdateType;
import com.bytedance.ttgame.module.compliance.impl.protocol.ui.LicenseUpdateActivity;
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolAddressData;
import com.bytedance.ttgame.testserver.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import gsdk.impl.webview.DEFAULT.WebPageActivity;

@RunWith(RobolectricTestRunner.class)
public class ProtocolServiceTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = ComplianceTestEnv.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theProtocolAddressesComeFromTheCloudSettingsLoadedOnFirstAsk() throws Exception {
        server.state().table("cloud").put("protocol_url", "https://sdk.games.example/agreement/v7");
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        IProtocolService service = ModuleManager.INSTANCE.getService(IProtocolService.class);
        Answer first = new Answer();
        service.protocolAddress(game, first);
        ComplianceTestEnv.waitFor(() -> first.data != null);
        assertEquals("https://sdk.games.example/agreement/v7", first.data.userAgreementUrl);
        assertEquals(server.baseUrl() + "gsdk/pages/privacy_policy", first.data.privacyPolicy);

        Answer second = new Answer();
        service.protocolAddress(game, second);
        ComplianceTestEnv.waitFor(() -> second.data != null);
        assertEquals(first.data.userAgreementUrl, second.data.userAgreementUrl);
        assertEquals(1, server.receivedRequests().stream().filter(r -> r.path().equals("/gsdk/cloud/config")).count());
    }

    @Test
    public void thePanelShowsThePickedProtocolAndTellsTheCallerWhenClosed() throws Exception {
        loadCloud();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean closed = new AtomicBoolean();
        ModuleManager.INSTANCE.getService(IProtocolService.class).openProtocolPanel(game, () -> closed.set(true));
        AlertDialog list = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(2, list.getListView().getAdapter().getCount());
        shadowOf(list).clickOnItem(1);
        ActivityController<WebPageActivity> page = Robolectric.buildActivity(WebPageActivity.class,
                shadowOf(game).getNextStartedActivity()).setup();
        assertEquals(server.baseUrl() + "gsdk/pages/privacy_policy", shadowOf(page.get().getWebView()).getLastLoadedUrl());
        assertFalse(closed.get());
        page.pause().stop().destroy();
        assertTrue(closed.get());
    }

    @Test
    public void aChangedPolicyWaitsForThePlayersAgreementInTheUpdateGuide() throws Exception {
        loadCloud();
        server.state().table("cloud").put("policy_url_version", "2");
        ModuleManager.INSTANCE.getService(ICloudService.class).compareAndSetRequestState(2, 0);
        loadCloud();
        IProtocolService service = ModuleManager.INSTANCE.getService(IProtocolService.class);
        assertTrue(service.checkProtocolVersion());
        assertEquals(LicenseUpdateType.PRIVACY_POLICY, service.checkProtocolUpdateType());
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        AtomicReference<Boolean> declined = new AtomicReference<>();
        service.showLicenseUpdateGuideSkipExit(game, answer(declined));
        LicenseUpdateActivity guide = Robolectric.buildActivity(LicenseUpdateActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        button(guide.getWindow().getDecorView(), "不同意").performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, declined.get());
        assertTrue(service.checkProtocolVersion());

        AtomicReference<Boolean> agreed = new AtomicReference<>();
        service.showLicenseUpdateGuide(game, answer(agreed));
        guide = Robolectric.buildActivity(LicenseUpdateActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        button(guide.getWindow().getDecorView(), "同意").performClick();
        assertEquals(Boolean.TRUE, agreed.get());
        assertTrue(guide.isFinishing());
        assertFalse(service.checkProtocolVersion());
    }

    private void loadCloud() throws InterruptedException {
        ICloudService cloud = ModuleManager.INSTANCE.getService(ICloudService.class);
        cloud.loadCloudInfo();
        ComplianceTestEnv.waitFor(cloud::isRequestSuccess);
    }

    private static ICallback<Boolean> answer(AtomicReference<Boolean> into) {
        return new ICallback<Boolean>() {
            @Override
            public void onSuccess(Boolean agreed) {
                into.set(agreed);
            }

            @Override
            public void onFailed(Boolean agreed) {
            }
        };
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static class Answer implements ICallback<ProtocolAddressData> {
        volatile ProtocolAddressData data;

        @Override
        public void onSuccess(ProtocolAddressData result) {
            data = result;
        }

        @Override
        public void onFailed(ProtocolAddressData result) {
        }
    }
}
