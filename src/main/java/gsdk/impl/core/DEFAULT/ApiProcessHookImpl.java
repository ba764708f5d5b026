package gsdk.impl.core.DEFAULT;

import com.bytedance.retrofit2.CommonParamsProvider;
import com.bytedance.ttgame.core.net.TTNetUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;

import java.util.HashMap;
import java.util.Map;

/**
 * The network library's hook for the common parameters of requests that ask for them
 * (@AddCommonParam): the device and install ids of the core service, then TTNetUtil's (the
 * analytics library's and the app's identity: aid, channel, versions, os...).
 */
public class ApiProcessHookImpl implements CommonParamsProvider {

    @Override
    public Map<String, String> getCommonParams() {
        Map<String, String> ids = new HashMap<>();
        ICoreInternalService core = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
        if (core != null) {
            ids.put("device_id", core.getDeviceId());
            ids.put("iid", core.getInstallId());
        }
        return TTNetUtil.getCommonParamsByLevel(0, true, ids, null);
    }
}
