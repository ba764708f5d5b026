/*
 * Implements ICoreInternalService as a thin facade that answers each call from process-wide
 * singletons: SdkCoreData for context, config, environment and session, the tea agent held by
 * BaseAppLogContextHolder for device identifiers, MonitorManager for monitoring, SchedulerService
 * for executors, and LanguageManager for locale. Every method follows the same three steps: offer
 * its arguments to PatchProxy.proxy and return early with a non-null result; otherwise report the
 * entry to moduleApiMonitor; then delegate. Only two values live on the instance, the library
 * loader and the player device id, held in plain fields with no synchronization. No call order is
 * required beyond each delegate's own setup.
 */
package com.bytedance.ttgame.core.coreservice;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.applog.ApplogUtils;
import com.bytedance.ttgame.core.applog.BaseAppLogContextHolder;
import com.bytedance.ttgame.core.applog.ITeaAgent;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.core.monitor.MonitorManager;
import com.bytedance.ttgame.core.scheduler.SchedulerService;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.event.IEventService;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.language.LanguageManager;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.rocketapi.callback.ILibLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.common.applog.AppLog;
import com.ss.android.deviceregister.core.e;

import gsdk.impl.core.DEFAULT.ChannelInfo;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Results are not cached. Each getter reads its singleton afresh on every call, so later changes
 * to SdkCoreData, the tea agent or the registered services show up at once.
 */
public class CoreInternalService implements ICoreInternalService {

    /**
     * Static and public, so one value is shared by every instance and can be assigned from outside
     * this class. Every method passes it to PatchProxy.proxy as the redirect to consult.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One monitor per instance, final. It receives an onApiEnter call at the start of each
     * method's own body. It is not called when PatchProxy returns a result first, so intercepted
     * calls leave no entry.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    /**
     * Stays null until setLibraryLoader runs, so getLibraryLoader returns null before then.
     */
    private ILibLoader mLibLoader = null;
    /**
     * Starts as an empty string rather than null, so getPlayerDeviceId returns "" before any set.
     */
    private String playerDeviceId = "";

    @Override
    public Context getAppContext() {
        // The Object array lists the method's arguments in declaration order, and the string is
        // the key passed along with them. A non-null result means the call was handled there: its
        // result is cast to this method's return type and the body below is skipped.
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[0], this,
                        changeQuickRedirect, false, "e29d4a2df3fe2985132db7ee594578c0");
        if (proxy != null) {
            return (Context) proxy.result;
        }

        // The arguments are the module tag, the interface name, this class's static name, the
        // method name, the parameter type names and the return type name. A subclass would still
        // report CoreInternalService here, because the name comes from the class literal and not
        // from getClass().
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getAppContext", new String[]{}, "android.content.Context");
        // The context is read from SdkCoreData on every call, so its value depends on whatever
        // SdkCoreData holds at that moment.
        return SdkCoreData.getInstance().getAppContext();
    }

    @Override
    public String getDeviceId() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[0], this,
                        changeQuickRedirect, false, "ebff0f5896c89599315fc55372ba116e");
        if (proxy != null) {
            return (String) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getDeviceId", new String[]{}, "java.lang.String");
        // The agent is fetched on each call, not kept, so an agent that appears later is picked up
        // without any reset.
        ITeaAgent teaAgent = BaseAppLogContextHolder.getInstance().fetchTeaAgent();
        // A missing agent yields "" instead of null. When the agent exists, its value is returned
        // as given, without the null-to-empty mapping that getPangoLinkChannel applies.
        if (teaAgent == null) {
            return "";
        }

        return teaAgent.getServerDeviceId();
    }

    @Override
    public String getInstallId() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[0], this,
                        changeQuickRedirect, false, "bf603379ea5aa666ec52ec1d0e0c40ad");
        if (proxy != null) {
            return (String) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getInstallId", new String[]{}, "java.lang.String");
        // Same agent lookup and empty-string fallback as getDeviceId, reading the install id
        // instead.
        ITeaAgent teaAgent = BaseAppLogContextHolder.getInstance().fetchTeaAgent();
        if (teaAgent == null) {
            return "";
        }

        return teaAgent.getInstallId();
    }

    @Override
    public String getAppLogOpenUdid() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[0], this,
                        changeQuickRedirect, false, "b966d526e2e1e26957efadd29d6b38f9");
        if (proxy != null) {
            return (String) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getAppLogOpenUdid", new String[]{}, "java.lang.String");
        // Same agent lookup and empty-string fallback, reading the open UDID the agent reports.
        ITeaAgent teaAgent = BaseAppLogContextHolder.getInstance().fetchTeaAgent();
        if (teaAgent == null) {
            return "";
        }

        return teaAgent.fetchAppLogOpenUdid();
    }

    @Override
    public String getOaid(Context context) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{context}, this, changeQuickRedirect, false,
                        "14242e6d27cafef70d17d7f810d5cce5");
        if (proxy != null) {
            return (String) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getOaid", new String[]{"android.content.Context"}, "java.lang.String");
        // The caller's context goes to the agent unchecked. When the agent is absent, the context
        // is not used at all.
        ITeaAgent teaAgent = BaseAppLogContextHolder.getInstance().fetchTeaAgent();
        if (teaAgent == null) {
            return "";
        }

        return teaAgent.getOaid(context);
    }

    @Override
    public String getPangoLinkChannel(Context context) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{context}, this, changeQuickRedirect, false,
                        "5ee15297a596ffab57d0993497975090");
        if (proxy != null) {
            return (String) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getPangoLinkChannel", new String[]{"android.content.Context"}, "java.lang.String");
        // Both exits below return a non-null string: "" when there is no agent, and the channel or
        // "" when there is one.
        ITeaAgent teaAgent = BaseAppLogContextHolder.getInstance().fetchTeaAgent();
        if (teaAgent == null) {
            return "";
        }

        String channel = teaAgent.getPangoLinkChannel(context);
        // An agent that returns null is mapped to "", so callers see the same value for "no agent"
        // and "no channel".
        if (channel == null) {
            channel = "";
        }
        return channel;
    }

    @Override
    public String getGameId() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "91a235d1f9e243152fa685bfe8e4a704");
        if (proxy != null) {
            return (String) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getGameId", new String[]{}, "java.lang.String");
        // The config is dereferenced without a null check, so this method needs SdkCoreData to
        // hold a config.
        SdkConfig config = SdkCoreData.getInstance().getConfig();
        String gameId = config.gameId;
        // TextUtils.isEmpty treats null and "" alike. For example, gameId null or "" returns
        // appId, while gameId "42" returns "42" whatever appId holds.
        return TextUtils.isEmpty(gameId) ? config.appId : gameId;
    }

    @Override
    public SdkConfig getSdkConfig() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "300fc6e549ff148fc4ab1bdb971f6ee0");
        if (proxy != null) {
            return (SdkConfig) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getSdkConfig", new String[]{}, "com.bytedance.ttgame.core.SdkConfig");
        SdkCoreData coreData = SdkCoreData.getInstance();
        // Returns the object SdkCoreData hands back, the same source getGameId reads from.
        return coreData.getConfig();
    }

    @Override
    public Map<String, Object> getChannelConfig() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "d01a54ab460d95b620246ab887c6b964");
        if (proxy != null) {
            return (Map<String, Object>) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getChannelConfig", new String[]{}, "java.util.Map");
        SdkCoreData coreData = SdkCoreData.getInstance();
        // The map comes straight from SdkCoreData; nothing here filters or wraps it.
        return coreData.getChannelConfig();
    }

    @Override
    public String getApplogSession() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "f1b7cd12c0e10bfb2a408778f6f40ecc");
        if (proxy != null) {
            return (String) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getApplogSession", new String[]{}, "java.lang.String");
        SdkCoreData coreData = SdkCoreData.getInstance();
        // The session string is whatever SdkCoreData currently stores as its session value.
        return coreData.getSessionValue();
    }

    @Override
    public void sendLog(String eventName, JSONObject param) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{eventName, param}, this, changeQuickRedirect, false,
                        "bfe6f3c18c2e51c678e95c1e7bec2049");
        if (proxy != null) {
            return;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "sendLog", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        // Defaults realtime to true. The overload goes through its own PatchProxy check and
        // onApiEnter, so one two-argument call reports two entries to moduleApiMonitor.
        sendLog(true, eventName, param);
    }

    @Override
    public void sendLog(boolean realtime, String eventName, JSONObject param) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{new Byte(realtime ? (byte) 1 : (byte) 0), eventName, param}, this, changeQuickRedirect,
                        false, "ddfefe7ab51fc2a68b030936036dbddd");
        if (proxy != null) {
            return;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "sendLog", new String[]{"boolean", "java.lang.String", "org.json.JSONObject"}, "void");
        // The event service is looked up through ModuleManager on each call.
        IEventService eventService = ModuleManager.INSTANCE.getService(IEventService.class);
        // With no IEventService registered, the event is dropped without error or return signal.
        if (eventService != null) {
            eventService.onEvent(realtime, eventName, param);
        }
    }

    @Override
    public String getEnv() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "3cfbf3bd486d6edd5cf2ad88ed6e1d95");
        if (proxy != null) {
            return (String) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getEnv", new String[]{}, "java.lang.String");
        // The environment string is read from SdkCoreData on every call.
        return SdkCoreData.getInstance().getEnv();
    }

    @Override
    public String getUrl(String key) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{key}, this, changeQuickRedirect, false,
                        "04edfb720f9a49434a3a131aa10e321c");
        if (proxy != null) {
            return (String) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getUrl", new String[]{"java.lang.String"}, "java.lang.String");
        // Key lookup is left wholly to ChannelInfo; an unknown key gives whatever ChannelInfo
        // returns.
        return ChannelInfo.getUrl(key);
    }

    @Override
    public int getMemoryLevel() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false,
                        "cf969124a0adeec58bb0a35cac5fbd0e");
        if (proxy != null) {
            // The result is unboxed, so a redirect must return an Integer here; a different type
            // fails the cast.
            return (int) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getMemoryLevel", new String[]{}, "int");
        // The memory level is read from SdkCoreData; its range and meaning are defined there.
        return SdkCoreData.getInstance().getMemoryLevel();
    }

    @Override
    public boolean isDebug() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "31063885736fea00ac2c1db9f3fa4630");
        if (proxy != null) {
            // As in getMemoryLevel, the result must be a Boolean for the unboxing cast to succeed.
            return (boolean) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "isDebug", new String[]{}, "boolean");
        return SdkCoreData.getInstance().isDebug();
    }

    @Override
    public void monitorCommonLog(String eventName, JSONObject extraConfig) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{eventName, extraConfig}, this, changeQuickRedirect, false,
                        "23422930a1ef1951edbca32799bd3902");
        if (proxy != null) {
            return;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "monitorCommonLog", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        // The event name and extra config go to MonitorManager unchanged, with no null checks
        // here.
        MonitorManager.INSTANCE.monitorCommonLog(eventName, extraConfig);
    }

    @Override
    public void monitorEvent(String serviceName, JSONObject logTypeJson, JSONObject metricsCategoryJson, JSONObject extraJson) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{serviceName, logTypeJson, metricsCategoryJson, extraJson}, this, changeQuickRedirect, false,
                        "f220ac405664577679fc9842a9912d59");
        if (proxy != null) {
            return;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "monitorEvent", new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"}, "void");
        // All four arguments go to MonitorManager in the same order, unchecked.
        MonitorManager.INSTANCE.monitorEvent(serviceName, logTypeJson, metricsCategoryJson, extraJson);
    }

    @Override
    public void monitorStatusRate(String serviceName, int status, JSONObject extraJson) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{serviceName, status, extraJson}, this, changeQuickRedirect, false,
                        "defc7c9e9d23440914f0336dbd018ef1");
        if (proxy != null) {
            return;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "monitorStatusRate", new String[]{"java.lang.String", "int", "org.json.JSONObject"}, "void");
        // The status value is passed through as given; its meaning belongs to MonitorManager.
        MonitorManager.INSTANCE.monitorStatusRate(serviceName, status, extraJson);
    }

    @Override
    public void appLogUpdateCustomHeaders() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "82da0285e4e8d81a0619bd4076e263e3");
        if (proxy != null) {
            return;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "appLogUpdateCustomHeaders", new String[]{}, "void");
        // Only triggers the update in ApplogUtils; nothing is returned or stored on this instance.
        ApplogUtils.updateCustomHeaders();
    }

    @Override
    public Bundle getAppLogCustomHeaders() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "15515b176ff89412ff31daef1fc46861");
        if (proxy != null) {
            return (Bundle) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getAppLogCustomHeaders", new String[]{}, "android.os.Bundle");
        // Returns the Bundle produced by ApplogUtils, read on every call.
        return ApplogUtils.getCustomHeaders();
    }

    @Override
    public ExecutorService getExecutor(int type) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{type}, this, changeQuickRedirect, false,
                        "49913e89632da75adfc93ba1ea8f1d6f");
        if (proxy != null) {
            return (ExecutorService) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getExecutor", new String[]{"int"}, "java.util.concurrent.ExecutorService");
        // Each call asks SchedulerService again, so the executor returned is whatever
        // SchedulerService maps the type to at that moment.
        return SchedulerService.getInstance().getExecutor(type);
    }

    @Override
    public ScheduledExecutorService getScheduledExecutor() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "ec59d5e02fc52e714e062499bca09921");
        if (proxy != null) {
            return (ScheduledExecutorService) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getScheduledExecutor", new String[]{}, "java.util.concurrent.ScheduledExecutorService");
        // The scheduled executor also comes from SchedulerService on each call.
        return SchedulerService.getInstance().getScheduledExecutor();
    }

    @Override
    public void recordMiscLog(Context context, String nt, JSONObject jsonObject) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{context, nt, jsonObject}, this, changeQuickRedirect, false,
                        "cba3b80e8fec360d9ef59288c579e627");
        if (proxy != null) {
            return;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "recordMiscLog", new String[]{"android.content.Context", "java.lang.String", "org.json.JSONObject"}, "void");
        // Goes to AppLog's static method directly and does not use the tea agent that the id
        // getters read.
        AppLog.recordMiscLog(context, nt, jsonObject);
    }

    @Override
    public String getCurrentLanguage() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "81403aef136b3e95e10069627145ff6a");
        if (proxy != null) {
            return (String) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getCurrentLanguage", new String[]{}, "java.lang.String");
        // The current language is read from LanguageManager on each call.
        return LanguageManager.getCurrentLanguage();
    }

    @Override
    public Context changeContextLocale(Context context) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{context}, this, changeQuickRedirect, false,
                        "e81d0bf5e50c067b61490e1029aaf2da");
        if (proxy != null) {
            return (Context) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "changeContextLocale", new String[]{"android.content.Context"}, "android.content.Context");
        // LanguageManager produces the returned context. Callers should use the return value
        // rather than assume the argument was changed in place.
        return LanguageManager.changeContextLocale(context);
    }

    @Override
    public void setLibraryLoader(ILibLoader libLoader) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{libLoader}, this, changeQuickRedirect, false,
                        "7ecb0d7d49fccb52acd074dfec5e0e8e");
        if (proxy != null) {
            return;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "setLibraryLoader", new String[]{"com.bytedance.ttgame.rocketapi.callback.ILibLoader"}, "void");
        // Stored without a null check, so passing null clears a loader set earlier.
        mLibLoader = libLoader;
    }

    @Override
    public ILibLoader getLibraryLoader() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "1733ce48512cfe6d6e16dd5e040e7bdc");
        if (proxy != null) {
            return (ILibLoader) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getLibraryLoader", new String[]{}, "com.bytedance.ttgame.rocketapi.callback.ILibLoader");
        // Returns the last value stored by setLibraryLoader, or null when none was set.
        return mLibLoader;
    }

    @Override
    public void setPlayerDeviceId(String playerDeviceId) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{playerDeviceId}, this, changeQuickRedirect, false,
                        "056a68165d58043dbcf4b44cc46992f9");
        if (proxy != null) {
            return;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "setPlayerDeviceId", new String[]{"java.lang.String"}, "void");
        // Stored as given: passing null replaces the initial "" with null, and getPlayerDeviceId
        // then returns null.
        this.playerDeviceId = playerDeviceId;
    }

    @Override
    public String getPlayerDeviceId() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "fea550c809e959204b5436c0a627c4a8");
        if (proxy != null) {
            return (String) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "getPlayerDeviceId", new String[]{}, "java.lang.String");
        // Returns the value last passed to setPlayerDeviceId, or "" if none was passed.
        return playerDeviceId;
    }

    @Override
    public boolean isNewUser() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false,
                        "53321cc858b324332a4a4de46052db78");
        if (proxy != null) {
            return (boolean) proxy.result;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "isNewUser", new String[]{}, "boolean");
        // The result of e.p() is returned unchanged, with no fallback.
        return e.p();
    }

    @Override
    public void sendItfStatistics(String path, Map<String, Object> map) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{path, map}, this, changeQuickRedirect, false,
                        "86c0eb1cb048f02c0e666af594b1c904");
        if (proxy != null) {
            return;
        }

        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", CoreInternalService.class.getName(), "sendItfStatistics", new String[]{"java.lang.String", "java.util.Map"}, "void");
    }
}
