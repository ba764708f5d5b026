package com.bytedance.ttgame.core.gamesdkconfig;

import android.content.Context;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.util.HashMap;

/**
 * Wraps one GameSdkConfigService and exposes it as IGameSdkConfigService: each method offers the call to
 * PatchProxy, reports it to moduleApiMonitor, then delegates with the arguments unchanged.
 */
public class Proxy__GameSdkConfigService implements IGameSdkConfigService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private GameSdkConfigService proxy = new GameSdkConfigService();

    public IGameSdkConfigService getProxy() {
        return proxy;
    }

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "4db50c7ef872554f2f9812cb0634e233") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "init", new String[]{"android.content.Context"}, "void");
        proxy.init(context);
    }

    @Override
    public boolean isIsSwitchLogout() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "06b129361689f1ef495ea4c7679f9d23");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "isIsSwitchLogout", new String[0], "boolean");
        return proxy.isIsSwitchLogout();
    }

    @Override
    public void setIsSwitchLogout(boolean isSwitchLogout) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSwitchLogout ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e79dbc76cb4528e339fd4a30d45a96c3") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setIsSwitchLogout", new String[]{"boolean"}, "void");
        proxy.setIsSwitchLogout(isSwitchLogout);
    }

    @Override
    public boolean isIsExitLogout() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a0970562e27eca293d6591f0fa6cba48");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "isIsExitLogout", new String[0], "boolean");
        return proxy.isIsExitLogout();
    }

    @Override
    public void setIsExitLogout(boolean isExitLogout) {
        if (PatchProxy.proxy(new Object[]{new Byte(isExitLogout ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7343d8dab3aef3e30d95da954860bb6b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setIsExitLogout", new String[]{"boolean"}, "void");
        proxy.setIsExitLogout(isExitLogout);
    }

    @Override
    public boolean isLogoff() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "41133c0d21790bfce6405b590772e1a1");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "isLogoff", new String[0], "boolean");
        return proxy.isLogoff();
    }

    @Override
    public void setIsLogoff(boolean isLogoff) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLogoff ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "490b805ad16b171edfc8d4ebe8189d87") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setIsLogoff", new String[]{"boolean"}, "void");
        proxy.setIsLogoff(isLogoff);
    }

    @Override
    public boolean setUniqueId(String uniqueId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uniqueId}, this, changeQuickRedirect, false, "3691dcc07427af8b5ae71b70f71fb54f");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setUniqueId", new String[]{"java.lang.String"}, "boolean");
        return proxy.setUniqueId(uniqueId);
    }

    @Override
    public String getUniqueId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b27cdfe6f1610353453329439f397095");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getUniqueId", new String[0], "java.lang.String");
        return proxy.getUniqueId();
    }

    @Override
    public String getAccessToken() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "715f378b17286d565c85adb7d5bc4388");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getAccessToken", new String[0], "java.lang.String");
        return proxy.getAccessToken();
    }

    @Override
    public void setAccessToken(String accessToken) {
        if (PatchProxy.proxy(new Object[]{accessToken}, this, changeQuickRedirect, false, "0b0be2c47e0f2ad067dff92d77a793d3") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setAccessToken", new String[]{"java.lang.String"}, "void");
        proxy.setAccessToken(accessToken);
    }

    @Override
    public String getStoreRegion() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e9fe8fc81c029e2130d9090aa39041b7");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getStoreRegion", new String[0], "java.lang.String");
        return proxy.getStoreRegion();
    }

    @Override
    public void setStoreRegion(String storeRegion) {
        if (PatchProxy.proxy(new Object[]{storeRegion}, this, changeQuickRedirect, false, "2a595510dca6d5351f487b893970e0ff") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setStoreRegion", new String[]{"java.lang.String"}, "void");
        proxy.setStoreRegion(storeRegion);
    }

    @Override
    public String getTtToken() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "6c990e47363c05f961a39dd0ac846fe2");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getTtToken", new String[0], "java.lang.String");
        return proxy.getTtToken();
    }

    @Override
    public void setTtToken(String ttToken) {
        if (PatchProxy.proxy(new Object[]{ttToken}, this, changeQuickRedirect, false, "594c8e442684397d847bc9af1b9b89fb") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setTtToken", new String[]{"java.lang.String"}, "void");
        proxy.setTtToken(ttToken);
    }

    @Override
    public void setAdid(String adidId) {
        if (PatchProxy.proxy(new Object[]{adidId}, this, changeQuickRedirect, false, "cae24d6fe60b73f00fd79be9c67df302") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setAdid", new String[]{"java.lang.String"}, "void");
        proxy.setAdid(adidId);
    }

    @Override
    public String getAdid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5b255d26fae1e2485ccdce97cf03edd9");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getAdid", new String[0], "java.lang.String");
        return proxy.getAdid();
    }

    @Override
    public void setAppsFlyerUID(String appsFlyerID) {
        if (PatchProxy.proxy(new Object[]{appsFlyerID}, this, changeQuickRedirect, false, "70ccd8bbdd706ef4e45ac2a741402ea1") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setAppsFlyerUID", new String[]{"java.lang.String"}, "void");
        proxy.setAppsFlyerUID(appsFlyerID);
    }

    @Override
    public String getAppsFlyerUID() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ce444358f4bc4055c1ee21860b3aebed");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getAppsFlyerUID", new String[0], "java.lang.String");
        return proxy.getAppsFlyerUID();
    }

    @Override
    public String getsUniqueIdLast() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b3f5dad9acd6d4e72f7cddaf3897b99c");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getsUniqueIdLast", new String[0], "java.lang.String");
        return proxy.getsUniqueIdLast();
    }

    @Override
    public long getsUserId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "dd1be33fb055fa474346dacae9f76cf8");
        if (proxyResult != null) {
            return ((Long) proxyResult.result).longValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getsUserId", new String[0], "long");
        return proxy.getsUserId();
    }

    @Override
    public void setsUserId(long userId) {
        if (PatchProxy.proxy(new Object[]{new Long(userId)}, this, changeQuickRedirect, false, "d92c6c3912ce9b3a34e15f10ff3103bd") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setsUserId", new String[]{"long"}, "void");
        proxy.setsUserId(userId);
    }

    @Override
    public String getLoginWay() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b425fbe0799a5203dc47f9f5600e9f85");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getLoginWay", new String[0], "java.lang.String");
        return proxy.getLoginWay();
    }

    @Override
    public void setLoginWay(String loginWay) {
        if (PatchProxy.proxy(new Object[]{loginWay}, this, changeQuickRedirect, false, "845e9bbec6649c6bd5007427ddbf2626") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setLoginWay", new String[]{"java.lang.String"}, "void");
        proxy.setLoginWay(loginWay);
    }

    @Override
    public String getUserCreateTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c08a1602548f5c2ab6e8c60a5c9d1e28");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getUserCreateTime", new String[0], "java.lang.String");
        return proxy.getUserCreateTime();
    }

    @Override
    public void setUserCreateTime(String userCreateTime) {
        if (PatchProxy.proxy(new Object[]{userCreateTime}, this, changeQuickRedirect, false, "089ff6a2a5a08b9bd5d6eef77f66d344") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setUserCreateTime", new String[]{"java.lang.String"}, "void");
        proxy.setUserCreateTime(userCreateTime);
    }

    @Override
    public boolean getsIsVerify() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5a2692e4b67a0f2147cc52cb121a31b4");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getsIsVerify", new String[0], "boolean");
        return proxy.getsIsVerify();
    }

    @Override
    public void setsIsVerify(boolean sIsVerify) {
        if (PatchProxy.proxy(new Object[]{new Byte(sIsVerify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "74c0ab834f6b69c4c2a0cd78fb015eec") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setsIsVerify", new String[]{"boolean"}, "void");
        proxy.setsIsVerify(sIsVerify);
    }

    @Override
    public int getAgeType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5e42cbafd6a35351004173d53c52be9a");
        if (proxyResult != null) {
            return ((Integer) proxyResult.result).intValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getAgeType", new String[0], "int");
        return proxy.getAgeType();
    }

    @Override
    public void setAgeType(int ageType) {
        if (PatchProxy.proxy(new Object[]{new Integer(ageType)}, this, changeQuickRedirect, false, "e62d99131109ad8e1084e9721efab40a") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setAgeType", new String[]{"int"}, "void");
        proxy.setAgeType(ageType);
    }

    @Override
    public void setGMPatchVersion(String gmPathVersion) {
        if (PatchProxy.proxy(new Object[]{gmPathVersion}, this, changeQuickRedirect, false, "0577168fa28053718749dd87ec4a7072") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setGMPatchVersion", new String[]{"java.lang.String"}, "void");
        proxy.setGMPatchVersion(gmPathVersion);
    }

    @Override
    public String getGMPatchVersion() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "eb87e55070215272d3b50ad28ffe4b1a");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getGMPatchVersion", new String[0], "java.lang.String");
        return proxy.getGMPatchVersion();
    }

    @Override
    public String getLoginId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c38a02aa714462d5db31c5ffc78326db");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getLoginId", new String[0], "java.lang.String");
        return proxy.getLoginId();
    }

    @Override
    public void setLoginId() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "fa8a9dd6519547f4f4319d54c41e04a5") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setLoginId", new String[0], "void");
        proxy.setLoginId();
    }

    @Override
    public String getLoginEventSeq() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ae2331399b91e78fbbfa24b023c2d628");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getLoginEventSeq", new String[0], "java.lang.String");
        return proxy.getLoginEventSeq();
    }

    @Override
    public void setLoginEventSeq() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "95f18cb94638a63a75912b418ba6f9d3") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setLoginEventSeq", new String[0], "void");
        proxy.setLoginEventSeq();
    }

    @Override
    public int getUiFlag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a75b9628ad7cc70afc862719c4330ba6");
        if (proxyResult != null) {
            return ((Integer) proxyResult.result).intValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getUiFlag", new String[0], "int");
        return proxy.getUiFlag();
    }

    @Override
    public void setUiFlag(int uiFlag) {
        if (PatchProxy.proxy(new Object[]{new Integer(uiFlag)}, this, changeQuickRedirect, false, "c04fdc59d02a338745ee176b6556c809") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setUiFlag", new String[]{"int"}, "void");
        proxy.setUiFlag(uiFlag);
    }

    @Override
    public boolean isIsCreateVisitor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "f45ee2c4ec7443f11f1a40a66316cb72");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "isIsCreateVisitor", new String[0], "boolean");
        return proxy.isIsCreateVisitor();
    }

    @Override
    public void setIsCreateVisitor(boolean isCreateVisitor) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCreateVisitor ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "913c53e6978be07c8073dd350fd062e3") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setIsCreateVisitor", new String[]{"boolean"}, "void");
        proxy.setIsCreateVisitor(isCreateVisitor);
    }

    @Override
    public void setLoginType(String loginType) {
        if (PatchProxy.proxy(new Object[]{loginType}, this, changeQuickRedirect, false, "abefb1f4ab3e284f4f65a1d4ec723cd6") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setLoginType", new String[]{"java.lang.String"}, "void");
        proxy.setLoginType(loginType);
    }

    @Override
    public String getLoginType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e997f44402bbe11c481359b617263332");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getLoginType", new String[0], "java.lang.String");
        return proxy.getLoginType();
    }

    @Override
    public long getStartSendLoginCallTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "54caa6024153cd8130184c4ee3ba5743");
        if (proxyResult != null) {
            return ((Long) proxyResult.result).longValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getStartSendLoginCallTime", new String[0], "long");
        return proxy.getStartSendLoginCallTime();
    }

    @Override
    public void setStartSendLoginCallTime(long startSendLoginCallTime) {
        if (PatchProxy.proxy(new Object[]{new Long(startSendLoginCallTime)}, this, changeQuickRedirect, false, "03ae82ddcb06f9a7cc9c8bf3fbc12ff7") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setStartSendLoginCallTime", new String[]{"long"}, "void");
        proxy.setStartSendLoginCallTime(startSendLoginCallTime);
    }

    @Override
    public long getFirstLoginShowTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "dd2a50460d1c35b361decaf49a57823c");
        if (proxyResult != null) {
            return ((Long) proxyResult.result).longValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getFirstLoginShowTime", new String[0], "long");
        return proxy.getFirstLoginShowTime();
    }

    @Override
    public void setFirstLoginShowTime(long firstLoginShowTime) {
        if (PatchProxy.proxy(new Object[]{new Long(firstLoginShowTime)}, this, changeQuickRedirect, false, "d808e1460b0e344e829cdbc5e305d288") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setFirstLoginShowTime", new String[]{"long"}, "void");
        proxy.setFirstLoginShowTime(firstLoginShowTime);
    }

    @Override
    public boolean isLogining() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c43a7139eea5498f21f58422a695c367");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "isLogining", new String[0], "boolean");
        return proxy.isLogining();
    }

    @Override
    public void setIsLogining(boolean isLogining) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLogining ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "314016a4d718f75cb219a0e3245320e3") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setIsLogining", new String[]{"boolean"}, "void");
        proxy.setIsLogining(isLogining);
    }

    @Override
    public void resetUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "563995ed55e8909b349076a89face8ec") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "resetUserInfo", new String[0], "void");
        proxy.resetUserInfo();
    }

    @Override
    public String getGoogleGiftId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "4f47a38362da547e5dd92043c30a0951");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getGoogleGiftId", new String[0], "java.lang.String");
        return proxy.getGoogleGiftId();
    }

    @Override
    public void setGoogleGiftId(String googleGiftId) {
        if (PatchProxy.proxy(new Object[]{googleGiftId}, this, changeQuickRedirect, false, "4c327218f508051fae27a71765f615b7") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setGoogleGiftId", new String[]{"java.lang.String"}, "void");
        proxy.setGoogleGiftId(googleGiftId);
    }

    @Override
    public String getSdkVersion() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "fc3c78a9cfbf44ce2563e61c307640b4");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getSdkVersion", new String[0], "java.lang.String");
        return proxy.getSdkVersion();
    }

    @Override
    public String getGlobalSdkVersion() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e629dc4db7b4241a91be2a815891c5f0");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getGlobalSdkVersion", new String[0], "java.lang.String");
        return proxy.getGlobalSdkVersion();
    }

    @Override
    public void setBoeHeader(String boeHeader) {
        if (PatchProxy.proxy(new Object[]{boeHeader}, this, changeQuickRedirect, false, "63b559535c6f9cb11f7611e9a977e01e") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setBoeHeader", new String[]{"java.lang.String"}, "void");
        proxy.setBoeHeader(boeHeader);
    }

    @Override
    public String getBoeHeader() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "6437433ba66ff54bc3243510f10845be");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getBoeHeader", new String[0], "java.lang.String");
        return proxy.getBoeHeader();
    }

    @Override
    public String getRoleId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "6c695354074f0352a1bbf70141e177a5");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getRoleId", new String[0], "java.lang.String");
        return proxy.getRoleId();
    }

    @Override
    public String getServerId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "4461c889510fdf28eda83aa27d7f693e");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getServerId", new String[0], "java.lang.String");
        return proxy.getServerId();
    }

    @Override
    public void setRoleId(String roleId) {
        if (PatchProxy.proxy(new Object[]{roleId}, this, changeQuickRedirect, false, "8301e37f77730d73ad408762ad0ad4e4") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setRoleId", new String[]{"java.lang.String"}, "void");
        proxy.setRoleId(roleId);
    }

    @Override
    public void setServerId(String serverId) {
        if (PatchProxy.proxy(new Object[]{serverId}, this, changeQuickRedirect, false, "1203d7667fe533e9c3d62df7066010e4") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setServerId", new String[]{"java.lang.String"}, "void");
        proxy.setServerId(serverId);
    }

    @Override
    public String getRoleName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "9086ec1b3775a8e6ce4a07b67c01966a");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getRoleName", new String[0], "java.lang.String");
        return proxy.getRoleName();
    }

    @Override
    public void setRoleName(String roleName) {
        if (PatchProxy.proxy(new Object[]{roleName}, this, changeQuickRedirect, false, "1c187a1176bd6cb31e5ad371311249de") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setRoleName", new String[]{"java.lang.String"}, "void");
        proxy.setRoleName(roleName);
    }

    @Override
    public void setPassInfoFromWebview(HashMap<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, "7df9966aa3a46b19c3c3160e06456661") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setPassInfoFromWebview", new String[]{"java.util.HashMap"}, "void");
        proxy.setPassInfoFromWebview(map);
    }

    @Override
    public HashMap<String, Object> getPassInfoFromWebview() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "50ed6755b9d8c9d899b3b54a18b1329d");
        if (proxyResult != null) {
            return (HashMap<String, Object>) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getPassInfoFromWebview", new String[0], "java.util.HashMap");
        return proxy.getPassInfoFromWebview();
    }

    @Override
    public void setLoginPage(String loginPage) {
        if (PatchProxy.proxy(new Object[]{loginPage}, this, changeQuickRedirect, false, "178009554feaa5c44074367c70a1edf0") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "setLoginPage", new String[]{"java.lang.String"}, "void");
        proxy.setLoginPage(loginPage);
    }

    @Override
    public String getLoginPage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "088fbf1a80e42f2f97286239b900818a");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.IGameSdkConfigService", "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService", "getLoginPage", new String[0], "java.lang.String");
        return proxy.getLoginPage();
    }
}
