// Stand-in for the JS bridge SDK's module registry: registers the @BridgeMethod methods of a
// module object under their bridge names (a later module replaces an earlier one's name).
package com.bytedance.sdk.bridge.f;

import com.bytedance.sdk.bridge.annotation.BridgeMethod;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class b {
    private static final Map<String, Object[]> methods = new HashMap<>();

    public static synchronized void a(Object module) {
        for (Method method : module.getClass().getMethods()) {
            BridgeMethod bridge = method.getAnnotation(BridgeMethod.class);
            if (bridge != null) {
                methods.put(bridge.value(), new Object[]{module, method});
            }
        }
    }
}
