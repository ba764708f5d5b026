package com.bytedance.ttgame.module.compliance.impl.protocol;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.compliance.ComplianceTestEnv;
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService;
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolAddressData;
import com.bytedance.ttgame.testserver.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
