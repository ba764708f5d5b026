package com.bytedance.ttgame.module.compliance;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.testserver.TestServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import gsdk.impl.core.DEFAULT.ChannelInfo;

/** The SDK as the compliance tests start it: its url config pointing at a local stand-in server. */
public final class ComplianceTestEnv {
    private ComplianceTestEnv() {
    }

    public static TestServer start() throws Exception {
        TestServer server = new TestServer().start();
        ModuleManager.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        HashMap<String, Object> urls = new HashMap<>();
        urls.put("gsdk_server_url", server.baseUrl());
        ChannelInfo.mergeUrlConfig(null, urls);
        SdkConfig config = new SdkConfig();
        config.appId = "4321";
        config.channel = "bsdk";
        SdkCoreData.getInstance().setConfig(config);
        ChannelConstants.init(config, ChannelInfo.getAppChannel(), ChannelInfo.getSubChannel());
        // a new start of the SDK: the cloud settings are loaded again (from this server)
        ICloudService cloud = ModuleManager.INSTANCE.getService(ICloudService.class);
        cloud.compareAndSetRequestState(2, 0);
        cloud.compareAndSetRequestState(3, 0);
        return server;
    }

    /** Runs the main looper (its clock too) until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
