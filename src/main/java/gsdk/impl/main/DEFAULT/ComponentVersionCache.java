/*
 * Caches component versions for the app, loading them once on first use. If the asset gsdk.json
 * can be opened, the platform is "unity" and components come from its dsl.components array.
 * Otherwise the platform is "android" and components come from the module manager's suite.
 * getComponentVersion and getPlatform both trigger the load, and a missing component yields "".
 */
package gsdk.impl.main.DEFAULT;

import android.content.Context;
import android.content.res.AssetManager;

import com.bytedance.ttgame.library.module_manager.Component;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.common.ComponentInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class ComponentVersionCache {
    private static final String settingsFileName = "gsdk.json";
    private static final String componentInfoTag = "ComponentInfo";
    private static final String unityPlatform = "unity";
    private static final String androidPlatform = "android";

    private String platform = "";

    /**
     * Keyed by native name on the unity path and by component name on the android path.
     */
    private final ConcurrentHashMap<String, ComponentInfo> componentCache = new ConcurrentHashMap<>(32);
    private Context context;
    /**
     * Volatile so the unlocked check in ensureLoaded sees platform and cache writes made before it
     * was set.
     */
    private volatile boolean loaded = false;

    public ComponentVersionCache(Context context) {
        // Keeping the application context avoids holding on to a shorter-lived context such as an
        // activity.
        this.context = context.getApplicationContext();
    }

    public String getComponentVersion(String componentName) {
        ensureLoaded();

        ComponentInfo componentInfo = componentCache.get(componentName);
        if (componentInfo != null) {
            return componentInfo.getVersion();
        }
        Timber.tag(componentInfoTag).w("get component(%s) version, but doesn't cache.", componentName);
        return "";
    }

    public String getPlatform() {
        ensureLoaded();
        return platform;
    }

    /**
     * Double-checked locking: the fast path skips the lock once loaded, and the second check stops
     * two threads from both loading.
     */
    private void ensureLoaded() {
        if (loaded) {
            return;
        }

        synchronized (this) {
            if (!loaded) {
                boolean unity = false;
                AssetManager assetManager = context.getAssets();
                // Opening the asset only tests whether it exists; a failed open prints the
                // exception and selects the android path.
                try (InputStream input = assetManager.open(settingsFileName)) {
                    unity = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (unity) {
                    platform = unityPlatform;
                    loadUnityComponents();
                } else {
                    loadNativeComponents();
                    platform = androidPlatform;
                }
                // Set even when the unity load returns early, so a malformed gsdk.json is never
                // retried and lookups return "".
                loaded = true;
            }
        }
    }

    private void loadUnityComponents() {
        AssetManager assetManager = context.getAssets();
        Gson gson = new Gson();
        JsonObject json = null;
        try (InputStream input = assetManager.open(settingsFileName)) {
            json = gson.fromJson(new BufferedReader(new InputStreamReader(input)), JsonObject.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A file without "dsl", or one that fails to read, leaves the cache empty.
        if (json == null || !json.has("dsl")) {
            Timber.tag(componentInfoTag).w("init component info for platform unity, but json = null or dsl = null.");
            return;
        }

        JsonObject dsl = json.getAsJsonObject("dsl");
        if (!dsl.has("components")) {
            Timber.tag(componentInfoTag).w("init component info for platform unity, but dsl.components = null.");
            return;
        }

        Type type = new TypeToken<List<ComponentInfo>>() {
        }.getType();
        List<ComponentInfo> componentInfoList = gson.fromJson(dsl.getAsJsonArray("components"), type);
        for (ComponentInfo componentInfo : componentInfoList) {
            // A later entry with the same native name replaces an earlier one.
            componentCache.put(componentInfo.getNativeName(), componentInfo);
        }
    }

    private void loadNativeComponents() {
        for (Component component : ModuleManager.INSTANCE.getGSDKSuite().getComponents().values()) {
            String componentName = component.getName();
            String version = component.getVersion();

            // The native name is left empty on this path because entries are keyed by component
            // name.
            ComponentInfo componentInfo = new ComponentInfo("", componentName, version);
            componentCache.put(componentName, componentInfo);
        }
    }

    /**
     * Null is ignored, and an IOException on close is printed, not thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
