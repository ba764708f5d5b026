/*
 * Wraps one TTAccountService and exposes it through the ITTAccountService interface, putting the
 * same two steps in front of every call. Each method first packs its arguments into an Object
 * array, boxing ints as Integer and booleans as a Byte of 1 or 0. It passes that array, this
 * instance and the shared static changeQuickRedirect to PatchProxy.proxy. A non-null result ends
 * the call at once, and methods that return a value hand back its payload. Otherwise the method
 * reports a module tag, the interface name, the implementation class name, its own name, its
 * parameter type names and its return type name to the delegate's moduleApiMonitor, then forwards
 * the original arguments to the delegate.
 */
package com.bytedance.ttgame.sdk.module.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.channelapi.pojo.SwitchInfo;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.account.toutiao.account.api.ILoginStatusListener;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.internal.BindInfo;
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService;
import com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Every interface method follows the order check, report, forward. A new ITTAccountService method
 * needs the same shape here, with its own PatchProxy string constant and hand-written type name
 * strings. The compiler does not check those literals against the real signature, so a renamed
 * method or a changed parameter type must be edited in the strings by hand.
 */
public class Proxy__TTAccountService implements ITTAccountService {
    /**
     * Being static and public, one value is shared by all instances and can be assigned from
     * outside. It starts as null, and this class only passes it into each PatchProxy.proxy call
     * without reading it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The delegate is created when the wrapper is built, so each wrapper owns a separate
     * TTAccountService. Its moduleApiMonitor field is read directly on every call that is not
     * redirected, so that field must be non-null by the time any method here runs.
     */
    private TTAccountService proxy = new TTAccountService();

    /**
     * Returns the raw delegate typed as the interface. Calls made through it skip both the
     * PatchProxy check and the monitor report that every method below adds.
     */
    public ITTAccountService getProxy() {
        return this.proxy;
    }

    /**
     * Packs the four arguments in declaration order into the array given to PatchProxy. If that
     * call yields any non-null result the method just returns, so neither the monitor nor the
     * delegate sees this login, and this wrapper leaves the IAccountCallback untouched.
     */
    @Override
    public void accountCodeLogin(final Activity activity, final String account, final String password, final IAccountCallback iAccountCallback) {
        // PatchProxy gets this as the current instance along with the static redirect and the
        // constant false flag. Only a null return lets the normal path run.
        if (PatchProxy.proxy(new Object[]{activity, account, password, iAccountCallback}, this, changeQuickRedirect, false, "033a2c0ccb012e98618d86f3dcb4df07") != null) {
            return;
        }
        // The parameter types go to the monitor as fully qualified name strings, in the same order
        // as the arguments. The callback here is IAccountCallback from rocketapi, not the
        // framework ICallback that most other methods take.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "accountCodeLogin", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.accountCodeLogin(activity, account, password, iAccountCallback);
    }

    /**
     * The int type is boxed with new Integer because the array holds only objects. A type of 3,
     * for example, travels as Integer 3, while the monitor is told the parameter type is the
     * primitive name int.
     */
    @Override
    public void accountLoginWithUserType(final Activity activity, final int type, final String account, final String password, final ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(type), account, password, iCallback}, this, changeQuickRedirect, false, "cfe027da40a369777840132ba801dd28") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "accountLoginWithUserType", new String[]{"android.app.Activity", "int", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.accountLoginWithUserType(activity, type, account, password, iCallback);
    }

    /**
     * Takes only a Context and has no callback. On the redirected path, nothing in this wrapper
     * reports completion to the caller. On the normal path, the same Context reaches the
     * delegate's afterLogout after the monitor call.
     */
    @Override
    public void afterLogout(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "36c73a243254a1592c1189fb044084ad") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "afterLogout", new String[]{"android.content.Context"}, "void");
        proxy.afterLogout(context);
    }

    /**
     * authInfo is a plain String here, while forceRebindWithoutUI below takes a BindInfo under the
     * same name. The descriptor lists java.lang.String to match, so keep the two apart when
     * editing either method.
     */
    @Override
    public void authBindWithoutUI(Activity activity, int type, String authInfo, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(type), authInfo, callback}, this, changeQuickRedirect, false, "55dd937e4627591b45d21316af5e54ac") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "authBindWithoutUI", new String[]{"android.app.Activity", "int", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.authBindWithoutUI(activity, type, authInfo, callback);
    }

    /**
     * Single-argument wrapper. The Object array has one slot holding the callback, the descriptor
     * array has one entry naming ICallback, and the return type string void matches the Java
     * signature.
     */
    @Override
    public void autoLoginWithPoorNetwork(ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{iCallback}, this, changeQuickRedirect, false, "9bfdfae9228c38ade18d5a5b4e9e2997") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "autoLoginWithPoorNetwork", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.autoLoginWithPoorNetwork(iCallback);
    }

    /**
     * Same parameter list as autoLoginWithPoorNetwork above, but it passes its own PatchProxy
     * string constant and its own method name to the monitor. Copying either literal from the
     * neighbour while editing would make the monitor report the wrong method.
     */
    @Override
    public void autoLoginWithoutUI(ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{iCallback}, this, changeQuickRedirect, false, "51877d960d0f96f16b45a3e1e20ad825") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "autoLoginWithoutUI", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.autoLoginWithoutUI(iCallback);
    }

    /**
     * code and callback reach the delegate in the order they arrive. The wrapper does not check
     * the code string, so an empty or null code is forwarded as is.
     */
    @Override
    public void changeSuccessionCode(final Activity activity, final String code, final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, code, callback}, this, changeQuickRedirect, false, "b5f229b1e8bd2d4191a23f52a6bce84c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "changeSuccessionCode", new String[]{"android.app.Activity", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.changeSuccessionCode(activity, code, callback);
    }

    /**
     * Although named like a check, this returns nothing. Any answer reaches the caller only
     * through the ICallback forwarded to the delegate.
     */
    @Override
    public void checkRealNameResult(ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{iCallback}, this, changeQuickRedirect, false, "1d5ca8d1a457bc6cce5b0d9a3ab89c06") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "checkRealNameResult", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.checkRealNameResult(iCallback);
    }

    /**
     * With no parameters, both PatchProxy and the monitor get zero-length arrays, new Object[0]
     * and new String[0], rather than null. This keeps the same call shape as the methods that take
     * arguments.
     */
    @Override
    public void clearLocalAccount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c3a355d9e50d4f607b9f7288f68d6db4") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "clearLocalAccount", new String[0], "void");
        proxy.clearLocalAccount();
    }

    /**
     * Forwards the Activity and callback unchanged. The V4 suffix is part of the reported method
     * name string and has to match the interface method exactly for the monitor record to name the
     * right entry.
     */
    @Override
    public void cloudGameLoginV4(final Activity activity, final ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, iCallback}, this, changeQuickRedirect, false, "a8cea0858d23fe92f5a6b0b8fe8e9d3f") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "cloudGameLoginV4", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.cloudGameLoginV4(activity, iCallback);
    }

    /**
     * loginType is boxed as an Integer for PatchProxy but reported to the monitor under the
     * primitive name int. The descriptor therefore describes the declared signature, not the boxed
     * value.
     */
    @Override
    public void connectAccount(Activity act, int loginType, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{act, new Integer(loginType), callback}, this, changeQuickRedirect, false, "46f205b117583d2881c8e52efea18116") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "connectAccount", new String[]{"android.app.Activity", "int", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.connectAccount(act, loginType, callback);
    }

    /**
     * Takes no Activity or Context, so the descriptor starts with java.lang.String. The three
     * arguments are forwarded in account, password, callback order.
     */
    @Override
    public void createAccountCode(final String account, final String password, final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{account, password, callback}, this, changeQuickRedirect, false, "e763822b4c43b3423f48fd7d2f5e30f3") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "createAccountCode", new String[]{"java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.createAccountCode(account, password, callback);
    }

    /**
     * The password sits in the PatchProxy argument array next to the callback, so whatever
     * receives that array sees the value. The monitor call, by contrast, gets only type names,
     * never argument values.
     */
    @Override
    public void createSuccessionCode(final String password, final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{password, callback}, this, changeQuickRedirect, false, "d3712fcbc9faf67ba2cbaf58afc83a08") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "createSuccessionCode", new String[]{"java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.createSuccessionCode(password, callback);
    }

    /**
     * Same Activity-plus-callback shape as loginVistor further down, but reported and forwarded
     * under the name createVisitor.
     */
    @Override
    public void createVisitor(Activity act, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{act, callback}, this, changeQuickRedirect, false, "c28f10e7bc5b3b2df2a5f783de7a25c2") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "createVisitor", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.createVisitor(act, callback);
    }

    /**
     * The UserInfoData entry is passed by reference to both PatchProxy and the delegate. This
     * wrapper neither copies nor inspects it, so a null entry is forwarded unchanged.
     */
    @Override
    public void deleteHistoryAccount(UserInfoData userInfoData, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{userInfoData, callback}, this, changeQuickRedirect, false, "299be917c50f458ca865ec65d0476222") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "deleteHistoryAccount", new String[]{"com.bytedance.ttgame.module.database.api.UserInfoData", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.deleteHistoryAccount(userInfoData, callback);
    }

    /**
     * Takes a Context rather than an Activity, plus a BindInfo argument named authInfo. The
     * descriptor names BindInfo by its rocketapi.account.internal class name, which must change
     * with the parameter type.
     */
    @Override
    public void forceRebindWithoutUI(Context context, BindInfo authInfo, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{context, authInfo, callback}, this, changeQuickRedirect, false, "d508aa1c3c58671a4084ebb5625313d1") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "forceRebindWithoutUI", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.account.internal.BindInfo", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.forceRebindWithoutUI(context, authInfo, callback);
    }

    /**
     * Callback-only lookup with no return value, so the account info can reach the caller only
     * through the forwarded callback. On the redirected path, this wrapper supplies nothing to
     * that callback.
     */
    @Override
    public void getAccountInfo(final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "31501747135c008dcf8325bd8182199d") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getAccountInfo", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getAccountInfo(callback);
    }

    /**
     * emailType is the only primitive and sits third, so its boxed Integer is at index 2 of the
     * Object array. For an emailType of 1 the array is activity, mEmail, Integer 1, callback.
     */
    @Override
    public void getEmailCode(final Activity activity, final String mEmail, final int emailType, final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, mEmail, new Integer(emailType), callback}, this, changeQuickRedirect, false, "ecb37fc771ce09ef27f8e9600c52a251") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getEmailCode", new String[]{"android.app.Activity", "java.lang.String", "int", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getEmailCode(activity, mEmail, emailType, callback);
    }

    /**
     * platformId is boxed into the second slot of the argument array. There is no range check, so
     * any int, including zero or a negative value, is forwarded.
     */
    @Override
    public void getExtraThirdInfo(final Activity activity, final int platformId, final ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(platformId), iCallback}, this, changeQuickRedirect, false, "f856aedd6f186f7d6e341baf36528e29") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getExtraThirdInfo", new String[]{"android.app.Activity", "int", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getExtraThirdInfo(activity, platformId, iCallback);
    }

    /**
     * Forwards only the callback. The list of past accounts never passes through this method's
     * return value, because the method returns void.
     */
    @Override
    public void getHistoryAccounts(ICallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "a5e782d79a00ead455ea4b5f638d4ff7") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getHistoryAccounts", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getHistoryAccounts(callback);
    }

    /**
     * switchToken is the first argument and is forwarded unchanged. As with the other String
     * parameters, null or empty values are not filtered here.
     */
    @Override
    public void getLatestUserInfoForCloudGame(String switchToken, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{switchToken, callback}, this, changeQuickRedirect, false, "f3377a4e9c50a0d962ebfdd7c6121bc8") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getLatestUserInfoForCloudGame", new String[]{"java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getLatestUserInfoForCloudGame(switchToken, callback);
    }

    /**
     * Same layout as getEmailCode: phoneType is boxed at index 2 of the argument array and
     * reported as int in the descriptor.
     */
    @Override
    public void getSMSCode(final Activity activity, final String mPhone, final int phoneType, final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, mPhone, new Integer(phoneType), callback}, this, changeQuickRedirect, false, "28211556ebde8436090324aa61289dd5") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getSMSCode", new String[]{"android.app.Activity", "java.lang.String", "int", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getSMSCode(activity, mPhone, phoneType, callback);
    }

    /**
     * First method with a result. The PatchProxyResult is kept in a local so that, when it is
     * non-null, its result payload can be cast to TTUserInfo and returned. A null payload comes
     * back as null, while a payload of another type makes the cast throw ClassCastException.
     */
    @Override
    public TTUserInfo getUserInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "cdd54b7903eb394c5cb44e1214901653");
        if (result != null) {
            return (TTUserInfo) result.result;
        }
        // The final descriptor string here is the TTUserInfo class name rather than void, matching
        // the declared return type.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getUserInfo", new String[0], "com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo");
        // this.proxy and proxy name the same field. The delegate's return value is handed back as
        // is.
        return this.proxy.getUserInfo();
    }

    /**
     * Same result handling as getUserInfo, but the payload is cast to UserInfoData and the return
     * type string names the database api class.
     */
    @Override
    public UserInfoData getUserInfoData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "9b3c9bcd1d88e48cd0173436482a1b30");
        if (result != null) {
            return (UserInfoData) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getUserInfoData", new String[0], "com.bytedance.ttgame.module.database.api.UserInfoData");
        return this.proxy.getUserInfoData();
    }

    /**
     * Passes the TTAccountConfig by reference. Because the redirect check runs first, a non-null
     * PatchProxy result means the delegate's init is not called for this config.
     */
    @Override
    public void init(final TTAccountConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, "c8ea7620cffbdc5c47d31cc2d48eeeb3") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "init", new String[]{"com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig"}, "void");
        proxy.init(config);
    }

    /**
     * Takes only an Activity and has no callback or result. The monitor is told that the single
     * parameter type is android.app.Activity before the delegate runs.
     */
    @Override
    public void initOnHomeActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "b696695a382a325c23a7d7610500cf6b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "initOnHomeActivity", new String[]{"android.app.Activity"}, "void");
        proxy.initOnHomeActivity(activity);
    }

    /**
     * registerType comes first, so its boxed Integer is index 0 of the array. For a registerType
     * of 2, the array begins with Integer 2, followed by account and callback.
     */
    @Override
    public void isAccountRegistered(final int registerType, final String account, final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(registerType), account, callback}, this, changeQuickRedirect, false, "b1b1cbbeab64c197ea0dcc87254fe30f") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isAccountRegistered", new String[]{"int", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.isAccountRegistered(registerType, account, callback);
    }

    /**
     * Boolean result. The payload is cast to Boolean and auto-unboxed to the primitive, so a
     * non-null PatchProxyResult must carry a non-null Boolean or unboxing throws
     * NullPointerException.
     */
    @Override
    public boolean isAutoLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "369e0b482c9dc2bc416caffa1006cbfc");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isAutoLogin", new String[0], "boolean");
        // On the normal path the delegate's primitive boolean is returned directly, with no
        // boxing.
        return this.proxy.isAutoLogin();
    }

    /**
     * Same boolean pattern as isAutoLogin. A payload of Boolean.TRUE returns true without calling
     * either the monitor or the delegate.
     */
    @Override
    public boolean isFirstLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "2f08bbfd5eb523494600e74357ce1a0b");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isFirstLogin", new String[0], "boolean");
        return this.proxy.isFirstLogin();
    }

    /**
     * The descriptor reports return type boolean and an empty parameter array. Nothing is cached,
     * so every call goes through the redirect check and the monitor again.
     */
    @Override
    public boolean isLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "bcc9cc7b6b7947f322480c631e7af28f");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isLogin", new String[0], "boolean");
        return this.proxy.isLogin();
    }

    /**
     * Unlike the other boolean queries, this one takes an Activity, which goes into the argument
     * array and is forwarded. The answer still comes from the PatchProxyResult payload when that
     * is non-null, and from the delegate otherwise.
     */
    @Override
    public boolean isTiktokInstalledAndSupportAuthorization(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "c514bbf7c69daf5a6f41e573623e219b");
        if (result != null) {
            return (Boolean) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isTiktokInstalledAndSupportAuthorization", new String[]{"android.app.Activity"}, "boolean");
        return this.proxy.isTiktokInstalledAndSupportAuthorization(activity);
    }

    /**
     * Despite the is prefix, this returns void, and the descriptor says so. The verification
     * outcome can only come back through the callback.
     */
    @Override
    public void isVerify(ICallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "c06ed278f932dd230b39fda87b8ccbb3") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isVerify", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.isVerify(callback);
    }

    /**
     * Callback-only. The wrapper keeps no record of which account was used last; it only reports
     * and forwards.
     */
    @Override
    public void lastAccountLogin(ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{iCallback}, this, changeQuickRedirect, false, "aa91c8956c5a0628d5fa8ec8f3221e9b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "lastAccountLogin", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.lastAccountLogin(iCallback);
    }

    /**
     * TTSuccessionCodeInfo is forwarded by reference. Its descriptor string spells out the full
     * account api package path, which must change if the class moves.
     */
    @Override
    public void loginNoUIWithSuccessionCode(Activity activity, TTSuccessionCodeInfo codeInfo, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, codeInfo, callback}, this, changeQuickRedirect, false, "51efeb71f79368c083356b77b0b2a264") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginNoUIWithSuccessionCode", new String[]{"android.app.Activity", "com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginNoUIWithSuccessionCode(activity, codeInfo, callback);
    }

    /**
     * phone and code are both Strings forwarded in that order. Swapping them at the delegate call
     * would still compile, so the order has to be checked by eye.
     */
    @Override
    public void loginPhoneWithCode(final Activity activity, final String phone, final String code, final ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, phone, code, iCallback}, this, changeQuickRedirect, false, "7cd7be0eecab4fb1d6f2fed49e38b8fb") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginPhoneWithCode", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginPhoneWithCode(activity, phone, code, iCallback);
    }

    /**
     * Same four-type descriptor as loginPhoneWithCode, ending in ICallback. Only the reported
     * method name string tells the two apart in the monitor.
     */
    @Override
    public void loginPhoneWithPassword(final Activity activity, final String phone, final String password, final ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, phone, password, iCallback}, this, changeQuickRedirect, false, "13269de11561560d7bd599b9ac4115a9") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginPhoneWithPassword", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginPhoneWithPassword(activity, phone, password, iCallback);
    }

    /**
     * The reported name string loginVistor has to stay identical to the Java method name for the
     * monitor record to match the method.
     */
    @Override
    public void loginVistor(Activity act, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{act, callback}, this, changeQuickRedirect, false, "dc6695c507ffd67ef374ee38e31be17f") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginVistor", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginVistor(act, callback);
    }

    /**
     * bindType is boxed for PatchProxy but reaches the delegate as the primitive int, so the
     * boxing affects only the argument array.
     */
    @Override
    public void loginWithAuthCode(final Activity activity, final int bindType, final String code, final ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(bindType), code, iCallback}, this, changeQuickRedirect, false, "d28d267e0f8d53e18e0770db96bf247d") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginWithAuthCode", new String[]{"android.app.Activity", "int", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginWithAuthCode(activity, bindType, code, iCallback);
    }

    /**
     * The boolean flag is encoded as a Byte, not boxed as a Boolean: 1 for true and 0 for false.
     * So a true flag puts Byte 1 at index 1, while the delegate still receives the original
     * boolean.
     */
    @Override
    public void loginWithCloudGameAwemeToken(Activity activity, boolean flag, String token, String extra, ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, new Byte(flag ? (byte) 1 : (byte) 0), token, extra, iCallback}, this, changeQuickRedirect, false, "630d543c53750ec99829b25b31c025d2") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginWithCloudGameAwemeToken", new String[]{"android.app.Activity", "boolean", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginWithCloudGameAwemeToken(activity, flag, token, extra, iCallback);
    }

    /**
     * Three-argument form with a single token string and no flag or extra, unlike the token login
     * above. Nothing is converted; all three values go through as given.
     */
    @Override
    public void loginWithCloudGameMobileToken(final Activity activity, final String cloudGameToken, final ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, cloudGameToken, iCallback}, this, changeQuickRedirect, false, "58d2486973995aa874a306201a00b743") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginWithCloudGameMobileToken", new String[]{"android.app.Activity", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginWithCloudGameMobileToken(activity, cloudGameToken, iCallback);
    }

    /**
     * tokenType is boxed at index 1 and the token string follows at index 2. Both reach the
     * delegate unchanged and in the same order.
     */
    @Override
    public void loginWithToken(Activity activity, int tokenType, String token, ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(tokenType), token, iCallback}, this, changeQuickRedirect, false, "f133f39b7be0df24a32ece68b58c246a") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginWithToken", new String[]{"android.app.Activity", "int", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginWithToken(activity, tokenType, token, iCallback);
    }

    /**
     * The wrapper forwards loginType without reading it, so any int value reaches the delegate.
     */
    @Override
    public void loginWithoutUI(Activity activity, int loginType, ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(loginType), iCallback}, this, changeQuickRedirect, false, "24a17123394064475e11e7a821b312ea") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginWithoutUI", new String[]{"android.app.Activity", "int", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginWithoutUI(activity, loginType, iCallback);
    }

    /**
     * Callback-only. The wrapper itself changes no state; it reports to the monitor and forwards.
     */
    @Override
    public void logoutAndSetTokenExpired(ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{iCallback}, this, changeQuickRedirect, false, "42c3954ff03b5d04e8a4865d1be36af8") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "logoutAndSetTokenExpired", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.logoutAndSetTokenExpired(iCallback);
    }

    /**
     * Takes no Activity and answers through IAccountCallback rather than ICallback, like
     * accountCodeLogin. The old and new passwords are both Strings, so their order must be kept by
     * hand.
     */
    @Override
    public void modifyAccountCode(final String oldPassword, final String newPassword, final IAccountCallback iAccountCallback) {
        if (PatchProxy.proxy(new Object[]{oldPassword, newPassword, iAccountCallback}, this, changeQuickRedirect, false, "35e3a1d06cfb1a9edd1f14ff9210e446") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "modifyAccountCode", new String[]{"java.lang.String", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.modifyAccountCode(oldPassword, newPassword, iAccountCallback);
    }

    /**
     * Activity-based variant that answers through an ICallback. Both passwords sit in the
     * PatchProxy argument array, at indices 1 and 2.
     */
    @Override
    public void modifyAccountPassword(final Activity activity, final String oldPassword, final String newPassword, final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, oldPassword, newPassword, callback}, this, changeQuickRedirect, false, "90f4c0be430f9a7cf66a9b15128e6918") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "modifyAccountPassword", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.modifyAccountPassword(activity, oldPassword, newPassword, callback);
    }

    /**
     * Five parameters, with userType boxed first. For userType 1 the array is Integer 1, userName,
     * oldPassword, newPassword, callback, and the descriptor lists int followed by three
     * java.lang.String entries.
     */
    @Override
    public void modifyPasswordWithUserType(final int userType, final String userName, final String oldPassword, final String newPassword, final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(userType), userName, oldPassword, newPassword, callback}, this, changeQuickRedirect, false, "48f7d5d10c4aaba9cd71334ffad0101b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "modifyPasswordWithUserType", new String[]{"int", "java.lang.String", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.modifyPasswordWithUserType(userType, userName, oldPassword, newPassword, callback);
    }

    /**
     * Both ints are boxed: requestCode at index 0 and resultCode at index 1. For requestCode 100
     * and resultCode -1 the array starts Integer 100, Integer -1, and a null Intent is forwarded
     * as null.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "d01d80fa526fa80bfc1c443a2200a9c8") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "onActivityResult", new String[]{"int", "int", "android.content.Intent"}, "void");
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The wrapper shows no UI of its own; it only reports to the monitor and forwards the Activity
     * and callback.
     */
    @Override
    public void openBindMobilePanel(final Activity activity, final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "aa803e24afeeece6597300548c6f1c05") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openBindMobilePanel", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.openBindMobilePanel(activity, callback);
    }

    /**
     * On the redirected path the Activity still goes to PatchProxy inside the array, but the
     * delegate is skipped, so its openLoginPanel does not run for that call.
     */
    @Override
    public void openLoginPanel(final Activity activity, final ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, iCallback}, this, changeQuickRedirect, false, "64776a01d4b2bb78c35ec9fa8afe67ad") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openLoginPanel", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.openLoginPanel(activity, iCallback);
    }

    /**
     * Takes a Context rather than an Activity, and the descriptor says android.content.Context.
     * The wrapper does not narrow the argument, so any Context subtype is forwarded.
     */
    @Override
    public void openSwitchAccountPanel(Context context, ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{context, iCallback}, this, changeQuickRedirect, false, "bd08e60f19cdf3626a87bf08f878fe4d") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openSwitchAccountPanel", new String[]{"android.content.Context", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.openSwitchAccountPanel(context, iCallback);
    }

    /**
     * Int result. The payload is cast to Integer and unboxed, so a non-null PatchProxyResult must
     * carry a non-null Integer. On the normal path the delegate's int is returned as is, and the
     * return type string sent to the monitor is int.
     */
    @Override
    public int openUserCenter(Context context, ICallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false, "6edcc13802a9c8934a46034413cf7210");
        if (result != null) {
            return (Integer) result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openUserCenter", new String[]{"android.content.Context", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "int");
        return this.proxy.openUserCenter(context, callback);
    }

    /**
     * Same parameters as openUserCenter, but this returns void, so the redirected path has no int
     * to unbox and simply returns early.
     */
    @Override
    public void openUserCenterWithOperateType(Context context, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false, "15e4c4657f4c35d141fed96d2d01142b") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openUserCenterWithOperateType", new String[]{"android.content.Context", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.openUserCenterWithOperateType(context, callback);
    }

    /**
     * Context plus callback, the same layout as openSwitchAccountPanel, with its own method name
     * string.
     */
    @Override
    public void openVisitorBindPanel(Context context, ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{context, iCallback}, this, changeQuickRedirect, false, "507ae15672a7bfaa341b617e224dc60c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openVisitorBindPanel", new String[]{"android.content.Context", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.openVisitorBindPanel(context, iCallback);
    }

    /**
     * Only an IAccountCallback is passed, so the descriptor names the rocketapi callback interface
     * rather than the framework ICallback.
     */
    @Override
    public void passCancelLogoff(IAccountCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "aa1bf227c7e8edd6a00a12008e3c43da") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "passCancelLogoff", new String[]{"com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.passCancelLogoff(callback);
    }

    /**
     * Same Activity, phone, code layout as loginPhoneWithCode, but it ends in IAccountCallback,
     * and the descriptor's last entry names that type.
     */
    @Override
    public void phoneLogin(final Activity activity, final String phone, final String code, final IAccountCallback iAccountCallback) {
        if (PatchProxy.proxy(new Object[]{activity, phone, code, iAccountCallback}, this, changeQuickRedirect, false, "9e7b11803e3387ebff50a1cc240d89fb") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "phoneLogin", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.phoneLogin(activity, phone, code, iAccountCallback);
    }

    /**
     * Callback-only query, forwarded after the monitor call. This wrapper neither stores nor
     * returns any bind information.
     */
    @Override
    public void queryBindInfo(ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{iCallback}, this, changeQuickRedirect, false, "fb5a72356df14a567c71f12e7454c7cf") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "queryBindInfo", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.queryBindInfo(iCallback);
    }

    /**
     * This wrapper keeps no succession code between createSuccessionCode, changeSuccessionCode and
     * this query. Each call is forwarded on its own.
     */
    @Override
    public void querySuccessionCode(ICallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "1b78aef0c8a593db43d8af0d34c5b4eb") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "querySuccessionCode", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.querySuccessionCode(callback);
    }

    /**
     * Callback-only. It is reported under queryVisitorStatus and forwarded unchanged.
     */
    @Override
    public void queryVisitorStatus(ICallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "f94ee8a0813643eed5a9767780ef8335") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "queryVisitorStatus", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.queryVisitorStatus(callback);
    }

    /**
     * Largest parameter list here: six values, with type boxed at index 1. The descriptor holds
     * six names, three of them java.lang.String, for account, password and code in that order.
     */
    @Override
    public void registerAccountWithUserType(final Activity activity, final int type, final String account, final String password, final String code, final ICallback iCallback) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(type), account, password, code, iCallback}, this, changeQuickRedirect, false, "7f9a4da71cb56200539af39620b9a4c8") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "registerAccountWithUserType", new String[]{"android.app.Activity", "int", "java.lang.String", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.registerAccountWithUserType(activity, type, account, password, code, iCallback);
    }

    /**
     * The listener object is forwarded by reference, and the wrapper keeps no reference of its
     * own. Registering the same listener twice therefore forwards it twice.
     */
    @Override
    public void registerLoginCallback(ILoginStatusListener loginStatusListener) {
        if (PatchProxy.proxy(new Object[]{loginStatusListener}, this, changeQuickRedirect, false, "bba3fd9d8ab3bf78d071ad85bfdae971") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "registerLoginCallback", new String[]{"com.bytedance.ttgame.module.account.toutiao.account.api.ILoginStatusListener"}, "void");
        proxy.registerLoginCallback(loginStatusListener);
    }

    /**
     * Callback-only. It is reported under releaseGuest and then forwarded.
     */
    @Override
    public void releaseGuest(final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "906028a8684d51135db42f2ac604fcd2") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "releaseGuest", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.releaseGuest(callback);
    }

    /**
     * The qrCode string is forwarded as received; the wrapper neither parses nor validates it.
     */
    @Override
    public void scanQRCodeLogin(Context context, String qrCode, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{context, qrCode, callback}, this, changeQuickRedirect, false, "3b8ef5ae0cc4bf8e6c930553bf06cf2e") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "scanQRCodeLogin", new String[]{"android.content.Context", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.scanQRCodeLogin(context, qrCode, callback);
    }

    /**
     * As in the token login with a flag, the boolean is encoded as Byte 1 or 0 for PatchProxy. An
     * enabled value of false therefore appears as Byte 0 in the single-slot array, while the
     * delegate gets the plain boolean.
     */
    @Override
    public void setupFacebookAutoEnabled(final boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2955db624a427839e9033c97ec64fce3") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "setupFacebookAutoEnabled", new String[]{"boolean"}, "void");
        proxy.setupFacebookAutoEnabled(enabled);
    }

    /**
     * The UserInfoData here, named data, is the same database api type that deleteHistoryAccount
     * takes, and it is forwarded by reference.
     */
    @Override
    public void switchAccountWithoutUI(UserInfoData data, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{data, callback}, this, changeQuickRedirect, false, "737eedf8b60e12971be1f931918e8691") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "switchAccountWithoutUI", new String[]{"com.bytedance.ttgame.module.database.api.UserInfoData", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.switchAccountWithoutUI(data, callback);
    }

    /**
     * SwitchInfo comes from the channelapi pojo package and is forwarded as is. Its full class
     * name appears in the descriptor.
     */
    @Override
    public void switchLogin(Activity activity, SwitchInfo switchInfo, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, switchInfo, callback}, this, changeQuickRedirect, false, "3a07fe436159e2af2443e2175d624de8") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "switchLogin", new String[]{"android.app.Activity", "com.bytedance.ttgame.channelapi.pojo.SwitchInfo", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.switchLogin(activity, switchInfo, callback);
    }

    /**
     * phone and code are forwarded in that order, after the Activity. The descriptor has the same
     * four-type shape as the phone login methods.
     */
    @Override
    public void unBindPhoneWithoutUI(final Activity activity, final String phone, final String code, final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, phone, code, callback}, this, changeQuickRedirect, false, "200195f68a0c502b89bf45e7b1276461") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "unBindPhoneWithoutUI", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.unBindPhoneWithoutUI(activity, phone, code, callback);
    }

    /**
     * Context-based unbind, with bindType boxed at index 1. The descriptor lists
     * android.content.Context, int and ICallback.
     */
    @Override
    public void unBindWithoutUI(Context context, int bindType, ICallback callback) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(bindType), callback}, this, changeQuickRedirect, false, "e16b0a9793adaf7bbb0d2ac974ee0bc6") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "unBindWithoutUI", new String[]{"android.content.Context", "int", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.unBindWithoutUI(context, bindType, callback);
    }

    /**
     * email and code are both Strings, so the compiler would not catch a swap of their order at
     * the delegate call.
     */
    @Override
    public void unbindEmail(final Activity activity, final String email, final String code, final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, email, code, callback}, this, changeQuickRedirect, false, "29e8ebf4ebac2220b723d1e5064cf11d") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "unbindEmail", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.unbindEmail(activity, email, code, callback);
    }

    /**
     * Runs the same sequence as every method above: the PatchProxy check, then the monitor report,
     * then the delegate call. Moving the report ahead of the check would make the monitor record
     * calls that the redirect answered.
     */
    @Override
    public void visitorBindPhoneSuccess(final Activity activity, final ICallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "0d8ec8af872dbffaa6c8e8b17f77673c") != null) {
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "visitorBindPhoneSuccess", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.visitorBindPhoneSuccess(activity, callback);
    }
}
