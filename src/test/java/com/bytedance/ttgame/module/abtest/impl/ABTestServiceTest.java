package com.bytedance.ttgame.module.abtest.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.module.compliance.ComplianceTestEnv;
import com.bytedance.ttgame.testserver.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gsdk.impl.main.DEFAULT.BootTaskLauncher;

@RunWith(RobolectricTestRunner.class)
public class ABTestServiceTest {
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
    public void anExperimentTakesTheServersValueOnceTheAbTaskRanElseItsDefault() throws Exception {
        server.state().table("experiments").put("gsdk_login_panel_style", new String[]{"B", "B"});
        IABTestService service = ModuleManager.INSTANCE.getService(IABTestService.class);
        service.registerExperiment("gsdk_login_panel_style", "more login types", "", "0");
        service.registerExperiment("gsdk_visitor_upgrade", "visitor upgrade UI", "", "0");
        assertEquals("0", service.getExperimentValue("gsdk_login_panel_style"));

        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setUniqueId("player-1");
        BootTaskLauncher.INSTANCE.startSubModule("abtest", RuntimeEnvironment.getApplication(), new SdkConfig());
        ComplianceTestEnv.waitFor(() -> "B".equals(service.getExperimentValue("gsdk_login_panel_style")));
        assertEquals("B", service.getExperimentValue("gsdk_login_panel_style"));
        assertEquals("0", service.getExperimentValue("gsdk_visitor_upgrade"));
        assertNull(service.getExperimentValue("never_registered"));
        assertEquals("player-1", server.receivedRequests().get(0).query().get("unique_id"));
    }
}
