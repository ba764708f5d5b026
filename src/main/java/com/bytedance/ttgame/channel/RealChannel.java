/*
 * Connects the UC game SDK to the IChannelAccount interface for init, login, logout, exit and
 * real-name checks. init only parses the JSON settings, creates loggers and helpers and reports
 * success; the UC SDK itself is started on the first login through channelInit, which registers
 * two event receivers and chains into doLogin once the SDK signals success. SDK replies arrive in
 * subscribed receiver methods, which log them and repost them on the default EventBus as Aligames
 * event objects. The flags isInIniting, channelInitSuccess, startLogin and startLogout are shared
 * by these paths; the last two tell a login or logout the game asked for apart from one the SDK
 * started on its own, which goes to accountChangeCallback instead. init must run first, since the
 * other methods use the loggers, helpers and config it creates.
 */
package com.bytedance.ttgame.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.bytedance.ttgame.channel.account.AligamesExitEvent;
import com.bytedance.ttgame.channel.account.AligamesExitHelper;
import com.bytedance.ttgame.channel.account.AligamesExitObserver;
import com.bytedance.ttgame.channel.account.AligamesLoginEvent;
import com.bytedance.ttgame.channel.account.AligamesLoginHelper;
import com.bytedance.ttgame.channel.account.AligamesLoginObserver;
import com.bytedance.ttgame.channel.account.AligamesLogoutEvent;
import com.bytedance.ttgame.channel.account.AligamesLogoutHelper;
import com.bytedance.ttgame.channel.account.AligamesLogoutObserver;
import com.bytedance.ttgame.channel.commondep.DataLoggerFactory;
import com.bytedance.ttgame.channel.commondep.DataLoggerHelper;
import com.bytedance.ttgame.channel.commondep.IDataLogger;
import com.bytedance.ttgame.channel.commondep.IMonitorLogger;
import com.bytedance.ttgame.channel.commondep.MiscUtilKt;
import com.bytedance.ttgame.channel.commondep.MonitorLoggerFactory;
import com.bytedance.ttgame.channel.commondep.MonitorLoggerHelper;
import com.bytedance.ttgame.channel.pay.AligamesOrderCancelEvent;
import com.bytedance.ttgame.channel.pay.AligamesOrderCreateEvent;
import com.bytedance.ttgame.channel.pay.AligamesOrderObserver;
import com.bytedance.ttgame.channelapi.ChannelRealNameVerifyInfo;
import com.bytedance.ttgame.channelapi.IChannelAccount;
import com.bytedance.ttgame.channelapi.IChannelAccountChangeCallback;
import com.bytedance.ttgame.channelapi.IChannelCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RealChannel implements IChannelAccount {

    public final static String TAG = "gsdk_aligames";

    /**
     * Set only by registerAccountChangeCallback and null until then; it receives login and logout
     * changes the game did not request.
     */
    private IChannelAccountChangeCallback accountChangeCallback;

    private AligamesLoginObserver mAligamesLoginObserver;
    /**
     * Created in init with this instance; doLogin calls its login method.
     */
    private AligamesLoginHelper mAligamesLoginHelper;
    /** 渠道SDKlogin回调，由于和渠道SDK通信使用event的方式，需要回调主动调用 */
    private IChannelCallback<String> loginCallback;
    private AligamesOrderObserver mAligamesOrderObserver;

    /**
     * Set true only by the event 1 handler and false by the event 2 handler; login skips
     * channelInit while it is true.
     */
    private boolean channelInitSuccess = false;
    /**
     * True from the start of channelInit until the SDK answers with event 1 or 2 or ucSdkInit
     * throws; login merges callbacks while it is set.
     */
    private boolean isInIniting = false;

    /**
     * Static, so it is shared by every instance and holds the context of the most recent init.
     */
    public static Application application;

    /**
     * Both loggers are created in init and are null before it runs.
     */
    public IMonitorLogger monitorLogger;
    public IDataLogger dataLogger;

    /**
     * Both receivers are rebuilt on each channelInit call.
     */
    private SDKEventReceiver mReceiver;
    private SDKEventReceiver mPayReceiver;

    private AligamesLogoutObserver mAligamesLogoutObserver;
    private AligamesLogoutHelper mAligamesLogoutHelper;

    /**
     * Set by doLogin and cleared by the login success handler; while false, a login success is
     * treated as an account switch.
     */
    private boolean startLogin = false;
    /**
     * Set by logout and cleared only by the logout success handler, so a failed logout leaves it
     * set.
     */
    private boolean startLogout = false;

    /**
     * Parsed from sdkSettings in init; ucSdkInit reads gameId and exit reads enableGameSelfExit.
     */
    private AligamesSdkConfig mAligamesSdkConfig;
    private AligamesExitObserver mAligamesExitObserver;
    private AligamesExitHelper mAligamesExitHelper;

    @Override
    public void init(Context context, boolean isDebug, String sdkSettings, final IChannelCallback<String> callback) {
        // context must not be null; its application context is cast to Application.
        application = (Application)context.getApplicationContext();
        monitorLogger = MonitorLoggerFactory.INSTANCE.newMonitorLogger(1);
        dataLogger = DataLoggerFactory.INSTANCE.newDataLogger(1);
        monitorLogger.log("init", -1, null, null);

        // get align sdk config
        Gson gson = new Gson();
        // Gson maps the JSON keys onto the AligamesSdkConfig fields of the same names.
        mAligamesSdkConfig = gson.fromJson(sdkSettings, AligamesSdkConfig.class);

        mAligamesLoginHelper = new AligamesLoginHelper(this);
        mAligamesLogoutHelper = new AligamesLogoutHelper();
        mAligamesExitHelper = new AligamesExitHelper();

        // Code -1 is logged before setup and 0 after it.
        monitorLogger.log("init", 0, null, null);

        //读取配置json，初始化
        MiscUtilKt.initConfigJson((Application)context.getApplicationContext());

        // Success is reported at once, although the UC SDK has not been initialised yet; that
        // happens on the first login.
        callback.onResult(0, "");
    }


    private void channelInit(final Activity activity) {
        // Set before the work is posted to the UI thread, so a login arriving in between is merged
        // rather than starting a second init.
        isInIniting = true;
        Log.d(TAG,"channelInit");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mReceiver = new SDKEventReceiver() {
                    @Subscribe(event = 1)
                    private void onInitSucc() {
                        isInIniting = false;
                        channelInitSuccess = true;
                        Log.d(TAG,"onChanelInitSucc");

                        //初始化完成立即自动弹出登录，游戏初始化登录打包在一起
                        doLogin(activity);
                    }

                    @Subscribe(event = 2)
                    private void onInitFailed(String data) {
                        isInIniting = false;
                        channelInitSuccess = false;
                        Log.d(TAG,"onChanelInitFailed");
                        // startLogin is normally still false here because doLogin has not run, so
                        // the check below is what tells the waiting game.
                        onChannelLoginFailed("channel sdk init failed");
                        if (!startLogin && loginCallback != null) {
                            loginCallback.onResult(1, "");
                        }
                    }

                    @Subscribe(event = 4)
                    private void onLoginSucc(String data) {
                        String channelLogTag = "login";
                        MonitorLoggerHelper.monitorLog(monitorLogger, channelLogTag,
                                0, 2, "on_login_succ");

                        // A raw Map is serialised to JSON; data "abc" becomes {"sid":"abc"}.
                        Map map = new HashMap();
                        map.put("sid", data);
                        String result = new Gson().toJson(map);

                        // Only a login started by doLogin is posted on the EventBus; any other
                        // success is reported below as an account switch.
                        if (startLogin) {
                            EventBus.getDefault().post(new AligamesLoginEvent(data));
                        } else {
                            Log.e(TAG, "login succ，但是login_callback is null");
                        }

                        if (!startLogin) {
                            if (accountChangeCallback != null) {
                                accountChangeCallback.onSwitchAccount(result);
                            }
                        }
                        // Cleared on every success, so the next SDK-initiated login is treated as
                        // a switch again.
                        startLogin = false;
                    }

                    @Subscribe(event = 5)
                    private void onLoginFailed(String data) {
                        onChannelLoginFailed(data);
                    }

                    @Subscribe(event = 13)
                    private void onLogoutSucc() {
                        String channelLogTag = "logout";
                        MonitorLoggerHelper.monitorLog(monitorLogger, channelLogTag,
                                0);
                        // A logout the game did not request through logout is reported to
                        // accountChangeCallback; the EventBus event is posted in both cases.
                        if(!startLogout){
                            if (accountChangeCallback != null) {
                                accountChangeCallback.onLogout();
                            }
                        }
                        startLogout = false;
                        EventBus.getDefault().post(new AligamesLogoutEvent("success"));
                    }

                    // Posts "fail" without clearing startLogout.
                    @Subscribe(event = 14)
                    private void onLogoutFailed() {
                        String channelLogTag = "logout";
                        MonitorLoggerHelper.monitorLog(monitorLogger, channelLogTag,
                                1);
                        EventBus.getDefault().post(new AligamesLogoutEvent("fail"));
                    }

                    @Subscribe(event = 15)
                    private void onExit(String data) {
                        String channelLogTag = "exit";
                        MonitorLoggerHelper.monitorLog(monitorLogger, channelLogTag,
                                0);
                        EventBus.getDefault().post(new AligamesExitEvent("success"));
                    }

                    // The cancel reason is passed to the monitor log along with the failure code
                    // 1.
                    @Subscribe(event = 16)
                    private void onExitCanceled(String data) {
                        String channelLogTag = "exit";
                        MonitorLoggerHelper.monitorLog(monitorLogger, channelLogTag,
                                1, 1, data);
                        EventBus.getDefault().post(new AligamesExitEvent("cancel"));
                    }

                };

                // Receives the payment results from the SDK and forwards the OrderInfo, which may
                // be null, on the EventBus.
                mPayReceiver = new SDKEventReceiver() {
                    @Subscribe(event = 7)
                    private void onCreateOrderSucc(OrderInfo info) {

                        String channelLogTag = "pay";
                        MonitorLoggerHelper.monitorLog(monitorLogger, channelLogTag,
                                0, 1);

                        String result = "";
                        if (info != null) {
                            result = String.valueOf(info.getOrderAmount()) + "," +
                                    info.getOrderId() + "," +
                                    info.getPayWay() + "," +
                                    info.getPayWayName() + "";
                        }

                        EventBus.getDefault().post(new AligamesOrderCreateEvent(info));
                    }

                    @Subscribe(event = 8)
                    private void onPayUserExit(OrderInfo info) {

                        String channelLogTag = "pay";
                        MonitorLoggerHelper.monitorLog(monitorLogger, channelLogTag,
                                0, 1);

                        // The fields are joined with commas in the order amount, orderId, payWay,
                        // payWayName, and only logged.
                        String result = "";
                        if (info != null) {
                            result = String.valueOf(info.getOrderAmount()) + "," +
                                    info.getOrderId() + "," +
                                    info.getPayWay() + "," +
                                    info.getPayWayName() + "";
                            Log.d(TAG,"query order: " + result);
                        }
                        EventBus.getDefault().post(new AligamesOrderCancelEvent(info));
                    }
                    @Subscribe(event = 23)
                    private void onAccountSwitchRequest(String msg) {
                        // 收到该回调，需要执行注销。收到注销成功回调后，再次执行登录。
                        Log.d(TAG,"onAccountSwitchRequest");
                        // The game is told to log out; per the comment above, it logs in again
                        // after the logout succeeds.
                        accountChangeCallback.onLogout();
                    }
                };

                //注册UC SDK接收器, 分别接收初始化回调，支付结果回调，游戏执行注销回调
                UCGameSdk.defaultSdk().registerSDKEventReceiver(mReceiver);
                // Both receivers are registered before initSdk so the SDK's init reply can reach
                // them.
                UCGameSdk.defaultSdk().registerSDKEventReceiver(mPayReceiver);

                // Any exception from ucSdkInit ends up in onChannelLoginFailed. This includes a
                // gameId that Integer.parseInt rejects. isInIniting is cleared in that case.
                try {
                    //UC SDK 初始化接口
                    ucSdkInit(activity);
                    Log.d(TAG,"ucSdkInit call");
                } catch (Exception e) {
                    e.printStackTrace();
                    isInIniting = false;
                    onChannelLoginFailed(e.getMessage());
                    if (!startLogin && loginCallback != null) {
                        loginCallback.onResult(1, "");
                    }
                }
            }
        });



    }

    /**
     * msg may be null when it comes from an exception's getMessage.
     */
    private void onChannelLoginFailed(String msg) {
        String channelLogTag = "login";
        MonitorLoggerHelper.monitorLog(monitorLogger, channelLogTag,
                1,
                1, msg);

        // Also records a data log event with code 996 and the message.
        DataLoggerHelper.dataLog(dataLogger, "mgame_login_channel_adapter_fail",
                996, msg);

        // The game is told here only after doLogin has set startLogin. Init failures before that
        // point are passed to loginCallback by the init paths.
        if (startLogin) {
            if (loginCallback != null) {//通知游戏登录失败
                loginCallback.onResult(1, "");
            }
        }
    }
    /**
     * Throws NumberFormatException if gameId is not an int, which channelInit catches as an init
     * failure.
     */
    private void ucSdkInit(Activity activity) throws AliLackActivityException {
        // 构建游戏初始化信息对象
        ParamInfo cpGameInfo = new ParamInfo();
        //设置游戏ID，由UC 分配
        cpGameInfo.setGameId(Integer.parseInt(mAligamesSdkConfig.gameId));
        //获取Activity的Configuration对象，以得到方向信息，必须根据方向类型设置
        Configuration cfg = activity.getResources().getConfiguration();
        // Any orientation other than portrait, such as ORIENTATION_UNDEFINED, falls back to
        // landscape.
        if(Configuration.ORIENTATION_LANDSCAPE == cfg.orientation){
            cpGameInfo.setOrientation(UCOrientation.LANDSCAPE);
        }else if(Configuration.ORIENTATION_PORTRAIT == cfg.orientation){
            cpGameInfo.setOrientation(UCOrientation.PORTRAIT);
        }else{
            cpGameInfo.setOrientation(UCOrientation.LANDSCAPE);
        }
        SDKParams sdkParams = new SDKParams();
        // The SDK reads the game info from the "gameParams" key.
        sdkParams.put("gameParams", cpGameInfo);
        //调用UC SDK 初始化方法进行初始化，只有初始化成功才可以进行其他SDK操作调用
        UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
    }


    /*
     * 注册账号变更回调
     * */
    @Override
    public void registerAccountChangeCallback(Context context, IChannelAccountChangeCallback callback) {
        // Replaces any earlier callback; only one is kept.
        accountChangeCallback = callback;
    }
    /*
     * 调用渠道SDK登陆，渠道SDK未初始化时先初始化，初始化成功后自动登陆
     * */
    @Override
    public void login(Activity activity, String status, IChannelCallback<String> callback) {

        Log.d(TAG,"login start");
        monitorLogger.log("login", -1, null, null);

        // While the SDK is still initializing, this callback is kept with the stored one, so the
        // login chained to the running init answers both.
        if(isInIniting) { //正在初始化中，记录后直接返回
            final IChannelCallback<String> earlier = loginCallback;
            // Callbacks are called in arrival order: with A stored and B arriving, the wrapper
            // answers A then B, and a third login wraps this wrapper again.
            loginCallback = (code, data) -> { if (earlier != null) earlier.onResult(code, data); callback.onResult(code, data); };
            String channelLogTag = "login";
            // The monitor is told this call ends early, though the game's callback is still
            // answered later by the chained login.
            MonitorLoggerHelper.monitorLog(monitorLogger, channelLogTag,
                    1,
                    999, "is in initing");
            Log.d(TAG,"is in initing, retry later");
            return;
        }

        // Outside init this replaces the stored callback, so an earlier unanswered one is dropped.
        loginCallback = callback;
        if(channelInitSuccess) { //渠道SDK初始化成功，直接调用登陆
            doLogin(activity);
        } else {
            channelInit(activity);
        }
    }
    /**
     * Called by login when init has already succeeded, or by the init success handler.
     */
    private void doLogin(Activity activity) {
        Log.d(TAG,"doLogin");
        // Set before the helper call, so the login success handler routes the result to the
        // EventBus rather than to accountChangeCallback.
        startLogin = true;
        // The observer is handed the current loginCallback, which may be the merged wrapper built
        // during init.
        mAligamesLoginObserver = AligamesLoginObserver.getInstance(this, loginCallback);
        mAligamesLoginHelper.login(activity);
    }
    /*
     * 退出账号
     * */
    @Override
    public void logout(Activity activity, IChannelCallback<String> callback) {
        monitorLogger.log("logout", -1, null, null);

        // Marks this logout as requested by the game, so the success handler does not also call
        // accountChangeCallback.onLogout.
        startLogout = true;
        mAligamesLogoutObserver = new AligamesLogoutObserver(callback);
        mAligamesLogoutHelper.logout(activity);
    }

    @Override
    public void exit(Context context, IChannelCallback<String> callback) {
        MonitorLoggerHelper.monitorLog(monitorLogger, "exit",
                -1);
        // The observer gets the game's callback, accountChangeCallback and the enableGameSelfExit
        // setting; mAligamesSdkConfig must have been set by init.
        mAligamesExitObserver = new AligamesExitObserver(context, callback, accountChangeCallback,
                mAligamesSdkConfig.enableGameSelfExit);
        mAligamesExitHelper.exit(context);
    }

    @Override
    public void isVerifyV2(Activity activity, IChannelCallback<ChannelRealNameVerifyInfo> channelCallback) {
        MonitorLoggerHelper.monitorLog(monitorLogger, "real_name_verify", -1);
        // No SDK call is made; the result is built locally and returned at once with code 0.
        ChannelRealNameVerifyInfo res = new ChannelRealNameVerifyInfo();
        // 始终返回已实名认证
        res.isVerify = true;
        MonitorLoggerHelper.monitorLog(monitorLogger, "real_name_verify", 0);
        channelCallback.onResult(0, res);
    }

}
