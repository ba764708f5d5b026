/*
 * Stand-in for the user-growth data SDK's registry of what the host app provides
 * (com.bytedance.usergrowth.data.common.f): callbacks and the executor, by interface.
 */
package com.bytedance.usergrowth.data.common;

import java.util.HashMap;
import java.util.Map;

public final class f {
    private static final Map<Class<?>, Object> PROVIDED = new HashMap<>();

    private f() {
    }

    public static synchronized <T> void a(Class<T> type, T impl) {
        PROVIDED.put(type, impl);
    }

    public static synchronized <T> T a(Class<T> type) {
        return type.cast(PROVIDED.get(type));
    }
}
