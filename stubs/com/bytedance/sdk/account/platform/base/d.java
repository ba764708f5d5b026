// Stand-in for the account platform SDK's service registry: registers platform configs and hands
// out the service each built.
package com.bytedance.sdk.account.platform.base;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class d {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized void a(Context context, AuthorizeConfig[] configs) {
        for (AuthorizeConfig config : configs) {
            Object service = config.create(context);
            if (service != null) {
                services.put(config.api(), service);
            }
        }
    }

    public static synchronized <T> T a(Class<T> api) {
        return api.cast(services.get(api));
    }
}
