/*
 * Lets web pages register A/B experiments and read experiment values through the bridge,
 * forwarding each call to the A/B test service by way of the web view service. The constructor
 * registers two synchronous commands with the web view service under type 1 and then stores the
 * log service. Each bridge method packs its arguments into a map and calls handleWebSyncAction
 * with type 1 and a command name. The matching command reads the map, calls the A/B test service
 * and returns a map. An "error_msg" entry in that map becomes a message result; any other map
 * becomes a success result.
 */
package gsdk.impl.main.DEFAULT;

import android.content.Context;

import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.b;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.module.webview.api.IWebViewService;
import com.bytedance.ttgame.module.webview.api.aidl.Command;
import com.bytedance.ttgame.module.webview.api.aidl.SyncCommand;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ABTestWebBridge {
    private static final String logTag = "gsdk_webview_service";
    private IGLogService logService;

    /**
     * Reads "value", "key", "owner" and "desc" as strings from params. It passes them on in the
     * order key, desc, owner, value, which differs from the order they are read. It returns an
     * empty map when the A/B test service is found, and a map with only "error_msg" when it is
     * not.
     */
    private Command registerExperimentsCommand = new SyncCommand() {
        @Override
        public String name() {
            return "registerExperiments";
        }

        @Override
        public Map execute(Context context, Map params) {
            IABTestService abTestService = ModuleManager.INSTANCE.getService(IABTestService.class);
            if(abTestService != null){
                String defaultValueStr = (String)params.get("value");
                String key = (String)params.get("key");
                String owner = (String)params.get("owner");
                String desc = (String)params.get("desc");
                abTestService.registerExperiment(key,desc,owner,defaultValueStr);
                return new HashMap();
            } else {
                Map result = new HashMap();
                result.put("error_msg", "module is not exit" + " => " + "ABtest");
                return result;
            }
        }
    };

    /**
     * Returns the experiment value under "result", or only "error_msg" when the A/B test service
     * cannot be found.
     */
    private Command getExperimentValueCommand = new SyncCommand() {
        @Override
        public String name() {
            return "getExperimentValue";
        }

        @Override
        public Map execute(Context context, Map params) {
            IABTestService abTestService = ModuleManager.INSTANCE.getService(IABTestService.class);
            if(abTestService != null){
                String key = (String)params.get("key");
                String value = abTestService.getExperimentValue(key);
                Map<String,String> map = new HashMap<>();
                try{
                    map.put("result", value);
                }catch (Exception e){
                    e.printStackTrace();

                    map.put("error_msg", (e.toString()));
                }
                return map;

            }else {
                Map result = new HashMap();
                result.put("error_msg", "module is not exit" + " => " + "ABtest");
                return result;
            }
        }
    };

    /**
     * Registration runs on construction, so an instance is only useful once the web view service
     * is available.
     */
    public ABTestWebBridge() {
        registerCommands();
    }

    private void registerCommands() {
        IWebViewService webviewService = ModuleManager.INSTANCE.getService(IWebViewService.class);
        if (webviewService != null) {
            // handleWebSyncAction below is called with the same type 1 and the same names these
            // commands return from name().
            webviewService.registerCommand(1, registerExperimentsCommand);
            webviewService.registerCommand(1, getExperimentValueCommand);
        }
        // Assigned after the commands are registered; both bridge methods log through this field.
        logService = ModuleManager.INSTANCE.getService(IGLogService.class);
    }

    /**
     * H5调用注册实验
     */
    @BridgeMethod(value = "registerExperiments", sync = "SYNC")
    public b registerExperiments(@BridgeParam("key") String key,
                                            @BridgeParam("owner") String owner,
                                            @BridgeParam("desc") String desc,
                                            @BridgeParam("defaultValue") Object defaultValueStr) {
        // Only a String default is passed on; any other value, such as the number 5 or null, is
        // sent as "" while the original is still logged.
        String value = (defaultValueStr instanceof String) ? (String)defaultValueStr : "";
        logService.d(logTag, "key: " + key + "owner: " + owner +  "desc: " + desc + "defaultValue: " + defaultValueStr );
        IWebViewService webviewService = ModuleManager.INSTANCE.getService(IWebViewService.class);
        if (webviewService != null) {
            Map params = new HashMap();
            params.put("value", value);
            params.put("key", key);
            params.put("owner", owner);
            params.put("desc", desc);
            // A null context is passed, and the command's result map comes back synchronously.
            Map map = webviewService.handleWebSyncAction(null, 1, "registerExperiments", params);
            // Any non-null error text from the command wins over success; otherwise the caller
            // gets an empty success payload.
            if (map.get("error_msg") != null) {
                return BridgeResults.wrapMessage((String) map.get("error_msg"));
            }
            return BridgeResults.successResult(new JSONObject());
        } else {
            return BridgeResults.wrapMessage("webviewService is null");
        }
    }

    /**
     * H5调用获取实验配置
     */
    @BridgeMethod(value = "getExperimentValue", sync = "SYNC")
    public b getExperimentValue(@BridgeParam("key") String key,
                                     @BridgeParam("exposure") String exposure
                                     ) {
        IWebViewService webviewService = ModuleManager.INSTANCE.getService(IWebViewService.class);
        logService.d(logTag, "getAppInfo");
        if (webviewService != null) {
            Map params = new HashMap();
            params.put("key", key);
            params.put("exposure", exposure);
            Map map = webviewService.handleWebSyncAction(null, 1, "getExperimentValue", params);
            if (map.get("error_msg") != null) {
                return BridgeResults.wrapMessage((String) map.get("error_msg"));
            }
            // The command's map is copied, so a found value reaches the page as {"result": value}.
            return BridgeResults.successResult(new JSONObject(map));
        } else {
            return BridgeResults.wrapMessage("webviewService is null");
        }
    }
}
