package com.bytedance.ttgame.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.bytedance.ttgame.channel.dao.ChannelDataMigrationManager;
import com.bytedance.ttgame.framework.gbridge.GBridgeManager;
import com.bytedance.ttgame.framework.gbridge.plugin.UnityApplicationProvider;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.luffy.LuffyManager;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.bytedance.ttgame.module.main.bridge.BridgeModules;
import com.bytedance.ttgame.module.main.bridge.common.IInitialAbilityProvider;
import com.bytedance.ttgame.module.pay.api.CnPayInfo;
import com.bytedance.ttgame.module.pay.api.IPayService;
import com.bytedance.ttgame.module.pay.api.ITTPayService;
import com.bytedance.ttgame.module.pay.api.PayConfig;
import com.bytedance.ttgame.module.pay.api.PayResult;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.bytedance.ttgame.testserver.PayRoutes;
import com.bytedance.ttgame.testserver.TestServer;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The pay module through IPayService and ITTPayService, with the UC channel and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "pay")
public class PayServiceTest {
    private TestServer server;
    private IPayService pay;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = PayTestEnv.start();
        pay = ModuleManager.INSTANCE.getService(IPayService.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodsComeEncryptedOnceThePayModuleIsInitPlainWhenTheSettingsSaySoAndANetworkFailureIs393001() throws Exception {
        pay.init(activity, null);
        RocketGoods encrypted = queryGoods();
        assertTrue(encrypted.isSuccess());
        assertEquals("gold_60", encrypted.getRocketGoods().getGoods().get(0).productId);
        assertEquals("/gsdk/pay/goods/v3", server.receivedRequests().get(0).path());

        // the pay settings as the SDK keeps them once fetched
        ModuleManager.INSTANCE.getService(ICacheService.class)
                .putString(LuffyManager.REMOTE_CONFIG_REPO, "gsdk_pay", "{\"goods_encrypt\":false}");
        RocketGoods plain = queryGoods();
        assertEquals(2, plain.getRocketGoods().getGoods().size());
        assertEquals("/gsdk/pay/goods", server.receivedRequests().get(1).path());

        server.stop();
        RocketGoods offline = queryGoods();
        assertFalse(offline.isSuccess());
        assertEquals(-393001, offline.getGsdkError().getCode());
    }

    @Test
    public void aPayEndsUnpaidAsTheBillingAnswersAndPaidOnceTheBillingSaysSo() throws Exception {
        PayTestEnv.channelLogin(activity);
        pay.init(activity, null);

        RocketPayResult unpaid = pay("gold_60");
        assertEquals(-390009, unpaid.gsdkError.getCode());
        assertEquals("P1", unpaid.getGameOrderId());

        server.state().table("pay").put(PayRoutes.BILLING_PAID, true);
        RocketPayResult paid = pay("gold_300");
        assertEquals(0, paid.gsdkError.getCode());
        assertEquals("P2", paid.getGameOrderId());
        assertEquals("gold_300", paid.getGameProductId());

        List<String> events = PayTestEnv.events();
        assertTrue(events.containsAll(List.of("mgame_purchase_call", "mgame_create_order", "mgame_start_purchase",
                "mgame_purchase_fail", "mgame_purchase_success", "mgame_purchase_channel_adapter_fail",
                "mgame_purchase_channel_adapter_success")));
    }

    @Test
    public void aPlayerNotLoggedInIsRefusedBeforeAnyOrder() throws Exception {
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setUniqueId(null);
        RocketPayResult refused = pay("gold_60");
        assertEquals(-399800, refused.gsdkError.getCode());
        assertTrue(server.receivedRequests().isEmpty());
    }

    @Test
    public void ttPayServicePaysThroughItsPayManager() throws Exception {
        PayTestEnv.channelLogin(activity);
        pay.init(activity, null);
        ITTPayService ttPay = ModuleManager.INSTANCE.getService(ITTPayService.class);
        ttPay.init(activity, new PayConfig());
        CnPayInfo info = new CnPayInfo();
        info.setSdkOpenId(PayTestEnv.OPEN_ID);
        info.setProductId("gold_60");
        info.setAmount(600);
        AtomicReference<PayResult> answer = new AtomicReference<>();
        ttPay.pay(activity, info, new ICallback<PayResult>() {
            @Override
            public void onSuccess(PayResult result) {
                answer.set(result);
            }

            @Override
            public void onFailed(PayResult result) {
                answer.set(result);
            }
        });
        PayTestEnv.waitFor(() -> answer.get() != null);
        assertEquals(-390009, answer.get().getCode());
        assertEquals("P1", answer.get().getOrderId());
    }

    @Test
    public void afterLoginNoticesLeftByAnOlderVersionAreKeptForTheChannelsNoticeServer() throws Exception {
        activity.getSharedPreferences("channel_pay_notify_order", Context.MODE_PRIVATE).edit()
                .putString("P9", PayTestEnv.OPEN_ID).commit();
        pay.loginNotifyServerOrderInfo(PayTestEnv.OPEN_ID);
        PayTestEnv.waitFor(() -> !ChannelDataMigrationManager.INSTANCE.getAllFailedNotifyData(PayTestEnv.OPEN_ID).isEmpty());
        assertEquals("P9", ChannelDataMigrationManager.INSTANCE.getAllFailedNotifyData(PayTestEnv.OPEN_ID).get(0).getOrderId());
        // the UC channel names no notice server, so nothing is sent
        assertTrue(server.receivedRequests().isEmpty());
    }

    @Test
    public void theEngineGetsTheProductsAndThePaysResultOnThePayTunnel() throws Exception {
        PayTestEnv.channelLogin(activity);
        pay.init(activity, null);
        UnityPlayer.currentActivity = activity;
        List<UnityPlayer.Message> messages = new CopyOnWriteArrayList<>();
        UnityPlayer.setMessageListener(messages::add);
        BridgeModules.register(new UnityApplicationProvider(activity.getApplication()), new IInitialAbilityProvider() {
            @Override
            public Pair<Integer, String> getInitResult() {
                return STATUS_INIT_SUCCESS;
            }

            @Override
            public void initSdk(InitCallback callback) {
            }
        });

        GBridgeManager.call("pay", "requestProduct", "{\"data\":{\"sdkOpenId\":\"open-1\",\"roleId\":\"r1\"}}", "1");
        PayTestEnv.waitFor(() -> messages.size() == 1);
        JSONObject products = new JSONObject(messages.get(0).message).getJSONObject("data");
        assertEquals(0, products.getInt("code"));
        assertTrue(products.getString("product").contains("\"productId\":\"gold_300\""));

        GBridgeManager.call("pay", "requestPay", "{\"data\":{\"sdkOpenId\":\"open-1\",\"productId\":\"gold_60\"}}", "2");
        PayTestEnv.waitFor(() -> messages.size() == 2);
        assertEquals(GBridgeManager.METHOD_EVENT, messages.get(1).methodName);
        assertTrue(messages.get(1).message.contains("requestBuyProductResult"));
        assertTrue(messages.get(1).message.contains("-390009"));
    }

    private RocketGoods queryGoods() throws InterruptedException {
        QueryGoodsParams params = new QueryGoodsParams();
        params.setSdkOpenId(PayTestEnv.OPEN_ID);
        params.setServerId("s1");
        params.setRoleId("r1");
        AtomicReference<RocketGoods> answer = new AtomicReference<>();
        pay.queryGoods(activity, params, new IPayCallback<RocketGoods>() {
            @Override
            public void onSuccess(RocketGoods result) {
                answer.set(result);
            }

            @Override
            public void onFailed(RocketGoods result) {
                answer.set(result);
            }
        });
        PayTestEnv.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    private RocketPayResult pay(String productId) throws InterruptedException {
        RocketPayInfo info = new RocketPayInfo();
        info.setSdkOpenId(PayTestEnv.OPEN_ID);
        info.setProductId(productId);
        info.setCurrency("CNY");
        info.setRoleId("r1");
        info.setServerId("s1");
        AtomicReference<RocketPayResult> answer = new AtomicReference<>();
        pay.pay(activity, info, new IPayCallback<RocketPayResult>() {
            @Override
            public void onSuccess(RocketPayResult result) {
                answer.set(result);
            }

            @Override
            public void onFailed(RocketPayResult result) {
                answer.set(result);
            }
        });
        PayTestEnv.waitFor(() -> answer.get() != null);
        return answer.get();
    }
}
