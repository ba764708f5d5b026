package com.bytedance.ttgame.module.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.cloud.api.ICloudServiceCallback;
import com.bytedance.ttgame.module.compliance.ComplianceTestEnv;
import com.bytedance.ttgame.module.compliance.api.protocol.LicenseUpdateType;
import com.bytedance.ttgame.sdk.module.account.pojo.ProtocolAddressData;
import com.bytedance.ttgame.testserver.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudServiceTest {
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
    public void theLoadedSettingsAreServedAndAChangedPolicyBecomesAPendingUpdate() throws Exception {
        ICloudService cloud = ModuleManager.INSTANCE.getService(ICloudService.class);
        Answer answer = load(cloud);
        assertTrue(answer.success);
        assertEquals(server.baseUrl() + "gsdk/pages/user_agreement", answer.data.userAgreementUrl);
        assertEquals(server.baseUrl() + "gsdk/pages/privacy_policy", cloud.privatePolicyUrl());
        assertEquals(2, cloud.fetchValue("identity_verify_type"));
        assertEquals(0, SpUtil.getSharedPreferences("updateType", RuntimeEnvironment.getApplication(), 0));

        // the next start: the server's privacy policy changed
        server.state().table("cloud").put("policy_url_version", "2");
        assertTrue(load(new CloudService()).success);
        assertEquals(LicenseUpdateType.PRIVACY_POLICY.ordinal(),
                SpUtil.getSharedPreferences("updateType", RuntimeEnvironment.getApplication(), 0));
    }

    private static Answer load(ICloudService cloud) throws InterruptedException {
        Answer answer = new Answer();
        cloud.loadCloudInfo(answer);
        ComplianceTestEnv.waitFor(() -> answer.data != null);
        return answer;
    }

    static class Answer implements ICloudServiceCallback {
        volatile ProtocolAddressData data;
        volatile boolean success;

        @Override
        public void onSuccess(Object result) {
            success = true;
            data = (ProtocolAddressData) result;
        }

        @Override
        public void onFailed(Object result) {
            data = (ProtocolAddressData) result;
        }
    }
}
