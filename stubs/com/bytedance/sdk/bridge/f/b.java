// Stand-in for the JS bridge SDK's module registry: registers the @BridgeMethod methods of a
// module object under their bridge names (a later module replaces an earlier one's name) as handlers
// of one JsHandlerRegistry, which pages call through (registry()). A handler takes each argument from
// the page's parameter its @BridgeParam names (a String parameter gets the value as text) and answers
// the method's result.
package com.bytedance.sdk.bridge.f;

import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.js.delegate.JsHandler;
import com.bytedance.sdk.bridge.js.delegate.JsHandlerRegistry;
import com.bytedance.sdk.bridge.js.spec.BridgeContext;
import com.bytedance.sdk.bridge.model.b.b_3;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class b {
    private static final JsHandlerRegistry REGISTRY = new JsHandlerRegistry();

    private b() {
    }

    public static JsHandlerRegistry registry() {
        return REGISTRY;
    }

    public static synchronized void a(final Object module) {
        for (final Method method : module.getClass().getMethods()) {
            BridgeMethod bridgeMethod = method.getAnnotation(BridgeMethod.class);
            if (bridgeMethod == null) {
                continue;
            }
            REGISTRY.registerHandler(bridgeMethod.value(), new JsHandler() {
                @Override
                public void handle(JSONObject params, BridgeContext context) {
                    JSONObject json = params != null ? params : new JSONObject();
                    Class<?>[] types = method.getParameterTypes();
                    Annotation[][] annotations = method.getParameterAnnotations();
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        String name = null;
                        for (Annotation annotation : annotations[i]) {
                            if (annotation instanceof BridgeParam) {
                                name = ((BridgeParam) annotation).value();
                            }
                        }
                        if (name == null) {
                            args[i] = types[i] == BridgeContext.class ? context : null;
                        } else if (types[i] == String.class) {
                            args[i] = json.has(name) && !json.isNull(name) ? json.optString(name) : null;
                        } else {
                            args[i] = json.opt(name);
                        }
                    }
                    try {
                        Object result = method.invoke(module, args);
                        if (result instanceof com.bytedance.sdk.bridge.model.b) {
                            context.callback((com.bytedance.sdk.bridge.model.b) result);
                        }
                    } catch (Exception e) {
                        context.callback(b_3.a(String.valueOf(e.getCause() != null ? e.getCause() : e), new JSONObject()));
                    }
                }

                @Override
                public void release() {
                }
            });
        }
    }
}
