package com.bytedance.ttgame.sdk.module.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.applog.ApplogUtils;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.core.net.TTNetUtil;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService;
import com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.sdk.module.ui.NBDialogManagerKt;
import com.bytedance.ttgame.testserver.TestServer;
import com.bytedance.ttnet.TTNetInit;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;

import gsdk.impl.account.toutiao.AbTestRegistrar;
import gsdk.impl.account.toutiao.AccountManager;
import gsdk.impl.core.DEFAULT.ApiProcessHookImpl;
import gsdk.impl.core.DEFAULT.ChannelInfo;

/**
 * The SDK as the account screens' tests start it: its URLs pointing at one local stand-in server
 * (started once: the SDK keeps its settings for the process, so the tests run in a sandbox of
 * their own, @Config(instrumentedPackages = "account.ui"), which they share), the cloud settings
 * loaded, the account service initialised.
 */
public final class AccountUiTestEnv {
    private static TestServer server;

    private AccountUiTestEnv() {
    }

    public static synchronized ITTAccountService start() throws Exception {
        ITTAccountService account = ModuleManager.INSTANCE.getService(ITTAccountService.class);
        if (server != null) {
            return account;
        }
        server = new TestServer().start();
        server.state().table("cloud").put("sms_channel_id", "1");
        server.state().table("cloud").put("is_open_onekey_login", true);
        server.state().table("cloud").put("change_mobile_sms_template_id", 1);
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.INSTANCE.setAppContext(app);
        HashMap<String, Object> urls = new HashMap<>();
        urls.put("gsdk_server_url", server.baseUrl());
        urls.put("bsdk_server_url", server.baseUrl());
        ChannelInfo.mergeUrlConfig(null, urls);
        SdkConfig config = new SdkConfig();
        config.appId = "4321";
        config.channel = "bsdk";
        config.rawConfig = new JSONObject();
        SdkCoreData.getInstance().init(app, config, new HashMap<>());
        ApplogUtils.init(app, config);
        ChannelConstants.init(config, ChannelInfo.getAppChannel(), ChannelInfo.getSubChannel());
        TTNetUtil.init(app, "46000", config);
        TTNetUtil.setAppLogInfoContext(new TTNetUtil.AppLogInfoContext() {
            @Override
            public Bundle getCustomHeaders() {
                return null;
            }

            @Override
            public String getAppsFlyerUID(Context context) {
                return null;
            }

            @Override
            public String getAdjustDid() {
                return null;
            }

            @Override
            public String addCommonParams(String url, boolean isApi) {
                return Uri.parse(url).buildUpon().appendQueryParameter("device_id", "ui-test-device").build().toString();
            }
        });
        TTNetInit.tryInitTTNet(app, app, new ApiProcessHookImpl(), null, null, true);
        ModuleManager.INSTANCE.getService(IRetrofitService.class).initHost(config);
        boolean[] loaded = new boolean[1];
        ModuleManager.INSTANCE.getService(ICloudService.class).loadCloudInfo(new com.bytedance.ttgame.module.cloud.api.ICloudServiceCallback() {
            @Override
            public void onSuccess(Object data) {
                loaded[0] = true;
            }

            @Override
            public void onFailed(Object data) {
                loaded[0] = true;
            }
        });
        waitFor(() -> loaded[0]);
        account.init(new TTAccountConfig());
        AbTestRegistrar.INSTANCE.init(app);
        // the channel config's login settings, as the account module reads them at its start
        AccountConstants.AuthConfig.loginPanelCanBeClosed = true;
        AccountConstants.AuthConfig.sCmAppId = "cm-app";
        AccountConstants.AuthConfig.sCmAppKey = "cm-key";
        AccountConstants.AuthConfig.sAwemePlatformId = "aweme-app";
        AccountConstants.AuthConfig.sAwemePlatformKey = "aweme-key";
        for (String variant : new String[]{"onekey", "douyin"}) {
            ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, variant).init(app);
        }
        return account;
    }

    /** No player in, no passport session, no stored account, no SDK page up: the game's state before its first login. */
    public static void loggedOut(ITTAccountService account) throws Exception {
        NBDialogManagerKt.clearAllDialog();
        PassportServer.endSession();
        AccountManager.getInstance().setUserInfo(null);
        SpUtil.setSharedPreferences("is_auto_login", false, RuntimeEnvironment.getApplication());
        for (UserInfoData stored : AccountUiTestEnv.<List<UserInfoData>>await(account::getHistoryAccounts)) {
            await((ICallback<Boolean> cb) -> account.deleteHistoryAccount(stored, cb));
        }
    }

    /** Makes a call and waits for its answer, success or failure. */
    public static <T> T await(Consumer<ICallback<T>> call) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicBoolean answered = new AtomicBoolean();
        call.accept(new ICallback<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value);
                answered.set(true);
            }

            @Override
            public void onFailed(T value) {
                result.set(value);
                answered.set(true);
            }
        });
        waitFor(answered::get);
        if (!answered.get()) {
            throw new AssertionError("no answer");
        }
        return result.get();
    }

    /**
     * The SDK account layer's login that follows a toutiao login (its channel login at the server):
     * its access token is what the link and user-center requests carry.
     */
    public static void gsdkLogin(TTUserInfo user) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "gsdk/account/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        String form = "channel_id=bsdk&tt_user_id=" + user.userId + "&tt_token=" + URLEncoder.encode(user.token, "UTF-8");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String token = new JSONObject(body).getJSONObject("data").getString("token");
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setAccessToken(token);
    }

    public static TestServer server() {
        return server;
    }

    /** Runs the main looper, its clock 50 ms a step, until the condition holds (15 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** The activity the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("no " + type.getSimpleName() + " started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }
}
