package gsdk.impl.main.DEFAULT;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.bridge.base.AccountBridgeModule;
import com.bytedance.ttgame.module.bridge.base.WebMainBridgeModule;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameService;

import timber.log.Timber;

public class WebBridgeRegistry {

    private static final String logTag = "WebBridgeRegistery";

    /**
     * Registers the bridge modules in order. Any exception is logged at info level and swallowed,
     * so a failure in one registration skips the later ones and the debug log.
     */
    public static void registerBridgeModules() {
        try{
            com.bytedance.sdk.bridge.f.b.a(new AccountBridgeModule());
            com.bytedance.sdk.bridge.f.b.a(new WebMainBridgeModule());
            com.bytedance.sdk.bridge.f.b.a(new ABTestWebBridge());
            // The returned service is not used here.
            ModuleManager.INSTANCE.getService(IRealNameService.class);
            Timber.tag(logTag).d("registerBridge");
        }catch (Exception e){
            Timber.tag(logTag).i("registerBridge error: " + e);
        }
    }

}
