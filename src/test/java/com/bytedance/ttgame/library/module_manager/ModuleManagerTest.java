package com.bytedance.ttgame.library.module_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.module.monitor.api.ttnet.ITTNetService;
import com.bytedance.ttgame.module.monitor.impl.ttnet.Proxy__TTNetService;
import com.bytedance.ttgame.module.monitor.impl.ttnet.TTNetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleManagerTest {

    @Test
    public void getServiceCreatesTheMappedProxyOnceAndKeepsIt() {
        ITTNetService service = ModuleManager.INSTANCE.getService(ITTNetService.class);
        assertTrue(service instanceof Proxy__TTNetService);
        assertTrue(((Proxy__TTNetService) service).getProxy() instanceof TTNetService);
        assertSame(service, ModuleManager.INSTANCE.getService(ITTNetService.class));
    }

    @Test
    public void getServiceAnswersNullForAnUnmappedInterfaceOrAnAbsentName() {
        assertNull(ModuleManager.INSTANCE.getService(Runnable.class));
        assertNull(ModuleManager.INSTANCE.getService(ITTNetService.class, "douyin"));
    }

    @Test
    public void theSuiteListsThePresentModulesWithTheSdkVersion() {
        GSDKSuite suite = ModuleManager.INSTANCE.getGSDKSuite();
        Component monitor = ModuleManager.INSTANCE.getComponent("monitor");
        assertNotNull(monitor);
        assertEquals(suite.getSuiteFamily(), monitor.getImpls().get("DEFAULT").getVersion());
        assertNull(ModuleManager.INSTANCE.getComponent("no-such-module"));
    }
}
