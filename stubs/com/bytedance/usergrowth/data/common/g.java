/*
 * Stand-in for the user-growth data SDK's service registry (com.bytedance.usergrowth.data.common.g): the
 * SDK's implementations, registered and looked up by interface.
 */
package com.bytedance.usergrowth.data.common;

import java.util.HashMap;
import java.util.Map;

public final class g {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private g() {
    }

    public static synchronized <T> void a(Class<T> type, T impl) {
        SERVICES.put(type, impl);
    }

    public static synchronized <T> T a(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
