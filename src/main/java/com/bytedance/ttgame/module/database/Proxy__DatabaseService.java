package com.bytedance.ttgame.module.database;

import com.bytedance.ttgame.module.database.api.FusionUserInfoDao;
import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.module.database.api.RequestCloudDao;
import com.bytedance.ttgame.module.database.api.SdkDatabase;
import com.bytedance.ttgame.module.database.api.UserInfoDao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Forwards every IDatabaseService call to one DatabaseService after PatchProxy and the API monitor.
 */
public class Proxy__DatabaseService implements IDatabaseService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DatabaseService proxy = new DatabaseService();

    public IDatabaseService getProxy() {
        return proxy;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "9708fa02c3ceb372af04ef0209c82dd4") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "init", new String[0], "void");
        proxy.init();
    }

    @Override
    public RequestCloudDao requestCloudDao() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "950b419a4e012e66d5f2ca6351894fe7");
        if (result != null) {
            return (RequestCloudDao) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "requestCloudDao", new String[0], "com.bytedance.ttgame.module.database.api.RequestCloudDao");
        return proxy.requestCloudDao();
    }

    @Override
    public UserInfoDao getUserInfoDao() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "91688d3178437d2284fe68c06d7a3c79");
        if (result != null) {
            return (UserInfoDao) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "getUserInfoDao", new String[0], "com.bytedance.ttgame.module.database.api.UserInfoDao");
        return proxy.getUserInfoDao();
    }

    @Override
    public FusionUserInfoDao getFusionUserInfoDao() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "12568bb2c969102abeea7b5ab75fd205");
        if (result != null) {
            return (FusionUserInfoDao) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "getFusionUserInfoDao", new String[0], "com.bytedance.ttgame.module.database.api.FusionUserInfoDao");
        return proxy.getFusionUserInfoDao();
    }

    @Override
    public boolean hasCreateFusionUserDao() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "2aa45c96f23d6046d93601ff7a2b113f");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "hasCreateFusionUserDao", new String[0], "boolean");
        return proxy.hasCreateFusionUserDao();
    }

    @Override
    public boolean hasCreateUserDao() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "09ef517220dd0a2fc88454886c918e05");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "hasCreateUserDao", new String[0], "boolean");
        return proxy.hasCreateUserDao();
    }

    @Override
    public SdkDatabase getSdkDatabase() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e6a8f842e40b61c1b3b41425644ba3ed");
        if (result != null) {
            return (SdkDatabase) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "getSdkDatabase", new String[0], "com.bytedance.ttgame.module.database.api.SdkDatabase");
        return proxy.getSdkDatabase();
    }
}
