/*
 * Stand-in for the UC/Aligames channel SDK's entry point (cn.uc.gamesdk.UCGameSdk). No UI and no network:
 * results go back as events to the registered SDKEventReceivers (their @Subscribe(event = N) methods),
 * posted on the main Looper after the call. Init succeeds for a positive game id; login signs in one
 * account kept in memory and answers a new session id; logout and exit answer; a payment is never paid:
 * the user leaves it (event 8) without paying. switchAccount() plays the player switching accounts in
 * the channel's own menu (called by tests and the example game, as the player would act).
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UCGameSdk {
    // event ids the receivers subscribe to
    private static final int INIT_SUCCEEDED = 1;
    private static final int INIT_FAILED = 2;
    private static final int LOGIN_SUCCEEDED = 4;
    private static final int LOGIN_FAILED = 5;
    private static final int PAY_USER_EXIT = 8;
    private static final int LOGOUT_SUCCEEDED = 13;
    private static final int LOGOUT_FAILED = 14;
    private static final int EXIT_CONFIRMED = 15;
    private static final int ACCOUNT_SWITCH_REQUEST = 23;

    private static final UCGameSdk INSTANCE = new UCGameSdk();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private boolean initialized;
    private String accountId;
    private String sid;

    public static UCGameSdk defaultSdk() {
        return INSTANCE;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        synchronized (receivers) {
            if (receiver != null && !receivers.contains(receiver)) {
                receivers.add(receiver);
            }
        }
    }

    /** params: "gameParams" -> ParamInfo with the game id the channel gave the game. */
    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        requireActivity(activity);
        Object info = params == null ? null : params.get("gameParams");
        if (info instanceof ParamInfo && ((ParamInfo) info).getGameId() > 0) {
            initialized = true;
            send(INIT_SUCCEEDED);
        } else {
            send(INIT_FAILED, "gameParams with a game id are missing");
        }
    }

    /** Answers event 4 with a new session id for the account, or event 5 before init. */
    public void login(Activity activity, SDKParams params) throws AliLackActivityException {
        requireActivity(activity);
        if (!initialized) {
            send(LOGIN_FAILED, "sdk not initialized");
            return;
        }
        if (accountId == null) {
            accountId = UUID.randomUUID().toString().replace("-", "");
        }
        sid = UUID.randomUUID().toString();
        send(LOGIN_SUCCEEDED, sid);
    }

    /** Answers event 13 when an account was signed in, 14 otherwise. */
    public void logout(Activity activity, SDKParams params) throws AliLackActivityException {
        requireActivity(activity);
        if (sid == null) {
            send(LOGOUT_FAILED);
            return;
        }
        sid = null;
        send(LOGOUT_SUCCEEDED);
    }

    /**
     * The player picks another account in the channel's menu: the channel asks the game to log the
     * current one out (event 23), then signs the other one in by itself (event 4, a new session id).
     */
    public void switchAccount() {
        if (!initialized || sid == null) {
            return;
        }
        accountId = UUID.randomUUID().toString().replace("-", "");
        sid = UUID.randomUUID().toString();
        send(ACCOUNT_SWITCH_REQUEST, "switch account");
        send(LOGIN_SUCCEEDED, sid);
    }

    /** The player confirms leaving the game: event 15. */
    public void exit(Activity activity, SDKParams params) throws AliLackActivityException {
        requireActivity(activity);
        send(EXIT_CONFIRMED, "exit");
    }

    /**
     * Nothing can be paid here: the player leaves the payment, event 8 with the order (its amount from
     * params "amount"), and no order-created event (7) is sent.
     */
    public void pay(Activity activity, SDKParams params) throws AliLackActivityException {
        requireActivity(activity);
        Object amount = params == null ? null : params.get("amount");
        float orderAmount = 0f;
        if (amount instanceof Number) {
            orderAmount = ((Number) amount).floatValue();
        } else if (amount != null) {
            try {
                orderAmount = Float.parseFloat(amount.toString());
            } catch (NumberFormatException ignored) {
                // not a number: the order shows 0
            }
        }
        send(PAY_USER_EXIT, new OrderInfo(UUID.randomUUID().toString().replace("-", ""), orderAmount, 0, ""));
    }

    private static void requireActivity(Activity activity) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException("activity is null");
        }
    }

    private void send(final int event, final Object... args) {
        mainHandler.post(() -> {
            List<SDKEventReceiver> targets;
            synchronized (receivers) {
                targets = new ArrayList<>(receivers);
            }
            for (SDKEventReceiver receiver : targets) {
                deliver(receiver, event, args);
            }
        });
    }

    private static void deliver(SDKEventReceiver receiver, int event, Object[] args) {
        for (Class<?> c = receiver.getClass(); c != null && c != SDKEventReceiver.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                Object[] callArgs = new Object[method.getParameterCount()];
                System.arraycopy(args, 0, callArgs, 0, Math.min(args.length, callArgs.length));
                try {
                    method.setAccessible(true);
                    method.invoke(receiver, callArgs);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
