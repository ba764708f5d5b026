package gsdk.impl.core.DEFAULT;

import android.text.TextUtils;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;

import java.util.HashMap;
import java.util.Map;

/**
 * The URLs the SDK talks to, merged from assets/url_config.json ("urls") and the "urls" of
 * assets/config.json (which wins on the same key), and the game's channel from its SdkConfig. A URL
 * the game gives under the same key in its app config (the "app" section, or setSDKConfig before
 * the start) wins over both, so a game can point a server elsewhere without rebuilding its assets.
 */
public class ChannelInfo {
    private static final String DEFAULT_CHANNEL = "bsdk";
    private static final Map<String, Object> sUrls = new HashMap<>();

    public static synchronized void mergeUrlConfig(HashMap<String, Object> sdkUrlConfig, HashMap<String, Object> urlConfig) {
        sUrls.clear();
        if (urlConfig != null) {
            sUrls.putAll(urlConfig);
        }
        if (sdkUrlConfig != null) {
            sUrls.putAll(sdkUrlConfig);
        }
    }

    /** The value under key, "" when there is none. */
    public static String get(String key) {
        SdkConfig config = sdkConfig();
        String given = config == null || config.rawConfig == null ? "" : config.rawConfig.optString(key, "");
        if (!TextUtils.isEmpty(given)) {
            return given;
        }
        synchronized (ChannelInfo.class) {
            Object value = sUrls.get(key);
            return value == null ? "" : value.toString();
        }
    }

    public static String getUrl(String key) {
        return get(key);
    }

    private static SdkConfig sdkConfig() {
        ICoreInternalService coreService = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
        return coreService == null ? null : coreService.getSdkConfig();
    }

    /** The game's channel, "bsdk" (the SDK's own accounts) when the config names none. */
    public static String getChannel() {
        SdkConfig config = sdkConfig();
        return config == null || TextUtils.isEmpty(config.channel) ? DEFAULT_CHANNEL : config.channel;
    }

    public static String getAppChannel() {
        return getChannel();
    }

    /** The distribution sub-channel (config "channel_data"), "" when there is none. */
    public static String getSubChannel() {
        SdkConfig config = sdkConfig();
        return config == null || config.channel_data == null ? "" : config.channel_data;
    }
}
