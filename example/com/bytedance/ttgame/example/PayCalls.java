package com.bytedance.ttgame.example;

import com.bytedance.ttgame.channelapi.IChannelAccount;
import com.bytedance.ttgame.channelapi.IChannelAccountChangeCallback;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.pay.api.CnPayInfo;
import com.bytedance.ttgame.module.pay.api.IPayService;
import com.bytedance.ttgame.module.pay.api.ITTPayService;
import com.bytedance.ttgame.module.pay.api.PayConfig;
import com.bytedance.ttgame.module.pay.api.PayResult;
import com.bytedance.ttgame.rocketapi.RocketCn;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;

import cn.uc.gamesdk.UCGameSdk;

import java.util.Map;
import java.util.function.Consumer;

/**
 * The pay calls: the goods, a purchase (its result comes from the server's order and the UC
 * channel's billing stand-in, which leaves every payment unpaid), the toutiao pay service, and
 * the UC channel adapter's own jobs. A purchase needs a logged-in player (account.login).
 */
final class PayCalls {
    private PayCalls() {
    }

    static void register(Map<String, ExampleCalls.Call> calls) {
        calls.put("pay.goods", (activity, out, done) -> {
            QueryGoodsParams params = new QueryGoodsParams();
            params.setSdkOpenId(openId(activity));
            params.setServerId("s1");
            params.setRoleId("r1");
            pay().queryGoods(activity, params, new IPayCallback<RocketGoods>() {
                @Override
                public void onSuccess(RocketGoods goods) {
                    out.accept("goods: " + goods.getRocketGoods().getGoods());
                    done.run();
                }

                @Override
                public void onFailed(RocketGoods goods) {
                    out.accept("no goods: " + goods.getGsdkError());
                    done.run();
                }
            });
        });
        calls.put("pay.buy", (activity, out, done) -> {
            RocketPayInfo info = new RocketPayInfo();
            info.setSdkOpenId(openId(activity));
            info.setProductId("gold_60");
            info.setCurrency("CNY");
            info.setRoleId("r1");
            info.setServerId("s1");
            pay().pay(activity, info, new IPayCallback<RocketPayResult>() {
                @Override
                public void onSuccess(RocketPayResult result) {
                    out.accept("paid: " + result);
                    done.run();
                }

                @Override
                public void onFailed(RocketPayResult result) {
                    out.accept("not paid: " + result);
                    done.run();
                }
            });
        });
        calls.put("pay.ttpay", (activity, out, done) -> {
            Thread.sleep(1_000); // the pay module drops a purchase made within a second of the last
            ITTPayService ttPay = ModuleManager.INSTANCE.getService(ITTPayService.class);
            ttPay.init(activity, new PayConfig());
            CnPayInfo info = new CnPayInfo();
            info.setSdkOpenId(openId(activity));
            info.setProductId("gold_300");
            ttPay.pay(activity, info, new ICallback<PayResult>() {
                @Override
                public void onSuccess(PayResult result) {
                    out.accept("toutiao pay: " + result);
                    done.run();
                }

                @Override
                public void onFailed(PayResult result) {
                    out.accept("toutiao pay failed: " + result);
                    done.run();
                }
            });
        });
        calls.put("pay.channel", (activity, out, done) -> {
            if (RocketCn.getInstance() == null) {
                out.accept("the SDK's facade (BaseCnChannel) is not in this build yet; the channel adapter cannot start");
                done.run();
                return;
            }
            // the adapter as the account module loads it; the channel config is the UC game id
            IChannelAccount channel = (IChannelAccount) Class.forName("com.bytedance.ttgame.channel.RealChannel")
                    .getConstructor().newInstance();
            channel.init(activity, false, "{\"game_id\":\"1001\",\"enable_game_self_exit\":true}", (code, msg) -> out.accept("init " + code));
            channel.registerAccountChangeCallback(activity, new IChannelAccountChangeCallback() {
                @Override
                public void onSwitchAccount(String data) {
                    out.accept("switched account: " + data);
                    channel.logout(activity, (code, msg) -> {
                        out.accept("logout " + code + " " + msg);
                        channel.exit(activity, (exitCode, exitMsg) -> out.accept("exit " + exitCode));
                    });
                }

                @Override
                public void onLogout() {
                    out.accept("the channel logged the player out");
                }

                @Override
                public void onExitGame() {
                    out.accept("the game exits");
                    done.run();
                }
            });
            channel.login(activity, "", (code, data) -> out.accept("login " + code + " " + data));
            channel.login(activity, "", (code, data) -> {
                out.accept("login asked during the channel's init " + code + " " + data);
                UCGameSdk.defaultSdk().switchAccount();
            });
        });
    }

    private static IPayService pay() {
        return ModuleManager.INSTANCE.getService(IPayService.class);
    }

    private static String openId(GameActivity activity) {
        IAccountService account = ModuleManager.INSTANCE.getService(IAccountService.class);
        return account == null || !account.isLogin() ? "" : account.getSdkOpenId(activity);
    }
}
