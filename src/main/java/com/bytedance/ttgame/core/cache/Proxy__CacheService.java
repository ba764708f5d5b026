package com.bytedance.ttgame.core.cache;

import android.content.Context;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.bytedance.ttgame.main.internal.cache.IRemoteConfigListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps one CacheService and exposes it as ICacheService: each method offers the call to
 * PatchProxy, reports it to moduleApiMonitor, then delegates with the arguments unchanged.
 */
public class Proxy__CacheService implements ICacheService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CacheService proxy = new CacheService();

    public ICacheService getProxy() {
        return proxy;
    }

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "fa7c5a47bff9bb0b65de33f59464838c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "init", new String[]{"android.content.Context"}, "void");
        proxy.init(context);
    }

    @Override
    public void update() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "53d95041041cb2e9c4d4f0b056084310") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "update", new String[0], "void");
        proxy.update();
    }

    @Override
    public Map<String, Object> getAll(String repo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{repo}, this, changeQuickRedirect, false, "7326db5c65f08665e06d695fd5a849bf");
        if (proxyResult != null) {
            return (Map<String, Object>) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "getAll", new String[]{"java.lang.String"}, "java.util.Map");
        return proxy.getAll(repo);
    }

    @Override
    public String getString(String repo, String key, String defValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{repo, key, defValue}, this, changeQuickRedirect, false, "55baaf1f68e89d1a77b06be0cf5301b1");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "getString", new String[]{"java.lang.String", "java.lang.String", "java.lang.String"}, "java.lang.String");
        return proxy.getString(repo, key, defValue);
    }

    @Override
    public Integer getInt(String repo, String key, int defValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{repo, key, new Integer(defValue)}, this, changeQuickRedirect, false, "9931d0778e1ab7854b1537a436170a30");
        if (proxyResult != null) {
            return (Integer) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "getInt", new String[]{"java.lang.String", "java.lang.String", "int"}, "java.lang.Integer");
        return proxy.getInt(repo, key, defValue);
    }

    @Override
    public Long getLong(String repo, String key, long defValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{repo, key, new Long(defValue)}, this, changeQuickRedirect, false, "e0e25f14d0531b727b5b4b61478c8717");
        if (proxyResult != null) {
            return (Long) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "getLong", new String[]{"java.lang.String", "java.lang.String", "long"}, "java.lang.Long");
        return proxy.getLong(repo, key, defValue);
    }

    @Override
    public Float getFloat(String repo, String key, float defValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{repo, key, new Float(defValue)}, this, changeQuickRedirect, false, "477d8e81fc0b4f5e141f897067534468");
        if (proxyResult != null) {
            return (Float) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "getFloat", new String[]{"java.lang.String", "java.lang.String", "float"}, "java.lang.Float");
        return proxy.getFloat(repo, key, defValue);
    }

    @Override
    public Boolean getBoolean(String repo, String key, boolean defValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{repo, key, new Byte(defValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0d4b288244f808ec0a8b45e03018688d");
        if (proxyResult != null) {
            return (Boolean) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "getBoolean", new String[]{"java.lang.String", "java.lang.String", "boolean"}, "java.lang.Boolean");
        return proxy.getBoolean(repo, key, defValue);
    }

    @Override
    public byte[] getBytes(String repo, String key, byte[] defValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{repo, key, defValue}, this, changeQuickRedirect, false, "41dc7ff665820c7cdef1e6a6ead49531");
        if (proxyResult != null) {
            return (byte[]) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "getBytes", new String[]{"java.lang.String", "java.lang.String", "byte[]"}, "byte[]");
        return proxy.getBytes(repo, key, defValue);
    }

    @Override
    public Set<String> getStringSet(String repo, String key, Set<String> defValues) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{repo, key, defValues}, this, changeQuickRedirect, false, "dbd3b94eca5a8dab513d13199e6d52b7");
        if (proxyResult != null) {
            return (Set<String>) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "getStringSet", new String[]{"java.lang.String", "java.lang.String", "java.util.Set"}, "java.util.Set");
        return proxy.getStringSet(repo, key, defValues);
    }

    @Override
    public void putString(String repo, String key, String value) {
        if (PatchProxy.proxy(new Object[]{repo, key, value}, this, changeQuickRedirect, false, "a52c7de730fa91f55798633d8762cb4e") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "putString", new String[]{"java.lang.String", "java.lang.String", "java.lang.String"}, "void");
        proxy.putString(repo, key, value);
    }

    @Override
    public void putInt(String repo, String key, int value) {
        if (PatchProxy.proxy(new Object[]{repo, key, new Integer(value)}, this, changeQuickRedirect, false, "45b68e6a8f6d1230c4c4a436fd3722aa") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "putInt", new String[]{"java.lang.String", "java.lang.String", "int"}, "void");
        proxy.putInt(repo, key, value);
    }

    @Override
    public void putLong(String repo, String key, long value) {
        if (PatchProxy.proxy(new Object[]{repo, key, new Long(value)}, this, changeQuickRedirect, false, "d9d67420b2c4b3d1cbb553e1b276dba0") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "putLong", new String[]{"java.lang.String", "java.lang.String", "long"}, "void");
        proxy.putLong(repo, key, value);
    }

    @Override
    public void putFloat(String repo, String key, float value) {
        if (PatchProxy.proxy(new Object[]{repo, key, new Float(value)}, this, changeQuickRedirect, false, "e9e37009772543b0d785c09d693d1604") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "putFloat", new String[]{"java.lang.String", "java.lang.String", "float"}, "void");
        proxy.putFloat(repo, key, value);
    }

    @Override
    public void putBoolean(String repo, String key, boolean value) {
        if (PatchProxy.proxy(new Object[]{repo, key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6389efe9dbca9837ea7f04082ba8d745") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "putBoolean", new String[]{"java.lang.String", "java.lang.String", "boolean"}, "void");
        proxy.putBoolean(repo, key, value);
    }

    @Override
    public void putBytes(String repo, String key, byte[] value) {
        if (PatchProxy.proxy(new Object[]{repo, key, value}, this, changeQuickRedirect, false, "0b4091fd54a728631a9a0e4e414e0b9e") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "putBytes", new String[]{"java.lang.String", "java.lang.String", "byte[]"}, "void");
        proxy.putBytes(repo, key, value);
    }

    @Override
    public void putStringSet(String repo, String key, Set<String> values) {
        if (PatchProxy.proxy(new Object[]{repo, key, values}, this, changeQuickRedirect, false, "a82a5693c948fb2fdffbd888c75bf81b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "putStringSet", new String[]{"java.lang.String", "java.lang.String", "java.util.Set"}, "void");
        proxy.putStringSet(repo, key, values);
    }

    @Override
    public void remove(String repo, String key) {
        if (PatchProxy.proxy(new Object[]{repo, key}, this, changeQuickRedirect, false, "534c95f46c59ad84c220c3a40d9bb777") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "remove", new String[]{"java.lang.String", "java.lang.String"}, "void");
        proxy.remove(repo, key);
    }

    @Override
    public boolean contains(String repo, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{repo, key}, this, changeQuickRedirect, false, "cdc824a22f1773143d6dbe15ac03d562");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "contains", new String[]{"java.lang.String", "java.lang.String"}, "boolean");
        return proxy.contains(repo, key);
    }

    @Override
    public boolean contains(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "18cf779f57e1b3b209004953aaa2b354");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "contains", new String[]{"java.lang.String"}, "boolean");
        return proxy.contains(key);
    }

    @Override
    public void clear(String repo) {
        if (PatchProxy.proxy(new Object[]{repo}, this, changeQuickRedirect, false, "69cec4c07c8839ed3388b410c367bb91") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "clear", new String[]{"java.lang.String"}, "void");
        proxy.clear(repo);
    }

    @Override
    public JSONObject optJsonObject(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "1c68a4a214cc5bd0e777be610a83b9da");
        if (proxyResult != null) {
            return (JSONObject) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "optJsonObject", new String[]{"java.lang.String"}, "org.json.JSONObject");
        return proxy.optJsonObject(key);
    }

    @Override
    public JSONArray optJsonArray(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "c3b3a46ff5b8a49faf3267476984db87");
        if (proxyResult != null) {
            return (JSONArray) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "optJsonArray", new String[]{"java.lang.String"}, "org.json.JSONArray");
        return proxy.optJsonArray(key);
    }

    @Override
    public String optString(String key, String fallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, fallback}, this, changeQuickRedirect, false, "d084730b16a56cb355314c17e42244eb");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "optString", new String[]{"java.lang.String", "java.lang.String"}, "java.lang.String");
        return proxy.optString(key, fallback);
    }

    @Override
    public boolean optBoolean(String key, boolean fallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Byte(fallback ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2fab67ff59b911f709e93db05a38ab54");
        if (proxyResult != null) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "optBoolean", new String[]{"java.lang.String", "boolean"}, "boolean");
        return proxy.optBoolean(key, fallback);
    }

    @Override
    public double optDouble(String key, double fallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Double(fallback)}, this, changeQuickRedirect, false, "81d9fea437c549985e0ce8aff40f30cd");
        if (proxyResult != null) {
            return ((Double) proxyResult.result).doubleValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "optDouble", new String[]{"java.lang.String", "double"}, "double");
        return proxy.optDouble(key, fallback);
    }

    @Override
    public int optInt(String key, int fallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Integer(fallback)}, this, changeQuickRedirect, false, "8540da37df81afbe548445a26192149e");
        if (proxyResult != null) {
            return ((Integer) proxyResult.result).intValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "optInt", new String[]{"java.lang.String", "int"}, "int");
        return proxy.optInt(key, fallback);
    }

    @Override
    public long optLong(String key, long fallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Long(fallback)}, this, changeQuickRedirect, false, "039a2f7a9ec0121c2f43503b9e1a2a09");
        if (proxyResult != null) {
            return ((Long) proxyResult.result).longValue();
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "optLong", new String[]{"java.lang.String", "long"}, "long");
        return proxy.optLong(key, fallback);
    }

    @Override
    public void addRemoteUpdateListener(String key, IRemoteConfigListener listener, boolean callbackOnMain) {
        if (PatchProxy.proxy(new Object[]{key, listener, new Byte(callbackOnMain ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "240c4a70912665e75cf902770dd1b4b2") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.cache.ICacheService", "com.bytedance.ttgame.core.cache.CacheService", "addRemoteUpdateListener", new String[]{"java.lang.String", "com.bytedance.ttgame.main.internal.cache.IRemoteConfigListener", "boolean"}, "void");
        proxy.addRemoteUpdateListener(key, listener, callbackOnMain);
    }
}
