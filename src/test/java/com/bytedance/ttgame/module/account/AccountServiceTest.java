package com.bytedance.ttgame.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.applog.BaseAppLogContextHolder;
import com.bytedance.ttgame.core.applog.ApplogUtils;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.core.net.TTNetUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.account.link.ILinkService;
import com.bytedance.ttgame.module.account.link.LinkResult;
import com.bytedance.ttgame.rocketapi.account.ExchangeTokenResponse;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.account.IAccountStatusChangeListener;
import com.bytedance.ttgame.rocketapi.account.IExitCallback;
import com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo;
import com.bytedance.ttgame.rocketapi.account.ReleaseResult;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService;
import com.bytedance.ttgame.testserver.AccountModuleRoutes;
import com.bytedance.ttgame.testserver.TestServer;
import com.bytedance.ttnet.TTNetInit;

import gsdk.impl.core.DEFAULT.ApiProcessHookImpl;
import gsdk.impl.core.DEFAULT.ChannelInfo;
import gsdk.impl.core.DEFAULT.TeaAgentAdapter;

import cn.uc.gamesdk.UCGameSdk;
import com.ss.android.deviceregister.DeviceRegisterManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    private TestServer server;
    private Activity activity;
    private IAccountService account;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.INSTANCE.setAppContext(app);
        SdkConfig config = new SdkConfig();
        config.appId = "4321";
        config.channel = "aligames";
        config.channelOp = "aligames";
        config.rawConfig = new JSONObject();
        Map<String, Object> channelConfig = new HashMap<>();
        channelConfig.put("game_id", "1001");
        channelConfig.put("aweme_platform_id", "2001");
        channelConfig.put("aweme_platform_key", "awk2001");
        SdkCoreData.getInstance().init(app, config, channelConfig);
        ApplogUtils.init(app, config);
        TTNetUtil.init(app, "46000", config);
        TTNetInit.tryInitTTNet(app, app, new ApiProcessHookImpl(), null, null, true);
        HashMap<String, Object> urls = new HashMap<>();
        urls.put("gsdk_server_url", server.baseUrl());
        ChannelInfo.mergeUrlConfig(urls, null);
        ModuleManager.INSTANCE.getService(IRetrofitService.class).initHost(config);
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).init(app);
        deviceRegisteredBefore(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        account = ModuleManager.INSTANCE.getService(IAccountService.class);
        AtomicReference<Integer> init = new AtomicReference<>();
        account.init(app, callback(init));
        waitFor(() -> init.get() != null);
        assertEquals(Integer.valueOf(0), init.get());
    }

    /** The device registered at an earlier start: its ids are kept on the device. */
    private static void deviceRegisteredBefore(Application app) {
        app.getSharedPreferences("device_register", 0).edit().putString("device_id", "d-1").putString("install_id", "i-1").commit();
        DeviceRegisterManager.init(app);
        DeviceRegisterManager.awaitFirstAnswer(5000);
        BaseAppLogContextHolder.getInstance().init(new TeaAgentAdapter());
    }

    @After
    public void tearDown() {
        server.stop();
        BaseAppLogContextHolder.getInstance().init(null);
    }

    @Test
    public void loginWithUiLogsInThroughTheChannelAndTheServer() throws Exception {
        UserInfoResult result = login();
        assertNotNull(result.data.getToken());
        assertTrue(account.isLogin());
        assertEquals(result.data.getSdkOpenId(), account.getLatestUserInfoSync().gameUserInfo.sdkOpenId);
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndHere() throws Exception {
        UserInfoResult login = login();
        AtomicReference<UserInfoResult> logout = new AtomicReference<>();
        account.logout(activity, callback(logout));
        waitFor(() -> logout.get() != null);
        assertEquals(0, logout.get().gsdkError.getCode());
        assertFalse(account.isLogin());
        assertFalse(account.getLatestUserInfoSync().gameUserInfo != null);

        login();
        AtomicReference<UserInfoResult> expired = new AtomicReference<>();
        account.logoutAndSetTokenExpired(callback(expired));
        waitFor(() -> expired.get() != null);
        assertEquals(0, expired.get().gsdkError.getCode());
        assertFalse(account.isLogin());
    }

    @Test
    public void theListenerHearsOfTheChannelsLogoutSwitchAndExit() throws Exception {
        login();
        List<String> heard = new ArrayList<>();
        account.onAccountStatusChangedListener(activity, new IAccountStatusChangeListener() {
            @Override
            public void onLogout() {
                heard.add("logout");
            }

            @Override
            public void onSwitchAccount(UserInfoResult result) {
                heard.add("switch " + result.gsdkError.getCode());
            }

            @Override
            public void onExitGame(boolean exit) {
                heard.add("exit");
            }
        });
        UCGameSdk.defaultSdk().logout(activity, null);
        waitFor(() -> heard.size() == 1 && !account.isLogin());
        UCGameSdk.defaultSdk().login(activity, null);
        waitFor(() -> heard.size() == 2 && account.isLogin());
        AtomicReference<String> exit = new AtomicReference<>();
        account.exit(activity, new IExitCallback() {
            @Override
            public void onExit() {
                exit.set("exit");
            }

            @Override
            public void noExitDialog() {
                exit.set("no dialog");
            }
        });
        waitFor(() -> exit.get() != null);
        assertEquals("[logout, switch 0]", heard.toString());
        assertEquals("exit", exit.get());
    }

    @Test
    public void stateQueriesAnswerFromTheSession() throws Exception {
        assertFalse(account.isLogin());
        AtomicReference<LatestUserInfo> none = new AtomicReference<>();
        account.getLatestUserInfo(activity, loginInfo(none));
        assertEquals(-109800, none.get().gsdkError.getCode());
        assertFalse(account.isCanAutoLoginNoUI());
        assertEquals("", account.getSdkOpenId(activity));

        UserInfoResult login = login();
        AtomicReference<LatestUserInfo> latest = new AtomicReference<>();
        account.getLatestUserInfo(activity, loginInfo(latest));
        assertEquals(login.data.getSdkOpenId(), latest.get().gameUserInfo.sdkOpenId);
        assertEquals(login.data.getSdkOpenId(), account.getSdkOpenId(activity));
    }

    @Test
    public void aLoginCodeIsExchangedOnceForAToken() throws Exception {
        String code = AccountModuleRoutes.issueLoginCode(server, login().data.getSdkOpenId());
        AtomicReference<ExchangeTokenResponse> first = new AtomicReference<>();
        account.setLoginCode(code, callback(first));
        waitFor(() -> first.get() != null);
        assertEquals(0, first.get().gsdkError.getCode());
        assertNotNull(first.get().token);
        AtomicReference<ExchangeTokenResponse> again = new AtomicReference<>();
        account.setLoginCode(code, callback(again));
        waitFor(() -> again.get() != null);
        assertEquals(AccountModuleRoutes.BAD_CODE, again.get().gsdkError.getCode());
    }

    @Test
    public void aSecondLoginWithoutUiWhileOneRunsIsRefused() throws Exception {
        account.loginVistor(activity, callback(new AtomicReference<>()));
        AtomicReference<UserInfoResult> second = new AtomicReference<>();
        account.loginVistor(activity, callback(second));
        assertEquals(-105028, second.get().gsdkError.getCode());
    }

    @Test
    public void userCenterEntriesReachTheChannel() throws Exception {
        login();
        IUserCenterService userCenter = ModuleManager.INSTANCE.getService(IUserCenterService.class);
        assertEquals(0, account.openUserCenter(activity, callback(new AtomicReference<>())));
        AtomicReference<ReleaseResult> release = new AtomicReference<>();
        userCenter.releaseGuest(callback(release));
        waitFor(() -> release.get() != null);
        assertEquals(1, release.get().gsdkError.getCode());
        assertFalse(release.get().needLogout);
        assertTrue(account.isLogin());
    }

    @Test
    public void douyinIsLinkedByItsAuthCodeQueriedAndReleased() throws Exception {
        login();
        ILinkService links = ModuleManager.INSTANCE.getService(ILinkService.class);
        AtomicReference<LinkResult> linked = new AtomicReference<>();
        links.linkAuth(activity, links.getDefaultScopeInfo(), linked::set);
        waitFor(() -> linked.get() != null);
        assertEquals(0, linked.get().gsdkError.getCode());
        assertEquals(4, linked.get().linkInfo.get(0).platformCode);

        AtomicReference<LinkResult> released = new AtomicReference<>();
        links.linkRelease(false, released::set);
        waitFor(() -> released.get() != null);
        assertTrue(released.get().linkInfo.isEmpty());
        AtomicReference<LinkResult> queried = new AtomicReference<>();
        links.queryLinkInfo(false, queried::set);
        waitFor(() -> queried.get() != null);
        assertTrue(queried.get().linkInfo.isEmpty());
        AtomicReference<LinkResult> again = new AtomicReference<>();
        links.linkRelease(false, again::set);
        waitFor(() -> again.get() != null);
        assertEquals(AccountModuleRoutes.BAD_PLATFORM, again.get().gsdkError.getCode());
    }

    private UserInfoResult login() throws InterruptedException {
        Thread.sleep(600); // login with UI ignores a second tap within 500 ms
        AtomicReference<UserInfoResult> result = new AtomicReference<>();
        account.login(activity, callback(result));
        waitFor(() -> result.get() != null);
        assertEquals(0, result.get().gsdkError.getCode());
        return result.get();
    }

    static <T> IAccountCallback<T> callback(AtomicReference<T> into) {
        return new IAccountCallback<T>() {
            @Override
            public void onSuccess(T result) {
                into.set(result);
            }

            @Override
            public void onFailed(T result) {
                into.set(result);
            }
        };
    }

    static ILoginInfoCallback loginInfo(AtomicReference<LatestUserInfo> into) {
        return new ILoginInfoCallback() {
            @Override
            public void onSuccess(LatestUserInfo info) {
                into.set(info);
            }

            @Override
            public void onFailed(LatestUserInfo info) {
                into.set(info);
            }
        };
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
