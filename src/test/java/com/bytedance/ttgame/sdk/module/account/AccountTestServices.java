package com.bytedance.ttgame.sdk.module.account;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.scheduler.SchedulerService;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.database.api.UserInfoDao;
import com.bytedance.ttgame.module.database.api.UserInfoData;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Services of other areas the account jobs call that are not in the build yet (core's main/core
 * internal and net services, the database, the cloud settings). Each is put in place only while
 * ModuleManager has none, so the real ones take over as they land; then this class goes.
 */
final class AccountTestServices {
    private static volatile String serverUrl;
    private static final HistoryDao dao = new HistoryDao();

    /** The fakes answer with this test's server and start with no stored account. */
    static void installMissing(Application app, String url) throws Exception {
        serverUrl = url;
        dao.clear();
        ModuleManager.INSTANCE.setAppContext(app);
        SdkConfig config = new SdkConfig();
        config.rawConfig = new JSONObject();
        Object core = fake((name, args) -> {
            switch (name) {
                case "getAppContext": return app;
                case "changeContextLocale": return args[0];
                case "getExecutor": return SchedulerService.getInstance().getExecutor((Integer) args[0]);
                case "getUrl": return "bsdk_server_url".equals(args[0]) ? serverUrl : null;
                case "getSdkConfig": return config;
                default: return null;
            }
        }, "com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.ICoreInternalService");
        install("com.bytedance.ttgame.main.internal.IMainInternalService", "com.bytedance.ttgame.main.internal.Proxy__MainInternalService", core);
        install("com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.Proxy__CoreInternalService", core);
        install("com.bytedance.ttgame.main.internal.INetService", "com.bytedance.ttgame.core.net.Proxy__NetService",
                fake((name, args) -> "getClientUUID".equals(name) ? "client-uuid" : null, "com.bytedance.ttgame.main.internal.INetService"));
        install("com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.Proxy__CloudService",
                fake((name, args) -> "fetchValue".equals(name) && "sms_channel_id".equals(args[0]) ? "1" : null, "com.bytedance.ttgame.module.cloud.api.ICloudService"));
        install("com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.Proxy__DatabaseService",
                fake((name, args) -> "getUserInfoDao".equals(name) ? dao : null, "com.bytedance.ttgame.module.database.api.IDatabaseService"));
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

    /** The stored accounts, newest login first, as the database keeps them. */
    private static final class HistoryDao implements UserInfoDao {
        private final Map<Long, UserInfoData> rows = new HashMap<>();

        synchronized void clear() {
            rows.clear();
        }

        @Override
        public synchronized void insertUserInfo(UserInfoData data) {
            rows.put(data.userId, data);
        }

        @Override
        public synchronized int deleteAccount(UserInfoData data) {
            return rows.remove(data.userId) == null ? 0 : 1;
        }

        @Override
        public LiveData<List<UserInfoData>> getHistoryAccount() {
            return new MutableLiveData<>(getHistoryAccountByThread());
        }

        @Override
        public synchronized List<UserInfoData> getHistoryAccountByThread() {
            List<UserInfoData> history = new ArrayList<>(rows.values());
            history.sort(Comparator.comparingLong((UserInfoData data) -> data.loginTime).reversed());
            return history;
        }
    }
}
