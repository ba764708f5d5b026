package gsdk.impl.main.DEFAULT;

import android.content.SharedPreferences;

import com.bytedance.ttgame.main.internal.cache.ICacheService;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SharedPreferences kept in a repo of the SDK's cache service, for libraries that want a
 * SharedPreferences. An editor's changes are applied in the order they were made, removals and
 * clear() first as SharedPreferences does.
 */
public class CacheSharedPreferences implements SharedPreferences {
    private final String repo;
    private final ICacheService cacheService;
    private final CopyOnWriteArrayList<OnSharedPreferenceChangeListener> listeners = new CopyOnWriteArrayList<>();

    public CacheSharedPreferences(String repo, ICacheService cacheService) {
        this.repo = repo;
        this.cacheService = cacheService;
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = cacheService.getAll(repo);
        return all == null ? new HashMap<String, Object>() : all;
    }

    @Override
    public String getString(String key, String defValue) {
        return cacheService.getString(repo, key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return cacheService.contains(repo, key) ? cacheService.getStringSet(repo, key, defValues) : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Integer value = cacheService.getInt(repo, key, defValue);
        return value == null ? defValue : value;
    }

    @Override
    public long getLong(String key, long defValue) {
        Long value = cacheService.getLong(repo, key, defValue);
        return value == null ? defValue : value;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Float value = cacheService.getFloat(repo, key, defValue);
        return value == null ? defValue : value;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Boolean value = cacheService.getBoolean(repo, key, defValue);
        return value == null ? defValue : value;
    }

    @Override
    public boolean contains(String key) {
        return cacheService.contains(repo, key);
    }

    @Override
    public Editor edit() {
        return new CacheEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    private final class CacheEditor implements Editor {
        private final Map<String, Object> changes = new HashMap<>();
        private boolean clear;

        @Override
        public Editor putString(String key, String value) {
            changes.put(key, value);
            return this;
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            changes.put(key, values);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            changes.put(key, value);
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            changes.put(key, value);
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            changes.put(key, value);
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            changes.put(key, value);
            return this;
        }

        @Override
        public Editor remove(String key) {
            changes.put(key, this);
            return this;
        }

        @Override
        public Editor clear() {
            clear = true;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean commit() {
            if (clear) {
                cacheService.clear(repo);
            }
            for (Map.Entry<String, Object> change : changes.entrySet()) {
                String key = change.getKey();
                Object value = change.getValue();
                if (value == this || value == null) {
                    cacheService.remove(repo, key);
                } else if (value instanceof String) {
                    cacheService.putString(repo, key, (String) value);
                } else if (value instanceof Set) {
                    cacheService.putStringSet(repo, key, (Set<String>) value);
                } else if (value instanceof Integer) {
                    cacheService.putInt(repo, key, (Integer) value);
                } else if (value instanceof Long) {
                    cacheService.putLong(repo, key, (Long) value);
                } else if (value instanceof Float) {
                    cacheService.putFloat(repo, key, (Float) value);
                } else if (value instanceof Boolean) {
                    cacheService.putBoolean(repo, key, (Boolean) value);
                }
                for (OnSharedPreferenceChangeListener listener : listeners) {
                    listener.onSharedPreferenceChanged(CacheSharedPreferences.this, key);
                }
            }
            return true;
        }

        @Override
        public void apply() {
            commit();
        }
    }
}
