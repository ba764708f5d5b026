package com.bytedance.ttgame.sdk.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.applog.ApplogUtils;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.core.net.TTNetUtil;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService;
import com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.ReleaseGuestResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTIsRegisteredResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.rocketapi.account.BindInfoResult;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame;
import com.bytedance.ttgame.rocketapi.account.VisitorStatusResult;
import com.bytedance.ttgame.rocketapi.account.internal.BindInfo;
import com.bytedance.ttgame.testserver.AccountRoutes;
import com.bytedance.ttgame.sdk.module.core.internal.ServerErrorCodeMapping;
import java.util.HashMap;
import java.util.List;
import com.bytedance.ttgame.testserver.TestServer;
import com.bytedance.ttnet.TTNetInit;

import gsdk.impl.core.DEFAULT.ApiProcessHookImpl;
import gsdk.impl.core.DEFAULT.ChannelInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TTAccountServiceTest {
    private TestServer server;
    private ITTAccountService account;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.INSTANCE.setAppContext(app);
        SdkConfig config = new SdkConfig();
        config.appId = "4321";
        config.channel = "example";
        SdkCoreData.getInstance().init(app, config, null);
        ApplogUtils.init(app, config);
        TTNetUtil.init(app, "46000", config);
        TTNetUtil.setAppLogInfoContext(deviceId("d-1"));
        TTNetInit.tryInitTTNet(app, app, new ApiProcessHookImpl(), null, null, true);
        HashMap<String, Object> urls = new HashMap<>();
        urls.put("gsdk_server_url", server.baseUrl());
        ChannelInfo.mergeUrlConfig(urls, null);
        ModuleManager.INSTANCE.getService(IRetrofitService.class).initHost(config);
        account = ModuleManager.INSTANCE.getService(ITTAccountService.class);
        account.init(new TTAccountConfig());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        TTNetUtil.setAppLogInfoContext(null);
    }

    @Test
    public void visitorLoginThenLastAndStoredAccountLoginsAndTheHistory() throws Exception {
        TTUserInfoResult visitor = await(cb -> account.loginVistor(activity, cb));
        assertEquals(0, visitor.gsdkError.getCode());
        assertEquals(1, account.getUserInfo().userType);
        String firstToken = account.getUserInfo().token;
        assertEquals(firstToken, newestStored().token);

        TTUserInfoResult last = await(cb -> account.lastAccountLogin(cb));
        assertEquals(visitor.data.userId, last.data.userId);
        assertNotEquals(firstToken, last.data.token);

        UserInfoData newest = newestStored();
        assertEquals(last.data.token, newest.token);
        TTUserInfoResult stored = await(cb -> account.switchAccountWithoutUI(newest, cb));
        assertEquals(visitor.data.userId, stored.data.userId);

        for (UserInfoData data : await((ICallback<List<UserInfoData>> cb) -> account.getHistoryAccounts(cb))) {
            assertTrue(await((ICallback<Boolean> cb) -> account.deleteHistoryAccount(data, cb)));
        }
        assertTrue(await((ICallback<List<UserInfoData>> cb) -> account.getHistoryAccounts(cb)).isEmpty());
        assertEquals(-105030, await((ICallback<TTUserInfoResult> cb) -> account.lastAccountLogin(cb)).gsdkError.getCode());
    }

    @Test
    public void phoneLoginBySmsCodeAndByPasswordAndPasswordChange() throws Exception {
        assertEquals(0, await((ICallback<GSDKError> cb) -> account.getSMSCode(activity, "13800000001", 24, cb)).getCode());
        TTUserInfoResult byCode = await(cb -> account.loginPhoneWithCode(activity, "13800000001", PassportServer.lastSmsCode("13800000001"), cb));
        assertEquals(0, byCode.gsdkError.getCode());
        assertEquals(2, byCode.data.userType);
        assertEquals("13800000001", byCode.data.mobile);

        PassportServer.registerMobile("13800000001", "old-pass");
        TTUserInfoResult byPassword = await(cb -> account.loginPhoneWithPassword(activity, "13800000001", "old-pass", cb));
        assertEquals(byCode.data.userId, byPassword.data.userId);
        assertEquals(0, await((ICallback<GSDKError> cb) -> account.modifyAccountPassword(activity, "old-pass", "new-pass", cb)).getCode());
        assertEquals(0, await((ICallback<TTUserInfoResult> cb) -> account.loginPhoneWithPassword(activity, "13800000001", "new-pass", cb)).gsdkError.getCode());
    }

    @Test
    public void successionCodeAndAccountCodeMoveTheAccount() throws Exception {
        TTUserInfoResult visitor = await(cb -> account.loginVistor(activity, cb));
        TTSuccessionCodeResult created = await(cb -> account.createSuccessionCode("pw1", cb));
        assertNotNull(created.data.code);
        assertEquals(created.data.code, await((ICallback<TTSuccessionCodeResult> cb) -> account.querySuccessionCode(cb)).data.code);
        TTSuccessionCodeResult changed = await(cb -> account.changeSuccessionCode(activity, "pw2", cb));
        TTSuccessionCodeInfo info = new TTSuccessionCodeInfo();
        info.code = changed.data.code;
        info.password = "pw2";
        assertEquals(visitor.data.userId, await((ICallback<TTUserInfoResult> cb) -> account.loginNoUIWithSuccessionCode(activity, info, cb)).data.userId);

        assertEquals(0, await((ICallback<GSDKError> cb) -> account.createAccountCode("player1", "secret", cb)).getCode());
        assertEquals(0, await((ICallback<GSDKError> cb) -> account.modifyAccountCode("secret", "secret2", (IAccountCallback<GSDKError>) adapt(cb))).getCode());
        TTUserInfoResult byCode = await(cb -> account.accountCodeLogin(activity, "player1", "secret2", (IAccountCallback<TTUserInfoResult>) adapt(cb)));
        assertEquals(visitor.data.userId, byCode.data.userId);
    }

    @Test
    public void tokenAuthCodeAndCloudGameLogins() throws Exception {
        await((ICallback<GSDKError> cb) -> account.getSMSCode(activity, "13800000002", 24, cb));
        TTUserInfoResult phone = await(cb -> account.loginPhoneWithCode(activity, "13800000002", PassportServer.lastSmsCode("13800000002"), cb));
        newestStored();
        assertEquals(0, await((ICallback<TTUserInfoResult> cb) -> account.authBindWithoutUI(activity, 4, PassportServer.issueGrant("aweme_v2", "dy-open-9", "dy"), cb)).gsdkError.getCode());
        LatestUserInfoForCloudGame latest = await(cb -> account.getLatestUserInfoForCloudGame("game", cb));
        assertEquals(String.valueOf(latest), 0, latest.gsdkError.getCode());
        assertTrue(latest.isFromPassport);
        TTUserInfoResult byToken = await(cb -> account.loginWithCloudGameMobileToken(activity, latest.token, cb));
        assertEquals(phone.data.userId, byToken.data.userId);

        assertEquals(-105022, await((ICallback<TTUserInfoResult> cb) -> account.loginWithAuthCode(activity, 5, "code", cb)).gsdkError.getCode());
        String grant = PassportServer.issueGrant("aweme_v2", "dy-open-1", "dy user");
        TTUserInfoResult byAuthCode = await(cb -> account.loginWithAuthCode(activity, 4, grant, cb));
        assertEquals(0, byAuthCode.gsdkError.getCode());
        assertEquals(4, byAuthCode.data.userType);
        String cloudGrant = PassportServer.issueGrant("aweme_v2", "dy-open-1", "dy user");
        TTUserInfoResult cloud = await(cb -> account.loginWithCloudGameAwemeToken(activity, true, cloudGrant, "app", cb));
        assertEquals(byAuthCode.data.userId, cloud.data.userId);
    }

    @Test
    public void bindUnbindAndForcedRebindWithoutUi() throws Exception {
        TTUserInfoResult first = await(cb -> account.createVisitor(activity, cb));
        assertEquals(0, await((ICallback<TTUserInfoResult> cb) -> account.authBindWithoutUI(activity, 4, PassportServer.issueGrant("aweme_v2", "dy-2", "dy"), cb)).gsdkError.getCode());
        BindInfoResult bound = await(cb -> account.queryBindInfo(cb));
        assertEquals(2, bound.bindInfos.size());

        TTUserInfoResult second = await(cb -> account.createVisitor(activity, cb));
        assertNotEquals(first.data.userId, second.data.userId);
        TTUserInfoResult conflict = await(cb -> account.authBindWithoutUI(activity, 4, PassportServer.issueGrant("aweme_v2", "dy-2", "dy"), cb));
        assertEquals(AccountRoutes.BIND_CONFLICT, conflict.gsdkError.getExtraErrorCode());
        BindInfo takeOver = new BindInfo();
        takeOver.userType = 4;
        takeOver.authInfo = PassportServer.issueGrant("aweme_v2", "dy-2", "dy");
        assertEquals(0, await((ICallback<TTUserInfoResult> cb) -> account.forceRebindWithoutUI(activity, takeOver, cb)).gsdkError.getCode());
        assertEquals(0, await((ICallback<TTUserInfoResult> cb) -> account.unBindWithoutUI(activity, 4, cb)).gsdkError.getCode());
        assertEquals(1, await((ICallback<BindInfoResult> cb) -> account.queryBindInfo(cb)).bindInfos.size());
    }

    @Test
    public void registrationVisitorStatusAccountInfoAndGuestRelease() throws Exception {
        assertFalse(await((ICallback<TTIsRegisteredResult> cb) -> account.isAccountRegistered(0, "newbie", cb)).isRegistered);
        TTUserInfoResult registered = await(cb -> account.registerAccountWithUserType(activity, 0, "newbie", "pw", "", cb));
        assertEquals(0, registered.gsdkError.getCode());
        assertTrue(await((ICallback<TTIsRegisteredResult> cb) -> account.isAccountRegistered(0, "newbie", cb)).isRegistered);

        assertFalse(await((ICallback<VisitorStatusResult> cb) -> account.queryVisitorStatus(cb)).data.hasVisitor);
        TTUserInfoResult visitor = await(cb -> account.loginVistor(activity, cb));
        assertTrue(await((ICallback<VisitorStatusResult> cb) -> account.queryVisitorStatus(cb)).data.hasVisitor);
        assertEquals(visitor.data.userId, await((ICallback<TTUserInfoResult> cb) -> account.getAccountInfo(cb)).data.userId);

        assertEquals(0, await((ICallback<ReleaseGuestResult> cb) -> account.releaseGuest(cb)).gsdkError.getCode());
        assertFalse(account.isLogin());
        assertEquals(-109800, await((ICallback<LatestUserInfoForCloudGame> cb) -> account.getLatestUserInfoForCloudGame("game", cb)).gsdkError.getCode());
        assertFalse(await((ICallback<VisitorStatusResult> cb) -> account.queryVisitorStatus(cb)).data.hasVisitor);
    }

    @Test
    public void wrongCodeServerRefusalAndNetworkFailureReachTheCallerConverted() throws Exception {
        await((ICallback<GSDKError> cb) -> account.getSMSCode(activity, "13800000003", 24, cb));
        TTUserInfoResult wrongCode = await(cb -> account.loginPhoneWithCode(activity, "13800000003", "000000x", cb));
        assertEquals(-100999, wrongCode.gsdkError.getCode());
        assertEquals(PassportServer.ERR_CODE_WRONG, wrongCode.gsdkError.getExtraErrorCode());

        TTSuccessionCodeInfo info = new TTSuccessionCodeInfo();
        info.code = "nope";
        info.password = "nope";
        TTUserInfoResult refused = await(cb -> account.loginNoUIWithSuccessionCode(activity, info, cb));
        assertEquals(ServerErrorCodeMapping.convertServerErrorCode(AccountRoutes.BAD_CODE), refused.gsdkError.getCode());
        assertEquals(AccountRoutes.BAD_CODE, refused.gsdkError.getExtraErrorCode());

        server.stop();
        TTUserInfoResult offline = await(cb -> account.loginVistor(activity, cb));
        assertEquals(-103001, offline.gsdkError.getCode());
        assertFalse(account.isLogin());
    }

    @SuppressWarnings("unchecked")
    private static <T> IAccountCallback<T> adapt(ICallback<T> cb) {
        return new IAccountCallback<T>() {
            public void onSuccess(T t) { cb.onSuccess(t); }
            public void onFailed(T t) { cb.onFailed(t); }
        };
    }

    /** The newest stored account once the current user's login is stored (saving runs in the background). */
    private UserInfoData newestStored() throws Exception {
        List<UserInfoData> history = await((ICallback<List<UserInfoData>> cb) -> account.getHistoryAccounts(cb));
        for (int i = 0; i < 100 && (history.isEmpty() || !account.getUserInfo().token.equals(history.get(0).token)); i++) {
            Thread.sleep(20);
            history = await((ICallback<List<UserInfoData>> cb) -> account.getHistoryAccounts(cb));
        }
        return history.get(0);
    }

    static <T> T await(java.util.function.Consumer<ICallback<T>> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        call.accept(new ICallback<T>() {
            public void onSuccess(T t) { result.set(t); done.set(true); }
            public void onFailed(T t) { result.set(t); done.set(true); }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.get());
        return result.get();
    }

    private static TTNetUtil.AppLogInfoContext deviceId(String id) {
        return new TTNetUtil.AppLogInfoContext() {
            public Bundle getCustomHeaders() { return null; }
            public String getAppsFlyerUID(Context context) { return null; }
            public String getAdjustDid() { return null; }
            public String addCommonParams(String url, boolean isApi) {
                return Uri.parse(url).buildUpon().appendQueryParameter("device_id", id).build().toString();
            }
        };
    }
}
