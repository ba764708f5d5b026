/*
 * Wraps one CoreInternalService behind ICoreInternalService so that every interface call passes
 * two hooks before it reaches that service. Each method first hands its boxed arguments, this
 * instance and the static changeQuickRedirect to Robust's PatchProxy.proxy. A non-null result ends
 * the call there: its result field is cast to the method's return type, or ignored for void
 * methods. Otherwise the call is reported to the wrapped service's moduleApiMonitor with a module
 * tag, the interface and implementation class names, the method name, the parameter type names and
 * the return type name. It is then forwarded unchanged to the wrapped instance. No other state is
 * kept here, so no call order is imposed beyond what the wrapped service itself needs.
 */
package com.bytedance.ttgame.core.coreservice;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.rocketapi.callback.ILibLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Every override runs the same three steps in the same order: patch check, monitor report,
 * delegation. When editing one, keep the patch check ahead of the monitor call, or calls answered
 * by a patch would be reported as if they had reached the wrapped service.
 */
public class Proxy__CoreInternalService implements ICoreInternalService {
    /**
     * Static, so one value is shared by every instance of this proxy. It is passed unchanged into
     * each PatchProxy.proxy call, and nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created together with the proxy, so each proxy owns its own CoreInternalService. Every
     * forwarded call and every moduleApiMonitor lookup below goes to that one object.
     */
    private CoreInternalService proxy = new CoreInternalService();
    /**
     * Returns the wrapped instance typed as the interface. Calls made on it directly skip both the
     * PatchProxy check and the moduleApiMonitor report.
     */
    public ICoreInternalService getProxy(){
        return proxy;
    }

    @Override
    public void appLogUpdateCustomHeaders() {
        // For void methods only the null test matters: any non-null PatchProxyResult stops the
        // call, and its result field is never read.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "16e6c356255767cbfccdc9d763f81826") != null) {
            return;
        }
        // moduleApiMonitor is read from the wrapped service on every call. If that field is null,
        // this line throws NullPointerException and the call is never forwarded.
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "appLogUpdateCustomHeaders", new String[0], "void");
        proxy.appLogUpdateCustomHeaders();
    }

    @Override
    public Context changeContextLocale(Context context) {
        // The context goes into a one-element Object array, so PatchProxy sees the same argument
        // list the real method receives.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "7199bccdb48693edd9fe2e09140eeaf7");
        if (proxyResult != null) {
            // The patched value replaces the locale-adjusted context. A null result passes through
            // as null, and a non-Context result throws ClassCastException.
            return (Context) proxyResult.result;
        }
        // Types are sent as fully qualified name strings. Here that is new
        // String[]{"android.content.Context"} for the single parameter and
        // "android.content.Context" for the return; no-argument methods send an empty array.
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "changeContextLocale", new String[]{"android.content.Context"}, "android.content.Context");
        return proxy.changeContextLocale(context);
    }

    @Override
    public Context getAppContext() {
        // No-argument getters pass an empty array, so a patch can only look at this instance, not
        // at any input.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5a85882bcee8dd75d409da61ed1e695b");
        if (proxyResult != null) {
            return (Context) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getAppContext", new String[0], "android.content.Context");
        return proxy.getAppContext();
    }

    @Override
    public Bundle getAppLogCustomHeaders() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ea2a0434f3bbbb240df59ea6fc88720d");
        if (proxyResult != null) {
            return (Bundle) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getAppLogCustomHeaders", new String[0], "android.os.Bundle");
        return proxy.getAppLogCustomHeaders();
    }

    @Override
    public String getAppLogOpenUdid() {
        // A patch may answer with a null String, and that null is returned to the caller exactly
        // as if the wrapped service had produced it.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "f9cbeee8583e9ab2500f3f5bd5be347f");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getAppLogOpenUdid", new String[0], "java.lang.String");
        return proxy.getAppLogOpenUdid();
    }

    @Override
    public String getApplogSession() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "129f920e21c5efaca6827bf631744b82");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getApplogSession", new String[0], "java.lang.String");
        return proxy.getApplogSession();
    }

    @Override
    public Map getChannelConfig() {
        // The result is cast to the raw Map type, so neither key nor value types are checked here;
        // a wrong element type only fails later, where the map is read.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "d29bdd29922366a87b56aaf1b4732009");
        if (proxyResult != null) {
            return (Map) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getChannelConfig", new String[0], "java.util.Map");
        return proxy.getChannelConfig();
    }

    @Override
    public String getCurrentLanguage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "fc51e11f76b9d5e2edd8ed4f09814134");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getCurrentLanguage", new String[0], "java.lang.String");
        return proxy.getCurrentLanguage();
    }

    @Override
    public String getDeviceId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "4a2540ce9b96dbd763647f02cb5e24b9");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getDeviceId", new String[0], "java.lang.String");
        return proxy.getDeviceId();
    }

    @Override
    public String getEnv() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "47df92f7af623ecea84255b9c654394c");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getEnv", new String[0], "java.lang.String");
        return proxy.getEnv();
    }

    @Override
    public ExecutorService getExecutor(int i) {
        // The int is boxed into an Integer to fit the Object array, so getExecutor(3) reaches
        // PatchProxy as the argument list [Integer 3].
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "346494de726869d2a0a7b81f06309f38");
        if (proxyResult != null) {
            return (ExecutorService) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getExecutor", new String[]{"int"}, "java.util.concurrent.ExecutorService");
        // The original primitive is forwarded, not the boxed copy built for the patch check.
        return proxy.getExecutor(i);
    }

    @Override
    public String getGameId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c80c2fabdc9ab47ec0f2f876ac69f052");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getGameId", new String[0], "java.lang.String");
        return proxy.getGameId();
    }

    @Override
    public String getInstallId() {
        // Same pattern as the other String getters: a patch decides the returned id before the
        // wrapped service is consulted.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ddc5e4c2fe341b90e4384aef7b59980c");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getInstallId", new String[0], "java.lang.String");
        return proxy.getInstallId();
    }

    @Override
    public ILibLoader getLibraryLoader() {
        // The cast accepts any ILibLoader implementation or null returned by a patch.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "6ef28e4c48be08615a2e6b016fe428cb");
        if (proxyResult != null) {
            return (ILibLoader) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getLibraryLoader", new String[0], "com.bytedance.ttgame.rocketapi.callback.ILibLoader");
        return proxy.getLibraryLoader();
    }

    @Override
    public int getMemoryLevel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "6fedf38fce7ae67334c7b0fdbad0295d");
        if (proxyResult != null) {
            // Casting the Object result to int unboxes it as an Integer. A patch must return a
            // non-null Integer here: null throws NullPointerException and any other type throws
            // ClassCastException.
            return (int) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getMemoryLevel", new String[0], "int");
        return proxy.getMemoryLevel();
    }

    @Override
    public String getOaid(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "4da049e148049a4da98784527ef166e4");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getOaid", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getOaid(context);
    }

    @Override
    public String getPangoLinkChannel(Context context) {
        // As in getOaid, the context is the only argument a patch receives, and the same reference
        // is forwarded when no patch answers.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "5f4717fffd746c882096c4b756131cf9");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getPangoLinkChannel", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getPangoLinkChannel(context);
    }

    @Override
    public String getPlayerDeviceId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "f07ba214cfda28b4bd46311ec2c83d1c");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getPlayerDeviceId", new String[0], "java.lang.String");
        return proxy.getPlayerDeviceId();
    }

    @Override
    public ScheduledExecutorService getScheduledExecutor() {
        // Only the ScheduledExecutorService type is checked by the cast; a plain ExecutorService
        // from a patch would throw ClassCastException.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "aeee9aaafe008d73c82d91c99692dbc8");
        if (proxyResult != null) {
            return (ScheduledExecutorService) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getScheduledExecutor", new String[0], "java.util.concurrent.ScheduledExecutorService");
        return proxy.getScheduledExecutor();
    }

    @Override
    public SdkConfig getSdkConfig() {
        // The SdkConfig reference from either path is returned as is; this proxy keeps no copy
        // between calls.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "8fe72113cefebbf71b20fdad707fef6a");
        if (proxyResult != null) {
            return (SdkConfig) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getSdkConfig", new String[0], "com.bytedance.ttgame.core.SdkConfig");
        return proxy.getSdkConfig();
    }

    @Override
    public String getUrl(String s) {
        // The string argument goes into the array as is, including null, and the same reference is
        // forwarded.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, "349cd29e865756fc28a9dd79f3c331d4");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "getUrl", new String[]{"java.lang.String"}, "java.lang.String");
        return proxy.getUrl(s);
    }

    @Override
    public boolean isDebug() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "85fb5fee9f4b17736b3e8bf8373425d9");
        if (proxyResult != null) {
            // Follows the same unboxing rule as getMemoryLevel, except that the patch result must
            // be a non-null Boolean.
            return (boolean) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "isDebug", new String[0], "boolean");
        return proxy.isDebug();
    }

    @Override
    public boolean isNewUser() {
        // A patch can fix the answer to true or false without the wrapped service being asked.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "57106f148a2b02520799b615cdee57d8");
        if (proxyResult != null) {
            return (boolean) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "isNewUser", new String[0], "boolean");
        return proxy.isNewUser();
    }

    @Override
    public void monitorCommonLog(String s, JSONObject object) {
        // Both arguments are passed in declared order, so a patch reads the String at index 0 and
        // the JSONObject at index 1.
        if (PatchProxy.proxy(new Object[]{s, object}, this, changeQuickRedirect, false, "783c9a7b9a0e02fe1c5349fca2f8f401") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "monitorCommonLog", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        proxy.monitorCommonLog(s, object);
    }

    @Override
    public void monitorEvent(String s, JSONObject object, JSONObject object1, JSONObject object2) {
        // The four arguments keep their declared positions in the array, indices 0 to 3. The three
        // JSONObjects share a type, so only their position tells them apart.
        if (PatchProxy.proxy(new Object[]{s, object, object1, object2}, this, changeQuickRedirect, false, "944eda7f61d4425de16a459505cb0fec") != null) {
            return;
        }
        // The parameter name array repeats "org.json.JSONObject" three times, matching the three
        // object arguments in order.
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "monitorEvent", new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"}, "void");
        proxy.monitorEvent(s, object, object1, object2);
    }

    @Override
    public void monitorStatusRate(String s, int i, JSONObject object) {
        // Mixed arguments: references go in as is and the int is boxed, so ("x", 5, obj) becomes
        // ["x", Integer 5, obj].
        if (PatchProxy.proxy(new Object[]{s, new Integer(i), object}, this, changeQuickRedirect, false, "5d6c882f61c15f2be7ebfd9bf1c8360e") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "monitorStatusRate", new String[]{"java.lang.String", "int", "org.json.JSONObject"}, "void");
        proxy.monitorStatusRate(s, i, object);
    }

    @Override
    public void recordMiscLog(Context context, String s, JSONObject object) {
        if (PatchProxy.proxy(new Object[]{context, s, object}, this, changeQuickRedirect, false, "2f2adb9416cca5b41541a7e452d769b5") != null) {
            // The Context sits first in the array, ahead of the String and JSONObject, matching
            // the parameter order.
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "recordMiscLog", new String[]{"android.content.Context", "java.lang.String", "org.json.JSONObject"}, "void");
        proxy.recordMiscLog(context, s, object);
    }

    @Override
    public void sendItfStatistics(String s, Map map) {
        if (PatchProxy.proxy(new Object[]{s, map}, this, changeQuickRedirect, false, "76350f2a40b9c4562296024d5fdcdaaa") != null) {
            return;
        }
        // The raw Map is forwarded without copying or type checks, so the wrapped service sees the
        // caller's own map.
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "sendItfStatistics", new String[]{"java.lang.String", "java.util.Map"}, "void");
        proxy.sendItfStatistics(s, map);
    }

    @Override
    public void sendLog(String s, JSONObject object) {
        if (PatchProxy.proxy(new Object[]{s, object}, this, changeQuickRedirect, false, "b87d7c767e43223eee0b8e84340b1132") != null) {
            // If a patch answers, this log never reaches the wrapped service and nothing is
            // reported to the monitor.
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "sendLog", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        proxy.sendLog(s, object);
    }

    @Override
    public void sendLog(boolean flag, String s, JSONObject object) {
        // The boolean is encoded as a Byte, 1 for true and 0 for false, not as a Boolean. A patch
        // for this overload must read that Byte to recover flag.
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0), s, object}, this, changeQuickRedirect, false, "5e78b229f3e9760c644c190b8658fb30") != null) {
            return;
        }
        // Both sendLog overloads report the same method name, so only the parameter type array,
        // here starting with "boolean", tells them apart in the monitor record.
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "sendLog", new String[]{"boolean", "java.lang.String", "org.json.JSONObject"}, "void");
        proxy.sendLog(flag, s, object);
    }

    @Override
    public void setLibraryLoader(ILibLoader loader) {
        if (PatchProxy.proxy(new Object[]{loader}, this, changeQuickRedirect, false, "6f2a5a77208cb4a4dd32d5aae32ed83e") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "setLibraryLoader", new String[]{"com.bytedance.ttgame.rocketapi.callback.ILibLoader"}, "void");
        // When a patch intercepts this call, the loader never reaches the wrapped service, so that
        // service gets nothing from this call.
        proxy.setLibraryLoader(loader);
    }

    @Override
    public void setPlayerDeviceId(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, "062d5e06130f8b6ab37b2cc5c8346bc7") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.ICoreInternalService", "com.bytedance.ttgame.core.coreservice.CoreInternalService", "setPlayerDeviceId", new String[]{"java.lang.String"}, "void");
        // Likewise, a patched call here means the wrapped service never receives the id, and the
        // monitor records nothing for this call.
        proxy.setPlayerDeviceId(s);
    }
}
