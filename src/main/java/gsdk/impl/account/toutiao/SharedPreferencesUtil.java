/*
 * Static helper that reads and writes typed values in named SharedPreferences files. setContext
 * must run first. Each call resolves its file through getPreferences, which throws if no context
 * is set and otherwise caches one instance per name. putValue picks the editor method from the
 * value's runtime type, and getValue picks the getter from the default value's class, falling back
 * to that default on caught failures.
 */
package gsdk.impl.account.toutiao;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Typed access to named {@link SharedPreferences}, cached per name.
 */
public class SharedPreferencesUtil {
    private static Context context;

    public static ChangeQuickRedirect quickRedirect;

    public static void setContext(Context context) {
        SharedPreferencesUtil.context = context;
    }

    private SharedPreferencesUtil() {
    }

    /**
     * One entry per file name: the first lookup opens the file and later lookups reuse the cached
     * instance.
     */
    private static final Map<String, SharedPreferences> prefsCache = new HashMap<>();

    private static SharedPreferences getPreferences(String name) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{name}, null, quickRedirect, true, "b1f757ca578e7cee836a266b71398e04"); if (patchResult != null) return (SharedPreferences) patchResult.result;
        if (context == null) {
            // This is thrown before the try in getValue, so a missing context reaches the caller
            // rather than falling back to the default.
            throw new IllegalArgumentException("context can not be null");
        }

        Map<String, SharedPreferences> prefsMap = prefsCache;
        SharedPreferences sp = prefsMap.get(name);

        if (sp == null) {
            sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            prefsMap.put(name, sp);
        }

        return sp;
    }

    public static <T> void putValue(String name, String key, T value) {
        if (PatchProxy.proxy(new Object[]{name, key, value}, null, quickRedirect, true, "9adebfa0a079d77ae6332f30629085b2") != null) return;
        SharedPreferences preferences = getPreferences(name);
        SharedPreferences.Editor editor = preferences.edit();
        // A null key writes nothing, though apply still runs on the empty editor.
        if (key != null) {
            // Worked case: 5 goes through putInt and 5L through putLong. A Double, any other type
            // or a null value matches no branch and is silently dropped.
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                // noinspection unchecked
                editor.putStringSet(key, (Set<String>) value);
            } else if (value instanceof String) {
                editor.putString(key, String.valueOf(value));
            }
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(String name, String key, T defaultValue) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{name, key, defaultValue}, null, quickRedirect, true, "9b34cb3f4d248d0f2455e564992b59d3"); if (patchResult != null) return (T) patchResult.result;
        SharedPreferences preferences = getPreferences(name);

        try {
            // A null default throws here; the catch below turns that into a stack trace and a null
            // result.
            Class<?> clazz = defaultValue.getClass();
            if (clazz == String.class) {
                return (T) preferences.getString(key, (String) defaultValue);
            } else if (clazz == Integer.class) {
                return (T) (Object) preferences.getInt(key, (Integer) defaultValue);
            } else if (clazz == Float.class) {
                // If the key holds a different type, SharedPreferences throws ClassCastException
                // and the default is returned. For example, a stored String read with default 0f
                // returns 0f.
                return (T) Float.valueOf(preferences.getFloat(key, (Float) defaultValue));
            } else if (clazz == Long.class) {
                return (T) Long.valueOf(preferences.getLong(key, (Long) defaultValue));
            } else if (clazz == Boolean.class) {
                return (T) Boolean.valueOf(preferences.getBoolean(key, (Boolean) defaultValue));
            } else if (Set.class.isAssignableFrom(clazz)) {
                return (T) preferences.getStringSet(key, (Set<String>) defaultValue);
            } else {
                // unsupported value type
                throw new AssertionError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }


}
