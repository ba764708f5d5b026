/*
 * Loads SDK configuration from two asset files and keeps the parsed JSON so it can be patched
 * later. parseConfig builds one Config and returns the cached object on later calls. It reads
 * config.json, turning its "app" object into SdkConfig and its "channel" and "urls" objects into
 * maps. It then reads the "urls" object of url_config.json into a second map and passes both URL
 * maps to ChannelInfo.mergeUrlConfig. updateSDKConfig lays scalar values over the kept "app" JSON
 * and rebuilds SdkConfig. Read and parse errors are printed and swallowed, which leaves the
 * affected fields null.
 */
package com.bytedance.ttgame.core.init;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.bytedance.ttgame.core.SdkConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gsdk.impl.core.DEFAULT.ChannelInfo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigParserCommon {

    public static final String CONFIG_FILE_NAME = "config.json";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single static Gson instance is shared by all parser instances.
     */
    private static Gson sGson = new Gson();
    private static final String CONFIG_URL_NAME = "url_config.json";

    /**
     * This is a non-static inner class, so creating it needs an enclosing parser. Any field stays
     * null when its source object is missing or fails to parse.
     */
    public class Config {
        public SdkConfig sdkConfig;
        public Map<String, Object> channelConfig;
        public HashMap<String, Object> sdkUrlConfig;
        public HashMap<String, Object> urlConfig;
    }

    private Config config;
    private JsonObject mConfigJson;
    /**
     * The "app" object of config.json, kept so that updateSDKConfig builds on the file values
     * instead of replacing them.
     */
    private JsonObject mSdkJson;

    public Config parseConfig(Context applicationContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect,
                false, "24574a4f82175789498136bb2d8b0397");
        if (result != null) {
            return (Config) result.result;
        }
        // The cached object is returned even if an earlier parse failed partway.
        if ((config != null)) {
            return config;
        }
        // Assigned before parsing because parseUrlConfigJsonFile writes into config.urlConfig
        // directly.
        config = new Config();
        try {
            parseConfigJsonFile(applicationContext);
            if (mSdkJson != null) {
                config.sdkConfig = sGson.fromJson(mSdkJson, SdkConfig.class);
                // rawConfig holds an org.json copy of the same "app" JSON alongside the typed
                // fields.
                config.sdkConfig.rawConfig = new JSONObject(mSdkJson.toString());
            }
            if (mConfigJson != null) {
                // getAsJsonObject returns null when "channel" is missing, and Gson maps a null
                // element to null, so channelConfig stays null.
                JsonObject channelObject = mConfigJson.getAsJsonObject("channel");
                Type tChannel = new TypeToken<Map<String, Object>>() {
                }.getType();
                config.channelConfig = sGson.fromJson(channelObject, tChannel);
                JsonObject urlJsonObject = mConfigJson.getAsJsonObject("urls");
                if (urlJsonObject != null) {
                    Type type = new TypeToken<HashMap<String, String>>() {
                    }.getType();
                    HashMap<String, Object> sdkUrlConfig = sGson.fromJson(urlJsonObject, type);
                    config.sdkUrlConfig = sdkUrlConfig;
                }
            }
            // Runs even if config.json failed, because parseConfigJsonFile catches its own errors.
            parseUrlConfigJsonFile(applicationContext);
            // Either map may be null here if its file or its "urls" object is missing.
            ChannelInfo.mergeUrlConfig(config.sdkUrlConfig, config.urlConfig);
        }catch(Exception e){
            e.printStackTrace();
        }

        return config;
    }

    private void parseConfigJsonFile(Context context) throws IOException {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false,
                "85062aa888ec7bc5b85577f762f0df86") != null) {
            return;
        }
        InputStream in = null;
        try {
            AssetManager assetManager = context.getAssets();
            in = assetManager.open(CONFIG_FILE_NAME);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            String json = new String(buffer, "UTF-8");
            // A malformed file or a top-level value that is not an object throws here. The catch
            // below then leaves mConfigJson and mSdkJson unset.
            mConfigJson = (JsonObject) new JsonParser().parse(json);
            mSdkJson = mConfigJson.getAsJsonObject("app");
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (in != null) {
                try {
                    // Closing sits in finally, so the stream is released whether parsing succeeded
                    // or not.
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void parseUrlConfigJsonFile(Context context) throws IOException {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false,
                "f979d4a46b8a655f4dc6cc3eb20fc165") != null) {
            return;
        }
        InputStream in = null;
        try {
            AssetManager assetManager = context.getAssets();
            in = assetManager.open(CONFIG_URL_NAME);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            String json = new String(buffer, "UTF-8");
            JsonObject mUrlConfigJson = (JsonObject) new JsonParser().parse(json);
            // Only the "urls" object of url_config.json is used; any other keys are ignored.
            JsonObject urlJsonObject = mUrlConfigJson.getAsJsonObject("urls");
            if (urlJsonObject != null) {
                Type type = new TypeToken<HashMap<String, Object>>() {
                }.getType();
                HashMap<String, Object> urlConfig = sGson.fromJson(urlJsonObject, type);
                // This relies on parseConfig having assigned config first.
                config.urlConfig = urlConfig;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void updateSDKConfig(Config config, Map<String, Object> configRequest) {
        if (PatchProxy.proxy(new Object[]{config, configRequest}, this, changeQuickRedirect, false,
                "1ab5aeaf08bd910a445ea420fb957382") != null) {
            return;
        }
        // A null or empty request changes nothing, not even sdkConfig.
        if (configRequest == null || configRequest.isEmpty()) {
            return;
        }
        if (mSdkJson == null) {
            // When no "app" object came from the file, the rebuilt SdkConfig holds only the
            // request's keys.
            mSdkJson = new JsonObject();
        }
        try {

            // addProperty replaces existing keys. For example, {"a":1,"b":true} laid over
            // {"a":0,"c":"x"} gives {"a":1,"b":true,"c":"x"}. Null, map and list values are
            // skipped.
            for (Object key : configRequest.keySet()) {
                if (TextUtils.isEmpty(key.toString())) {
                    continue;
                }
                Object value = configRequest.get(key.toString());
                if (value instanceof String) {
                    mSdkJson.addProperty(key.toString(), (String) value);
                } else if (value instanceof Number) {
                    mSdkJson.addProperty(key.toString(), (Number) value);
                } else if (value instanceof Boolean) {
                    mSdkJson.addProperty(key.toString(), (Boolean) value);
                } else if (value instanceof Character) {
                    mSdkJson.addProperty(key.toString(), (Character) value);
                }

            }
            // The result is written into the passed config. mSdkJson keeps the merged values, so
            // later updates build on earlier ones.
            config.sdkConfig = sGson.fromJson(mSdkJson, SdkConfig.class);
            config.sdkConfig.rawConfig = new JSONObject(mSdkJson.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
