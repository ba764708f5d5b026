package com.bytedance.ttgame.library.luffy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.bytedance.ttgame.library.luffy.db.SingleLiveEvent;
import com.bytedance.ttgame.library.luffy.extensions.LuffyExtension;
import com.bytedance.ttgame.library.module_manager.ModuleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's settings store. Values live in named repos (one shared-preferences file each). The
 * remote settings, fetched from the SDK server by update() in the main process, are kept as text
 * in the repo "_gsdk_remote_config_repo" and read back with the opt* methods; listeners of a key
 * are told when an update changes its value.
 */
public class LuffyManager {
    public static final String REMOTE_CONFIG_REPO = "_gsdk_remote_config_repo";
    private static final String TAG = "LuffyManager";
    private static final String SP_PREFIX = "luffy_repo_";

    private static volatile LuffyManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<Registration>> listeners = new HashMap<>();
    private volatile Context context;
    private volatile LuffyConfig config;

    private static final class Registration {
        final RemoteUpdateListener listener;
        final boolean callbackOnMain;

        Registration(RemoteUpdateListener listener, boolean callbackOnMain) {
            this.listener = listener;
            this.callbackOnMain = callbackOnMain;
        }
    }

    public static LuffyManager getInstance() {
        if (sInstance == null) {
            synchronized (LuffyManager.class) {
                if (sInstance == null) {
                    sInstance = new LuffyManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context, LuffyConfig config) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        this.config = config;
        SingleLiveEvent.fire();
    }

    /** Fetches every configured request's settings on the config's executor (main process only). */
    public void update() {
        LuffyConfig current = config;
        if (current == null || !current.mainProcess) {
            return;
        }
        Runnable work = () -> fetchAll(current);
        if (current.executor != null) {
            current.executor.execute(work);
        } else {
            work.run();
        }
    }

    private void fetchAll(LuffyConfig current) {
        List<String> changed = new ArrayList<>();
        for (LuffyRequest request : current.requests) {
            JSONObject settings;
            try {
                settings = current.adapter.adapt(request.fetch());
            } catch (Exception e) {
                Log.w(TAG, "settings request " + request.getName() + " failed: " + e);
                continue;
            }
            if (settings == null) {
                Log.w(TAG, "settings request " + request.getName() + " gave no settings");
                continue;
            }
            SharedPreferences sp = sp(REMOTE_CONFIG_REPO);
            if (sp == null) {
                return;
            }
            SharedPreferences.Editor editor = sp.edit();
            Iterator<String> keys = settings.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = String.valueOf(settings.opt(key));
                if (!value.equals(sp.getString(key, null))) {
                    editor.putString(key, value);
                    if (!changed.contains(key)) {
                        changed.add(key);
                    }
                }
            }
            editor.apply();
            for (LuffyExtension extension : current.extensions) {
                extension.onSettingsUpdated(request.getName(), settings);
            }
        }
        for (String key : changed) {
            notifyUpdate(key);
        }
    }

    private void notifyUpdate(String key) {
        List<Registration> registrations;
        synchronized (listeners) {
            List<Registration> list = listeners.get(key);
            registrations = list == null ? null : new ArrayList<>(list);
        }
        if (registrations == null) {
            return;
        }
        for (Registration registration : registrations) {
            if (registration.callbackOnMain && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(() -> registration.listener.onUpdate(key));
            } else {
                registration.listener.onUpdate(key);
            }
        }
    }

    public void addRemoteUpdateListener(String key, RemoteUpdateListener listener, boolean callbackOnMain) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            List<Registration> list = listeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(key, list);
            }
            list.add(new Registration(listener, callbackOnMain));
        }
    }

    private SharedPreferences sp(String repo) {
        Context ctx = context;
        if (ctx == null) {
            try {
                ctx = ModuleManager.INSTANCE.getAppContext();
            } catch (IllegalStateException e) {
                return null;
            }
        }
        return ctx.getSharedPreferences(SP_PREFIX + repo, Context.MODE_PRIVATE);
    }

    // ---- repos

    public Map<String, Object> getAll(String repo) {
        SharedPreferences sp = sp(repo);
        return sp == null ? null : new HashMap<String, Object>(sp.getAll());
    }

    public String getString(String repo, String key, String defValue) {
        SharedPreferences sp = sp(repo);
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public Integer getInt(String repo, String key, int defValue) {
        SharedPreferences sp = sp(repo);
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public Long getLong(String repo, String key, long defValue) {
        SharedPreferences sp = sp(repo);
        return sp == null ? defValue : sp.getLong(key, defValue);
    }

    public Float getFloat(String repo, String key, float defValue) {
        SharedPreferences sp = sp(repo);
        return sp == null ? defValue : sp.getFloat(key, defValue);
    }

    public Boolean getBoolean(String repo, String key, boolean defValue) {
        SharedPreferences sp = sp(repo);
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public byte[] getBytes(String repo, String key, byte[] defValue) {
        String stored = getString(repo, key, null);
        return stored == null ? defValue : Base64.decode(stored, Base64.NO_WRAP);
    }

    public Set<String> getStringSet(String repo, String key, Set<String> defValues) {
        SharedPreferences sp = sp(repo);
        return sp == null ? defValues : sp.getStringSet(key, defValues);
    }

    private SharedPreferences.Editor edit(String repo) {
        SharedPreferences sp = sp(repo);
        return sp == null ? null : sp.edit();
    }

    public void putString(String repo, String key, String value) {
        SharedPreferences.Editor editor = edit(repo);
        if (editor != null) {
            editor.putString(key, value).apply();
        }
    }

    public void putInt(String repo, String key, int value) {
        SharedPreferences.Editor editor = edit(repo);
        if (editor != null) {
            editor.putInt(key, value).apply();
        }
    }

    public void putLong(String repo, String key, long value) {
        SharedPreferences.Editor editor = edit(repo);
        if (editor != null) {
            editor.putLong(key, value).apply();
        }
    }

    public void putFloat(String repo, String key, float value) {
        SharedPreferences.Editor editor = edit(repo);
        if (editor != null) {
            editor.putFloat(key, value).apply();
        }
    }

    public void putBoolean(String repo, String key, boolean value) {
        SharedPreferences.Editor editor = edit(repo);
        if (editor != null) {
            editor.putBoolean(key, value).apply();
        }
    }

    public void putBytes(String repo, String key, byte[] value) {
        putString(repo, key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public void putStringSet(String repo, String key, Set<String> values) {
        SharedPreferences.Editor editor = edit(repo);
        if (editor != null) {
            editor.putStringSet(key, values).apply();
        }
    }

    public void remove(String repo, String key) {
        SharedPreferences.Editor editor = edit(repo);
        if (editor != null) {
            editor.remove(key).apply();
        }
    }

    public boolean contains(String repo, String key) {
        SharedPreferences sp = sp(repo);
        return sp != null && sp.contains(key);
    }

    public void clear(String repo) {
        SharedPreferences.Editor editor = edit(repo);
        if (editor != null) {
            editor.clear().apply();
        }
    }

    // ---- remote settings

    private String remote(String key) {
        return getString(REMOTE_CONFIG_REPO, key, null);
    }

    public JSONObject optJsonObject(String key) {
        String value = remote(key);
        try {
            return value == null ? null : new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONArray optJsonArray(String key) {
        String value = remote(key);
        try {
            return value == null ? null : new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    public String optString(String key, String fallback) {
        String value = remote(key);
        return value == null ? fallback : value;
    }

    public boolean optBoolean(String key, boolean fallback) {
        String value = remote(key);
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return fallback;
    }

    public double optDouble(String key, double fallback) {
        String value = remote(key);
        try {
            return value == null ? fallback : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public int optInt(String key, int fallback) {
        String value = remote(key);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public long optLong(String key, long fallback) {
        String value = remote(key);
        try {
            return value == null ? fallback : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return (long) optDouble(key, fallback);
        }
    }
}
