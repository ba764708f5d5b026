package com.bytedance.ttgame.sdk.module.account;

import android.app.Application;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.scheduler.SchedulerService;
import com.bytedance.ttgame.library.module_manager.ModuleManager;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Services of other areas the account jobs call that are not in the build yet (core's main/core
 * internal and net services, waiting for the analytics and monitor stand-ins). Each is put in
 * place only while ModuleManager has none, so the real ones take over as they land; then this
 * class goes.
 */
final class AccountTestServices {
    static void installMissing(Application app) throws Exception {
        ModuleManager.INSTANCE.setAppContext(app);
        SdkConfig config = new SdkConfig();
        config.rawConfig = new JSONObject();
        Object core = fake((name, args) -> {
            switch (name) {
                case "getAppContext": return app;
                case "changeContextLocale": return args[0];
                case "getExecutor": return SchedulerService.getInstance().getExecutor((Integer) args[0]);
                case "getSdkConfig": return config;
                default: return null;
            }
        }, "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.ICoreInternalService");
        install("com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.Proxy__MainInternalService", core);
        install("com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.Proxy__CoreInternalService", core);
        install("com.bytedance.ttgame.main.internal.INetService", "com.bytedance.ttgame.core.net.Proxy__NetService",
                fake((name, args) -> "getClientUUID".equals(name) ? "client-uuid" : null, "com.bytedance.ttgame.main.internal.INetService"));
    }

    interface Answer {
        Object answer(String method, Object[] args);
    }

    private static Object fake(Answer answer, String... interfaces) throws ClassNotFoundException {
        Class<?>[] types = new Class<?>[interfaces.length];
        for (int i = 0; i < interfaces.length; i++) {
            types[i] = Class.forName(interfaces[i]);
        }
        return Proxy.newProxyInstance(AccountTestServices.class.getClassLoader(), types, (proxy, method, args) -> {
            Object value = answer.answer(method.getName(), args);
            Class<?> type = method.getReturnType();
            if (value != null || !type.isPrimitive() || type == void.class) {
                return value;
            }
            if (type == boolean.class) {
                return Boolean.FALSE;
            }
            return type == long.class ? (Object) 0L : (Object) 0;
        });
    }

    @SuppressWarnings("unchecked")
    private static void install(String api, String proxyName, Object service) throws Exception {
        if (ModuleManager.INSTANCE.getService(Class.forName(api)) != null) {
            return;
        }
        Field field = ModuleManager.class.getDeclaredField("services");
        field.setAccessible(true);
        ((Map<String, Object>) field.get(ModuleManager.INSTANCE)).put(proxyName, service);
    }
}
