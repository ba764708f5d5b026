/*
 * Puts a patch check and an entry record in front of every method of a BaseCnChannel, which it
 * creates and keeps for its whole life. Each wrapper builds an Object array of the call's
 * arguments and offers it to PatchProxy.proxy together with the shared static changeQuickRedirect.
 * A non-null PatchProxyResult ends the call there: void methods just return, and value methods
 * return the patch's result cast to the declared type. Only on null does the wrapper report the
 * call to the channel's moduleApiMonitor and then call the same channel method with the same
 * arguments. Apart from its two fields the class keeps no state, so it adds no required order
 * between calls.
 */
package com.bytedance.ttgame.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.main.internal.CoreDataModel;
import com.bytedance.ttgame.main.internal.log.IGLogUploadCallback;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.IRealVerifyListener;
import com.bytedance.ttgame.rocketapi.IRocketCnApi;
import com.bytedance.ttgame.rocketapi.account.CpUploadInfo;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAccountStatusChangeListener;
import com.bytedance.ttgame.rocketapi.account.IExitCallback;
import com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback;
import com.bytedance.ttgame.rocketapi.account.IQRCodeLoginCallback;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo;
import com.bytedance.ttgame.rocketapi.callback.DeepLinkUrlCallback;
import com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback;
import com.bytedance.ttgame.rocketapi.callback.IEmulatorCallback;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.NetStateCallback;
import com.bytedance.ttgame.rocketapi.callback.StateChangedCallback;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * Forwards every IRocketCnApi call to BaseCnChannel. Each call may first be
 * taken over by a hotfix patch; otherwise it is reported to the API monitor
 * before being delegated.
 */
public class Proxy__BaseCnChannel implements IRocketCnApi {
    /**
     * Every wrapper reads this field at the moment of the call and passes it as the third argument
     * to PatchProxy.proxy. It is public and static, so one assignment from outside changes patch
     * handling for all instances and all later calls together.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The single channel that receives every unpatched call. The constructor sets it and nothing
     * in this class reassigns it. Its moduleApiMonitor field is read directly by each wrapper, so
     * both the delegation target and the monitor come from this one object.
     */
    private BaseCnChannel proxy;

    /**
     * Each wrapper instance builds its own BaseCnChannel. Two Proxy__BaseCnChannel objects
     * therefore delegate to two distinct channel objects, and only changeQuickRedirect is common
     * to them.
     */
    public Proxy__BaseCnChannel() {
        proxy = new BaseCnChannel();
    }

    /**
     * Returns the wrapped channel typed as the interface, which compiles because BaseCnChannel is
     * an IRocketCnApi. Calls made straight on the returned object skip both the PatchProxy check
     * and the monitor entry that the wrappers below perform.
     */
    public IRocketCnApi getProxy() {
        return proxy;
    }

    @Override
    public boolean isVerify() {
        // Methods without parameters pass an empty Object array, so a patch sees zero arguments.
        // The fourth argument, false, is the same in every wrapper in this class, and the last
        // string is this method's own fixed value.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "902dbe88b0e15bcb6794c7f7ab30af60");
        if (result != null) {
            // The patch value is cast to Boolean and then auto-unboxed. A patch that answers this
            // method must therefore supply a non-null Boolean, because unboxing null throws
            // NullPointerException, and any other type throws ClassCastException.
            return (Boolean)result.result;
        }
        // Arguments to the monitor, in order: a module tag, the interface name, the implementing
        // class name, the method name, the declared parameter type names (an empty array here) and
        // the return type name. All of them are fixed strings written into the call.
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isVerify", new String[]{}, "boolean");
        // This line runs only when PatchProxy returned null, and the channel's boolean goes back
        // to the caller unchanged.
        return proxy.isVerify();
    }

    @Override
    public void realNameVerify(Activity activity, int resultType, IRealNameCallback iRealNameCallback) {
        // The int resultType is boxed as an Integer and kept at index 1, between the activity and
        // the callback, so the patch sees the arguments in declared order. Any non-null result
        // ends the call with no monitor entry and no delegation.
        if (PatchProxy.proxy(new Object[]{activity, new Integer(resultType), iRealNameCallback}, this, changeQuickRedirect, false, "353c19573097b3b559d4d773330fb0e7") != null) {
            return;
        }

        // The type list names resultType as "int" even though the patch array holds an Integer.
        // The descriptor therefore records declared parameter types, not the boxed contents of the
        // array.
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "realNameVerify", new String[]{"android.app.Activity", "int", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback"}, "void");
        proxy.realNameVerify(activity, resultType, iRealNameCallback);
    }

    @Override
    public void protocolAddress(Activity activity, ICallback iCallback) {
        // Void wrappers only test the PatchProxyResult against null and never read its result
        // field, so any value a patch stores there is dropped.
        if (PatchProxy.proxy(new Object[]{activity, iCallback}, this, changeQuickRedirect, false, "7c148b0e879057146b57be62d4b210e6") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "protocolAddress", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // When a patch answers, iCallback stays in the patch's argument array and is never handed
        // to the channel. Whether it is ever invoked then depends entirely on the patch.
        proxy.protocolAddress(activity, iCallback);
    }

    @Override
    public void privacyProtection(Activity activity, ICallback iCallback) {
        // This two-argument overload and the three-argument one below give the same method name to
        // the monitor. Only their parameter type arrays tell the two recorded entries apart.
        if (PatchProxy.proxy(new Object[]{activity, iCallback}, this, changeQuickRedirect, false, "5d9027494debd00ed7b55fb2bc85ed00") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "privacyProtection", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.privacyProtection(activity, iCallback);
    }

    @Override
    public void enableSubProcessTrim() {
        // There are no arguments to box. The patch sees an empty array and the monitor an empty
        // type list.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ca35f420f9edb28877b501dd2bd9a14e") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "enableSubProcessTrim", new String[]{}, "void");
        // The wrapper stores nothing, so whether the later isUnderTrimSubProcess call reflects
        // this one depends only on the wrapped channel.
        proxy.enableSubProcessTrim();
    }

    @Override
    public void privacyProtection(Activity activity, String extra, ICallback iCallback) {
        // Here extra sits between the activity and the callback in the patch array, in the monitor
        // type list and in the delegated call. All three must keep the same order if the signature
        // changes.
        if (PatchProxy.proxy(new Object[]{activity, extra, iCallback}, this, changeQuickRedirect, false, "bf248e70d789fc0e65e81f28df026977") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "privacyProtection", new String[]{"android.app.Activity", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.privacyProtection(activity, extra, iCallback);
    }

    @Override
    public void checkIsNeedChannelUpgrade(Activity activity, ICallback iCallback) {
        // Same shape as the other Activity-plus-ICallback wrappers. The patch array holds the two
        // references at indexes 0 and 1, in declared order.
        if (PatchProxy.proxy(new Object[]{activity, iCallback}, this, changeQuickRedirect, false, "233d8660ecc93e4d5545267bbf9678d2") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "checkIsNeedChannelUpgrade", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // The upgrade check runs only through the channel. A patched call returns at once without
        // touching the callback from this class.
        proxy.checkIsNeedChannelUpgrade(activity, iCallback);
    }

    @Override
    public void secondRealNameVerify(Activity activity, String realName, String idNumber, IRealNameCallback iRealNameCallback) {
        // realName and idNumber go into the patch array at indexes 1 and 2 and to the channel in
        // that same order. The wrapper checks neither string, so null or empty values pass through
        // as given.
        if (PatchProxy.proxy(new Object[]{activity, realName, idNumber, iRealNameCallback}, this, changeQuickRedirect, false, "6d27bdaf1ca9288864300b9014d81508") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "secondRealNameVerify", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback"}, "void");
        proxy.secondRealNameVerify(activity, realName, idNumber, iRealNameCallback);
    }

    @Override
    public void isVerifyV2(Activity activity, IRealVerifyListener iRealVerifyListener) {
        // Unlike isVerify, this variant returns nothing directly; its outcome is left to
        // iRealVerifyListener. If the patch answers, the listener reaches only the patch's
        // argument array.
        if (PatchProxy.proxy(new Object[]{activity, iRealVerifyListener}, this, changeQuickRedirect, false, "f4113c85ba505836bcc4852710d1b138") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isVerifyV2", new String[]{"android.app.Activity", "com.bytedance.ttgame.module.compliance.api.realname.pojo.IRealVerifyListener"}, "void");
        proxy.isVerifyV2(activity, iRealVerifyListener);
    }

    @Override
    public int openUserCenter(Activity activity, IAccountCallback iAccountCallback) {
        // The int result comes back from a patch as an Integer that is cast and unboxed. A null or
        // non-Integer result value would throw instead of returning.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, iAccountCallback}, this, changeQuickRedirect, false, "a577965d37839ef8eade6aca3cfd3e79");
        if (result != null) {
            return (Integer)result.result;
        }
        // The return type is recorded as "int" with a two-entry type list, which separates this
        // entry from the three-parameter openUserCenter below.
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "openUserCenter", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "int");
        return proxy.openUserCenter(activity, iAccountCallback);
    }

    @Override
    public void checkRealNameResult(Activity activity, ICallback iCallback) {
        // Another Activity-plus-ICallback pass-through. The monitor entry is written only when
        // PatchProxy returned null, so patched calls leave no monitor trace.
        if (PatchProxy.proxy(new Object[]{activity, iCallback}, this, changeQuickRedirect, false, "6e723871e2590fe6b1d1d920d1f3d445") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "checkRealNameResult", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.checkRealNameResult(activity, iCallback);
    }

    @Override
    public int openUserCenter(Activity activity, boolean enabled, IAccountCallback iAccountCallback) {
        // The boolean is boxed as a Byte, not a Boolean. For example, enabled = true puts (byte) 1
        // at index 1, and false puts (byte) 0. A patch reading this slot has to expect a Byte.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, new Byte(enabled ? (byte)1 : (byte)0), iAccountCallback}, this, changeQuickRedirect, false, "836912d2b144eb2750b627b8a0a1bbe7");
        if (result != null) {
            return (Integer)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "openUserCenter", new String[]{"android.app.Activity", "boolean", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "int");
        // This is the three-argument overload, so the channel gets the enabled flag as a plain
        // boolean, unchanged.
        return proxy.openUserCenter(activity, enabled, iAccountCallback);
    }

    @Override
    public void logoutAndSetTokenExpired(IAccountCallback iAccountCallback) {
        // Takes only a callback, so the patch array has a single element and the monitor type list
        // names a single type.
        if (PatchProxy.proxy(new Object[]{iAccountCallback}, this, changeQuickRedirect, false, "6a5c1373d3042e732272ec8b09c94f0f") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "logoutAndSetTokenExpired", new String[]{"com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.logoutAndSetTokenExpired(iAccountCallback);
    }

    @Override
    public void scanQRCodeLogin(Context context, String qrCode, IQRCodeLoginCallback iqrCodeLoginCallback) {
        // This wrapper accepts a Context instead of an Activity. It checks no argument, so qrCode,
        // null or empty included, goes as is both to the patch array and to the channel.
        if (PatchProxy.proxy(new Object[]{context, qrCode, iqrCodeLoginCallback}, this, changeQuickRedirect, false, "d8f21e6c9b6e48650193e576e5f1be45") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "scanQRCodeLogin", new String[]{"android.content.Context", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IQRCodeLoginCallback"}, "void");
        proxy.scanQRCodeLogin(context, qrCode, iqrCodeLoginCallback);
    }

    @Override
    public void getLatestUserInfo(Activity activity, ILoginInfoCallback iLoginInfoCallback) {
        // This is the callback form. The user info is not returned here; it can only arrive
        // through iLoginInfoCallback, and only from the channel or from a patch that answers.
        if (PatchProxy.proxy(new Object[]{activity, iLoginInfoCallback}, this, changeQuickRedirect, false, "3668683f960c770c2a62351bac48e5c8") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getLatestUserInfo", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback"}, "void");
        proxy.getLatestUserInfo(activity, iLoginInfoCallback);
    }

    @Override
    public LatestUserInfo getLatestUserInfoSync() {
        // This is the synchronous counterpart, returning an object instead of using a callback.
        // The cast to LatestUserInfo is a reference cast, so a patch may return null, which flows
        // straight to the caller, while a wrong type throws ClassCastException.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "54e1c5a0ffd850cda3689ed41a85dc78");
        if (result != null) {
            return (LatestUserInfo)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getLatestUserInfoSync", new String[]{}, "com.bytedance.ttgame.rocketapi.account.LatestUserInfo");
        return proxy.getLatestUserInfoSync();
    }

    @Override
    public Map getAllPermissionsStates(Context context) {
        // Raw Map in both the signature and the cast. A patch result of any Map type is accepted,
        // and no element types are checked here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "24e520286ebe69264391fe8e0ec1c301");
        if (result != null) {
            return (Map)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getAllPermissionsStates", new String[]{"android.content.Context"}, "java.util.Map");
        return proxy.getAllPermissionsStates(context);
    }

    @Override
    public void changePermissionState(Context context, Integer permissionType, boolean granted) {
        // permissionType is already an Integer object, so it enters the patch array by reference
        // and may be null. granted is boxed as a Byte: false becomes (byte) 0 at index 2.
        if (PatchProxy.proxy(new Object[]{context, permissionType, new Byte(granted ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "ace603894fd6f3ad15c757f126a78d5e") != null) {
            return;
        }

        // The descriptor lists "java.lang.Integer" for permissionType but "boolean" for granted,
        // which matches the declared parameter types exactly.
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "changePermissionState", new String[]{"android.content.Context", "java.lang.Integer", "boolean"}, "void");
        proxy.changePermissionState(context, permissionType, granted);
    }

    @Override
    public void registerChannelGeneralCallback(ICallback iCallback) {
        // Forwards registration only. The wrapper keeps no reference to iCallback, so any later
        // delivery through the general channel callback relies on the wrapped channel alone.
        if (PatchProxy.proxy(new Object[]{iCallback}, this, changeQuickRedirect, false, "8a1e7969536702406c4cf21e764de305") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "registerChannelGeneralCallback", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.registerChannelGeneralCallback(iCallback);
    }

    @Override
    public void channelGeneralAction(JSONObject jsonObject) {
        // The JSONObject is passed by reference, so neither the patch nor the channel receives a
        // copy made here, and the monitor records only the type name, not the contents.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, "60ed2d9abd5a6e02e9a7bca1b35b96ae") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "channelGeneralAction", new String[]{"org.json.JSONObject"}, "void");
        proxy.channelGeneralAction(jsonObject);
    }

    @Override
    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        // Takes the same four parameter types as sdkMonitorEvent further down. Only the method
        // name in the monitor descriptor tells the two recorded entries apart.
        if (PatchProxy.proxy(new Object[]{serviceName, category, metric, extra}, this, changeQuickRedirect, false, "ba420a8abfbb8ca239a2577781d6ebac") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "monitorEvent", new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"}, "void");
        // The three JSONObjects reach the channel in the same order: category, then metric, then
        // extra.
        proxy.monitorEvent(serviceName, category, metric, extra);
    }

    @Override
    public void onRestart(Activity activity) {
        // Lifecycle pass-through. Each unpatched call writes one monitor entry, so calling it on
        // every restart produces one entry per call.
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "9df8e126aa60bca923e488e02905faf9") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "onRestart", new String[]{"android.app.Activity"}, "void");
        proxy.onRestart(activity);
    }

    @Override
    public void onLaunchEvent(Activity activity) {
        // Same single-Activity pattern as onRestart. Only the fixed string for PatchProxy and the
        // method name in the descriptor differ.
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "66c16ddb1986c70bbedabcec59c92d59") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "onLaunchEvent", new String[]{"android.app.Activity"}, "void");
        proxy.onLaunchEvent(activity);
    }

    @Override
    public void onAccountStatusChangedListener(Activity activity, IAccountStatusChangeListener iAccountStatusChangeListener) {
        // The listener is handed over, not kept: this class holds no list of listeners, so
        // removing or replacing them is up to the channel.
        if (PatchProxy.proxy(new Object[]{activity, iAccountStatusChangeListener}, this, changeQuickRedirect, false, "4a8d176a236acc5658c3eb2f9fe7f167") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "onAccountStatusChangedListener", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountStatusChangeListener"}, "void");
        proxy.onAccountStatusChangedListener(activity, iAccountStatusChangeListener);
    }

    @Override
    public void releaseGuest(ICallback iCallback) {
        // A single ICallback goes into a one-element patch array. If a patch answers, the channel
        // never sees the request.
        if (PatchProxy.proxy(new Object[]{iCallback}, this, changeQuickRedirect, false, "61af2c710047d010e489291d739aef2b") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "releaseGuest", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.releaseGuest(iCallback);
    }

    @Override
    public void login(Activity activity, IAccountCallback iAccountCallback) {
        // Base login entry. The patch array holds the activity at index 0 and the callback at
        // index 1.
        if (PatchProxy.proxy(new Object[]{activity, iAccountCallback}, this, changeQuickRedirect, false, "2f3a0d093be203afe817d9d61b3681ce") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "login", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        // The account result reaches the caller only through iAccountCallback. A patched call
        // means this class never calls the channel's login.
        proxy.login(activity, iAccountCallback);
    }

    @Override
    public void loginVistor(Activity activity, IAccountCallback iAccountCallback) {
        // The method name is used as spelled, both in the override and in the monitor descriptor
        // string. Renaming either one would change what the monitor records or break the override.
        if (PatchProxy.proxy(new Object[]{activity, iAccountCallback}, this, changeQuickRedirect, false, "11fc9802210cd265d20be262c80fd151") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "loginVistor", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.loginVistor(activity, iAccountCallback);
    }

    @Override
    public void loginToutiao(Activity activity, IAccountCallback iAccountCallback) {
        // Its signature is identical to login and loginVistor. The monitor entries of these
        // methods differ only in the method name string.
        if (PatchProxy.proxy(new Object[]{activity, iAccountCallback}, this, changeQuickRedirect, false, "223569ebd0e40d164ce2cf05c750606c") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "loginToutiao", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.loginToutiao(activity, iAccountCallback);
    }

    @Override
    public void loginDouyin(Activity activity, IAccountCallback iAccountCallback) {
        // Another login variant with the same parameter list. The delegate call targets the
        // channel's method of the same name.
        if (PatchProxy.proxy(new Object[]{activity, iAccountCallback}, this, changeQuickRedirect, false, "a4c5aeaec5767a12dbd81a63e6c39add") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "loginDouyin", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.loginDouyin(activity, iAccountCallback);
    }

    @Override
    public void loginWithAuthCode(Activity activity, int loginType, String authCode, IAccountCallback iAccountCallback) {
        // loginType is boxed as an Integer at index 1 and authCode sits at index 2. For example,
        // loginType 3 becomes new Integer(3) in the patch array, while the channel receives the
        // plain int 3.
        if (PatchProxy.proxy(new Object[]{activity, new Integer(loginType), authCode, iAccountCallback}, this, changeQuickRedirect, false, "6fa7f0ccc191125002e3ac6f92cfb779") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "loginWithAuthCode", new String[]{"android.app.Activity", "int", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        // authCode is forwarded without any check here, so its meaning and validation rest with
        // the channel or with a patch.
        proxy.loginWithAuthCode(activity, loginType, authCode, iAccountCallback);
    }

    @Override
    public void loginNoUI(Activity activity, int loginType, IAccountCallback iAccountCallback) {
        // Three-argument variant carrying an int loginType, boxed for the patch and recorded as
        // "int" in the monitor type list.
        if (PatchProxy.proxy(new Object[]{activity, new Integer(loginType), iAccountCallback}, this, changeQuickRedirect, false, "09104bd00db50be873aac6a5a3d2434e") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "loginNoUI", new String[]{"android.app.Activity", "int", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.loginNoUI(activity, loginType, iAccountCallback);
    }

    @Override
    public boolean isCanAutoLoginNoUI() {
        // A patch answer must be a non-null Boolean, or unboxing fails. Otherwise the channel's
        // answer is returned as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b32eda4adc023269e35a6c8e32ec4e9e");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isCanAutoLoginNoUI", new String[]{}, "boolean");
        return proxy.isCanAutoLoginNoUI();
    }

    @Override
    public void setLoginCode(String loginCode, IAccountCallback iAccountCallback) {
        // loginCode and the callback go to the patch at indexes 0 and 1 and to the channel in the
        // same order.
        if (PatchProxy.proxy(new Object[]{loginCode, iAccountCallback}, this, changeQuickRedirect, false, "2df6a1aa4f3d4a7681cfe484c93c416b") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "setLoginCode", new String[]{"java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.setLoginCode(loginCode, iAccountCallback);
    }

    @Override
    public void logout(Activity activity, IAccountCallback iAccountCallback) {
        // Activity-plus-IAccountCallback pass-through. The monitor entry precedes the delegate
        // call, so it is written even if the channel's logout then throws.
        if (PatchProxy.proxy(new Object[]{activity, iAccountCallback}, this, changeQuickRedirect, false, "813f98b9df23b34e87ca9c46a5259b73") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "logout", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.logout(activity, iAccountCallback);
    }

    @Override
    public int openBindMobilePanel(Activity activity, IAccountCallback iAccountCallback) {
        // The int result must come from a patch as a non-null Integer. The channel's int is
        // returned unchanged otherwise.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, iAccountCallback}, this, changeQuickRedirect, false, "db5ed851eb83d74537d18857c8006673");
        if (result != null) {
            return (Integer)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "openBindMobilePanel", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "int");
        return proxy.openBindMobilePanel(activity, iAccountCallback);
    }

    @Override
    public void createNewRole(Activity activity, CpUploadInfo cpUploadInfo) {
        // The same CpUploadInfo reference goes to the patch or to the channel; no copy is made
        // here, so later changes to that object by the caller are seen by whoever holds it.
        if (PatchProxy.proxy(new Object[]{activity, cpUploadInfo}, this, changeQuickRedirect, false, "a2d002f1581d04128fb7dbb47e630819") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "createNewRole", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.CpUploadInfo"}, "void");
        proxy.createNewRole(activity, cpUploadInfo);
    }

    @Override
    public void enterGame(Activity activity, CpUploadInfo cpUploadInfo) {
        // Shares the Activity-plus-CpUploadInfo shape with createNewRole, roleLevelUp and
        // roleExit. The descriptor's method name is the only thing that separates their monitor
        // entries.
        if (PatchProxy.proxy(new Object[]{activity, cpUploadInfo}, this, changeQuickRedirect, false, "6be29afb83355f807ee9581082ae0f77") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "enterGame", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.CpUploadInfo"}, "void");
        proxy.enterGame(activity, cpUploadInfo);
    }

    @Override
    public void exit(Context context, IExitCallback iExitCallback) {
        // Takes a Context rather than an Activity, and an IExitCallback. When a patch answers, the
        // channel's exit handling does not run at all.
        if (PatchProxy.proxy(new Object[]{context, iExitCallback}, this, changeQuickRedirect, false, "167a7bbb51cfcbf3678b26317dbd03bc") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "exit", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.account.IExitCallback"}, "void");
        proxy.exit(context, iExitCallback);
    }

    @Override
    public void roleLevelUp(Activity activity, CpUploadInfo cpUploadInfo) {
        // Role update pass-through. cpUploadInfo sits at index 1 of the patch array.
        if (PatchProxy.proxy(new Object[]{activity, cpUploadInfo}, this, changeQuickRedirect, false, "f540dd64682effd20c81cfb22c5f1c4e") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "roleLevelUp", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.CpUploadInfo"}, "void");
        proxy.roleLevelUp(activity, cpUploadInfo);
    }

    @Override
    public void roleExit(Activity activity, CpUploadInfo cpUploadInfo) {
        // Role exit pass-through with the same argument order as the other role methods.
        if (PatchProxy.proxy(new Object[]{activity, cpUploadInfo}, this, changeQuickRedirect, false, "123ad3df5e113443366bca8b8dbca9f3") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "roleExit", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.CpUploadInfo"}, "void");
        proxy.roleExit(activity, cpUploadInfo);
    }

    @Override
    public void setGameInfo(Context context, JSONObject jsonObject) {
        // The Context and the JSONObject are forwarded by reference. The monitor records only
        // their type names.
        if (PatchProxy.proxy(new Object[]{context, jsonObject}, this, changeQuickRedirect, false, "f7868a6ee6dac755f1c01cb5a546a1ec") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "setGameInfo", new String[]{"android.content.Context", "org.json.JSONObject"}, "void");
        proxy.setGameInfo(context, jsonObject);
    }

    @Override
    public void onEvent(String eventName, JSONObject params) {
        // eventName and params are forwarded unchanged. An empty or null eventName is not checked
        // here.
        if (PatchProxy.proxy(new Object[]{eventName, params}, this, changeQuickRedirect, false, "5569366ce956b5a432e8bc2bd488e03a") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "onEvent", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        proxy.onEvent(eventName, params);
    }

    @Override
    public void pay(Activity activity, RocketPayInfo rocketPayInfo, IPayCallback iPayCallback) {
        // Payment request. If a patch answers, neither the channel nor this class ever calls
        // iPayCallback, so the caller is told about the payment only if the patch does so itself.
        if (PatchProxy.proxy(new Object[]{activity, rocketPayInfo, iPayCallback}, this, changeQuickRedirect, false, "020945521eb4f6e945ef6cc9393f5792") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "pay", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.pay.RocketPayInfo", "com.bytedance.ttgame.rocketapi.pay.IPayCallback"}, "void");
        // The channel receives the same RocketPayInfo object the caller passed in, after the
        // monitor entry has been written.
        proxy.pay(activity, rocketPayInfo, iPayCallback);
    }

    @Override
    public void queryGoods(Context context, QueryGoodsParams queryGoodsParams, IPayCallback iPayCallback) {
        // The goods query takes a Context rather than an Activity and reports through the same
        // IPayCallback type as pay.
        if (PatchProxy.proxy(new Object[]{context, queryGoodsParams, iPayCallback}, this, changeQuickRedirect, false, "b80fa386335f1c152d96f04c705c2e6c") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "queryGoods", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams", "com.bytedance.ttgame.rocketapi.pay.IPayCallback"}, "void");
        proxy.queryGoods(context, queryGoodsParams, iPayCallback);
    }

    @Override
    public void init(Context context, InitCallback initCallback, IModuleApi[] iModuleApis) {
        // The IModuleApi array fills a single slot, index 2, of the patch array and is not spread
        // into separate elements. The patch therefore sees three arguments whatever the array's
        // length.
        if (PatchProxy.proxy(new Object[]{context, initCallback, iModuleApis}, this, changeQuickRedirect, false, "21c03437b9f3c5e47919d3f765bc07b0") != null) {
            return;
        }

        // The monitor type list uses the array type name with brackets, which records the
        // parameter as one array argument.
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "init", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.callback.InitCallback", "com.bytedance.ttgame.framework.module.spi.IModuleApi[]"}, "void");
        proxy.init(context, initCallback, iModuleApis);
    }

    @Override
    public void initAfterAttachBaseContext(Context context) {
        // A single-Context initialisation hook. The wrapper itself needs nothing to be initialised
        // first, since its only instance field is set in the constructor.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "a4ab57122aadc8b50c9b25a37396ba78") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "initAfterAttachBaseContext", new String[]{"android.content.Context"}, "void");
        proxy.initAfterAttachBaseContext(context);
    }

    @Override
    public void initOnHomeActivity(Context context) {
        // Same single-Context shape as the other init hooks. Only the descriptor's method name and
        // the fixed patch string differ.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "ede06385fbf3addad832c6cfbac0a8cf") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "initOnHomeActivity", new String[]{"android.content.Context"}, "void");
        proxy.initOnHomeActivity(context);
    }

    @Override
    public void initOnHomeDestroyActivity(Context context) {
        // Paired in name with initOnHomeActivity. The wrapper keeps no state between the two, so
        // any pairing is kept by the channel.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "a55aa60176854c62ead5a860575d290f") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "initOnHomeDestroyActivity", new String[]{"android.content.Context"}, "void");
        proxy.initOnHomeDestroyActivity(context);
    }

    @Override
    public void sdkMonitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        // Same four parameter types as monitorEvent. It is recorded separately because the
        // descriptor uses its own method name.
        if (PatchProxy.proxy(new Object[]{serviceName, category, metric, extra}, this, changeQuickRedirect, false, "bf3b880523107280c68e23505b1ed982") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "sdkMonitorEvent", new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"}, "void");
        proxy.sdkMonitorEvent(serviceName, category, metric, extra);
    }

    @Override
    public void requestPermission(Activity activity, String[] permissions, IPermissionReqListener iPermissionReqListener) {
        // The permissions array is one element of the patch array, so an empty String[] still
        // yields three patch arguments, and the array reaches the channel by reference.
        if (PatchProxy.proxy(new Object[]{activity, permissions, iPermissionReqListener}, this, changeQuickRedirect, false, "4b056916025cf76e5825391a7242bdd3") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "requestPermission", new String[]{"android.app.Activity", "java.lang.String[]", "com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener"}, "void");
        proxy.requestPermission(activity, permissions, iPermissionReqListener);
    }

    @Override
    public void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is boxed while both arrays go in by reference. For example, requestCode 7
        // with two permissions gives a four-element patch array: activity, new Integer(7), the
        // String[] and the int[].
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "db02532ce975df4f3defeae361ccc046") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "dispatchPermissionResult", new String[]{"android.app.Activity", "int", "java.lang.String[]", "int[]"}, "void");
        // permissions and grantResults reach the channel as the same array objects. Nothing here
        // checks that their lengths match.
        proxy.dispatchPermissionResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public boolean isCloudRuntime() {
        // The boolean answer comes from a patch as a non-null Boolean, or from the channel.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e8f2e4f3ac24410b496184b4e8b496e8");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isCloudRuntime", new String[]{}, "boolean");
        return proxy.isCloudRuntime();
    }

    @Override
    public void cloudGameLogin(Activity activity, IAccountCallback iAccountCallback) {
        // Activity-plus-IAccountCallback, like login. This entry is recorded under its own name in
        // the monitor.
        if (PatchProxy.proxy(new Object[]{activity, iAccountCallback}, this, changeQuickRedirect, false, "28f588c10a2a9e731408b8ae38fa6ed6") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "cloudGameLogin", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.cloudGameLogin(activity, iAccountCallback);
    }

    @Override
    public float getCurrentWindowBrightness(Activity activity) {
        // A patch result is cast to Float and unboxed to float, so it must be a non-null Float. A
        // Double or Integer would throw ClassCastException.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "f80aaf8fd6dacf977881e81505fe2e20");
        if (result != null) {
            return (Float)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getCurrentWindowBrightness", new String[]{"android.app.Activity"}, "float");
        return proxy.getCurrentWindowBrightness(activity);
    }

    @Override
    public float getScreenBrightness(Activity activity) {
        // Same Float unboxing rule as getCurrentWindowBrightness. The monitor records the return
        // type as "float".
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "5a25118f3d436cf0b4b0f6de7024c9ca");
        if (result != null) {
            return (Float)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getScreenBrightness", new String[]{"android.app.Activity"}, "float");
        return proxy.getScreenBrightness(activity);
    }

    @Override
    public void setCurrentWindowBrightness(Activity activity, float brightness) {
        // brightness is boxed as a Float at index 1. For example, 0.5f becomes new Float(0.5f),
        // and the channel receives the plain float 0.5f.
        if (PatchProxy.proxy(new Object[]{activity, new Float(brightness)}, this, changeQuickRedirect, false, "13fd1cdd081adc1fc6d64abc70cb0b38") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "setCurrentWindowBrightness", new String[]{"android.app.Activity", "float"}, "void");
        proxy.setCurrentWindowBrightness(activity, brightness);
    }

    @Override
    public void setScreenBrightness(Activity activity, float brightness) {
        // Same boxing as setCurrentWindowBrightness. No range check on brightness is done here.
        if (PatchProxy.proxy(new Object[]{activity, new Float(brightness)}, this, changeQuickRedirect, false, "66e627036a3c75d47b03b95a3f95c8b8") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "setScreenBrightness", new String[]{"android.app.Activity", "float"}, "void");
        proxy.setScreenBrightness(activity, brightness);
    }

    @Override
    public void requestTrackSDKEvent(String eventName, JSONObject params) {
        // Same String-plus-JSONObject shape as onEvent, recorded under a different method name.
        if (PatchProxy.proxy(new Object[]{eventName, params}, this, changeQuickRedirect, false, "3e16e0c0292d7c7f27cd37837e1b41d4") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "requestTrackSDKEvent", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
        proxy.requestTrackSDKEvent(eventName, params);
    }

    @Override
    public String getChannel(Context context) {
        // String results are reference casts, so a patch may return null and the caller receives
        // null. A non-String value throws ClassCastException.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "8691c74288e5ca787b2a51d83e1dc8c1");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getChannel", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getChannel(context);
    }

    @Override
    public String getAppId(Context context) {
        // Context-to-String pass-through with the same casting rule as getChannel.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "ee244e748e1c79adc4d1841bac28332d");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getAppId", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getAppId(context);
    }

    @Override
    public String getDeviceID(Context context) {
        // The patch array holds only the context. The returned String comes from the patch when it
        // answers and from the channel otherwise.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "acb0084a71d491d31656766ddb43cb69");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getDeviceID", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getDeviceID(context);
    }

    @Override
    public String getInstallID(Context context) {
        // Same Context-to-String shape. The monitor's return type name is "java.lang.String".
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "23536e8dfc537684b7b96d38b3c88ae8");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getInstallID", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getInstallID(context);
    }

    @Override
    public String getClientDID(Context context) {
        // Context-to-String pass-through, recorded under its own method name.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "a16a9acdd3119d571a20be85494fde8a");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getClientDID", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getClientDID(context);
    }

    @Override
    public void fetchDeviceInfo(long timeout, GSDKDeviceInfoUpdateCallback ggSdkDeviceInfoUpdateCallback) {
        // timeout is boxed as a Long at index 0. For example, 3000 becomes new Long(3000L). The
        // wrapper neither waits nor enforces the timeout; that is left to whoever runs the call.
        if (PatchProxy.proxy(new Object[]{new Long(timeout), ggSdkDeviceInfoUpdateCallback}, this, changeQuickRedirect, false, "0e8f7aac287d58b8d3bcfbab45439f44") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "fetchDeviceInfo", new String[]{"long", "com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback"}, "void");
        proxy.fetchDeviceInfo(timeout, ggSdkDeviceInfoUpdateCallback);
    }

    @Override
    public SdkConfig getSDKConfig() {
        // The SdkConfig is a reference cast, so a patch may return null or any SdkConfig instance,
        // and the caller receives it directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "12e1cd312c419946e530d780eb10dc7d");
        if (result != null) {
            return (SdkConfig)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getSDKConfig", new String[]{}, "com.bytedance.ttgame.core.SdkConfig");
        return proxy.getSDKConfig();
    }

    @Override
    public void setSDKConfig(Map map) {
        // The raw Map goes to the channel by reference; the wrapper neither copies nor checks its
        // entries.
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, "01003cecace3cee1243ec7df034f22cd") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "setSDKConfig", new String[]{"java.util.Map"}, "void");
        proxy.setSDKConfig(map);
    }

    @Override
    public void setGMPatchVersion(Context context, String patchVersion) {
        // patchVersion is forwarded as given. The wrapper does not read it or affect its own patch
        // handling with it; that handling depends only on changeQuickRedirect.
        if (PatchProxy.proxy(new Object[]{context, patchVersion}, this, changeQuickRedirect, false, "80305b9bb7431e717b561d99742f158f") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "setGMPatchVersion", new String[]{"android.content.Context", "java.lang.String"}, "void");
        proxy.setGMPatchVersion(context, patchVersion);
    }

    @Override
    public void setDebug(Context context, boolean debug) {
        // The debug flag is boxed as a Byte: true gives (byte) 1 at index 1.
        if (PatchProxy.proxy(new Object[]{context, new Byte(debug ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "e13ab40e923ccf83b173572b2b81f547") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "setDebug", new String[]{"android.content.Context", "boolean"}, "void");
        proxy.setDebug(context, debug);
    }

    @Override
    public boolean isDebugEnable() {
        // The value is read back from the channel or a patch. This class does not cache what
        // setDebug passed.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5de1306da3e27384938faf70f864678b");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isDebugEnable", new String[]{}, "boolean");
        return proxy.isDebugEnable();
    }

    @Override
    public void setSandbox(Context context, boolean sandbox) {
        // The sandbox flag is boxed as a Byte, like the other boolean parameters in this class.
        if (PatchProxy.proxy(new Object[]{context, new Byte(sandbox ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "9400360dd44faf3e386fdbb25af895b4") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "setSandbox", new String[]{"android.content.Context", "boolean"}, "void");
        proxy.setSandbox(context, sandbox);
    }

    @Override
    public boolean isSandboxEnable(Context context) {
        // Returns a boolean that a patch must supply as a non-null Boolean. Otherwise the
        // channel's answer is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "dda60ae1e9a0a04b63a918c7b9747913");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isSandboxEnable", new String[]{"android.content.Context"}, "boolean");
        return proxy.isSandboxEnable(context);
    }

    @Override
    public void setBoe(Context context, boolean enable, String value) {
        // The boolean sits in the middle of the argument list: a call with true and a string value
        // gives the patch array context, (byte) 1, value, in that order.
        if (PatchProxy.proxy(new Object[]{context, new Byte(enable ? (byte)1 : (byte)0), value}, this, changeQuickRedirect, false, "bbd0044d5f0b95b107cb50270891af40") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "setBoe", new String[]{"android.content.Context", "boolean", "java.lang.String"}, "void");
        proxy.setBoe(context, enable, value);
    }

    @Override
    public boolean isBOEEnable(Context context) {
        // Reads a boolean for the given context. This class stores nothing from setBoe, so the
        // answer comes from the channel or a patch.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "6505e30bd1c53b3d6f989840e8b2ba80");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isBOEEnable", new String[]{"android.content.Context"}, "boolean");
        return proxy.isBOEEnable(context);
    }

    @Override
    public void setRNDebugEnable(Context context, boolean enable) {
        // enable is boxed as a Byte at index 1, and the channel receives it as a plain boolean.
        if (PatchProxy.proxy(new Object[]{context, new Byte(enable ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "e4a0913c7e8a7e29efbad78e568fc84e") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "setRNDebugEnable", new String[]{"android.content.Context", "boolean"}, "void");
        proxy.setRNDebugEnable(context, enable);
    }

    @Override
    public boolean isRNDebugEnable(Context context) {
        // Boolean query paired by name with setRNDebugEnable. Each call is checked and recorded on
        // its own.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "b203e1fde922cb6765dbac901e025f9b");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isRNDebugEnable", new String[]{"android.content.Context"}, "boolean");
        return proxy.isRNDebugEnable(context);
    }

    @Override
    public void uploadLog(long startTime, long endTime, String extra, IGLogUploadCallback iGLogUploadCallback) {
        // Both time bounds are boxed as Long at indexes 0 and 1. The wrapper does not check that
        // startTime is before endTime.
        if (PatchProxy.proxy(new Object[]{new Long(startTime), new Long(endTime), extra, iGLogUploadCallback}, this, changeQuickRedirect, false, "1fc2a34a95ca05ed5d6de4be9188944d") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "uploadLog", new String[]{"long", "long", "java.lang.String", "com.bytedance.ttgame.main.internal.log.IGLogUploadCallback"}, "void");
        // The upload callback reaches the channel only on the unpatched path. A patched call
        // leaves it to the patch.
        proxy.uploadLog(startTime, endTime, extra, iGLogUploadCallback);
    }

    @Override
    public String getNetworkOperator(Context context) {
        // Context-to-String pass-through using the same casting rule as the other String getters.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "de7f4583c7542951a7e66802fb3c5b78");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getNetworkOperator", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getNetworkOperator(context);
    }

    @Override
    public int getCurrentNetState(Context context) {
        // The int result must come from a patch as a non-null Integer. Otherwise the channel's int
        // is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "76bf8161c750a8a02a05fe11019f6cfd");
        if (result != null) {
            return (Integer)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getCurrentNetState", new String[]{"android.content.Context"}, "int");
        return proxy.getCurrentNetState(context);
    }

    @Override
    public void netStateRegisterReceiver(Context context, NetStateCallback netStateCallback) {
        // Registration is forwarded without a record here, so netStateUnregisterReceiver can only
        // undo it through the channel.
        if (PatchProxy.proxy(new Object[]{context, netStateCallback}, this, changeQuickRedirect, false, "d43ddc642efd99a0823cd2539d4df286") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "netStateRegisterReceiver", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.callback.NetStateCallback"}, "void");
        proxy.netStateRegisterReceiver(context, netStateCallback);
    }

    @Override
    public void netStateUnregisterReceiver(Context context) {
        // Takes just the Context, so the channel has to find what to unregister from its own
        // state.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "a75f0182135badb41560acd87df8ffa4") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "netStateUnregisterReceiver", new String[]{"android.content.Context"}, "void");
        proxy.netStateUnregisterReceiver(context);
    }

    @Override
    public int getSignalStrength(Context context) {
        // The int answer follows the same Integer unboxing rule as getCurrentNetState.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "37ed6d83c1dc659e11cc435f8db244ae");
        if (result != null) {
            return (Integer)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getSignalStrength", new String[]{"android.content.Context"}, "int");
        return proxy.getSignalStrength(context);
    }

    @Override
    public void batteryRegisterReceiver(Context context, StateChangedCallback stateChangedCallback) {
        // The StateChangedCallback is forwarded by reference. The matching unregister call passes
        // no callback.
        if (PatchProxy.proxy(new Object[]{context, stateChangedCallback}, this, changeQuickRedirect, false, "4ad4c6a1287a635a7033fb3cfbf46ed7") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "batteryRegisterReceiver", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.callback.StateChangedCallback"}, "void");
        proxy.batteryRegisterReceiver(context, stateChangedCallback);
    }

    @Override
    public void batteryUnregisterReceiver(Context context) {
        // Battery receiver removal, with a single Context argument, the same as the other
        // unregister methods.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "9ed54e80b3fea4f9628e7927cd77cc84") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "batteryUnregisterReceiver", new String[]{"android.content.Context"}, "void");
        proxy.batteryUnregisterReceiver(context);
    }

    @Override
    public double getBatteryLevel(Context context) {
        // A patch result is cast to Double and unboxed, so it must be a non-null Double. A Float
        // or Integer would throw ClassCastException.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "83009412b9149de2cea905c0123ce56a");
        if (result != null) {
            return (Double)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getBatteryLevel", new String[]{"android.content.Context"}, "double");
        return proxy.getBatteryLevel(context);
    }

    @Override
    public boolean isCharging(Context context) {
        // The boolean answer follows the usual Boolean unboxing rule for patch results.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "4b5ce05f4588a8516d8cdb8a9a394bf1");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isCharging", new String[]{"android.content.Context"}, "boolean");
        return proxy.isCharging(context);
    }

    @Override
    public void headsetRegisterReceiver(Context context, StateChangedCallback stateChangedCallback) {
        // Same shape as batteryRegisterReceiver. The two are recorded under different method
        // names.
        if (PatchProxy.proxy(new Object[]{context, stateChangedCallback}, this, changeQuickRedirect, false, "42f9cca03cdc291cff83aec4a17ae9c6") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "headsetRegisterReceiver", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.callback.StateChangedCallback"}, "void");
        proxy.headsetRegisterReceiver(context, stateChangedCallback);
    }

    @Override
    public void headsetUnregisterReceiver(Context context) {
        // Single-Context removal, paired by name with headsetRegisterReceiver.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "94d75dfb00e0a68cbc3e2de0c0ec93ef") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "headsetUnregisterReceiver", new String[]{"android.content.Context"}, "void");
        proxy.headsetUnregisterReceiver(context);
    }

    @Override
    public void isHeadsetPlugged(Activity activity, ICallback iCallback) {
        // Although named as a query, this returns void; the answer can only come through
        // iCallback, from the channel or from an answering patch.
        if (PatchProxy.proxy(new Object[]{activity, iCallback}, this, changeQuickRedirect, false, "051417268f63a7a201959623a76f56e6") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isHeadsetPlugged", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.isHeadsetPlugged(activity, iCallback);
    }

    @Override
    public boolean isFirstLogin() {
        // No-argument boolean query. The patch sees an empty array and a patch result must be a
        // non-null Boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "152afa7ac308f2e260e7d060435f4536");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isFirstLogin", new String[]{}, "boolean");
        return proxy.isFirstLogin();
    }

    @Override
    public void onActivityResultForCurrent(Activity activity, int requestCode, int resultCode, Intent intent) {
        // Both codes are boxed as Integer objects. For example, requestCode 10 and resultCode -1
        // give new Integer(10) and new Integer(-1) at indexes 1 and 2, and intent may be null.
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "a53119a6195ae18bf1640d2a8692784d") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "onActivityResultForCurrent", new String[]{"android.app.Activity", "int", "int", "android.content.Intent"}, "void");
        proxy.onActivityResultForCurrent(activity, requestCode, resultCode, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // This overload has no Activity, so the patch array has three elements and the codes sit
        // at indexes 0 and 1.
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "36be3bc09c029a4f27621cbf05ed6c4e") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "onActivityResult", new String[]{"int", "int", "android.content.Intent"}, "void");
        proxy.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        // The Activity and the Intent are forwarded by reference, with no check on a null intent.
        if (PatchProxy.proxy(new Object[]{activity, intent}, this, changeQuickRedirect, false, "7a908b28287062ed60d4d499506afe2c") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "onNewIntent", new String[]{"android.app.Activity", "android.content.Intent"}, "void");
        proxy.onNewIntent(activity, intent);
    }

    @Override
    public boolean isUnderTrimSubProcess() {
        // Returns the channel's or the patch's boolean. The flag set by enableSubProcessTrim is
        // not held in this class.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e2ff9001a7a5aba51267e184a751bd71");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isUnderTrimSubProcess", new String[]{}, "boolean");
        return proxy.isUnderTrimSubProcess();
    }

    @Override
    public void handleIntent(Intent intent) {
        // Single-Intent pass-through with a one-element patch array.
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, "4b867fcc96779231f3ab84ad20afef6e") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "handleIntent", new String[]{"android.content.Intent"}, "void");
        proxy.handleIntent(intent);
    }

    @Override
    public IModuleApi getComponent(Class clazz) {
        // The raw Class goes in as the only patch argument. The result is a reference cast to
        // IModuleApi, so null passes through to the caller.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, "d3955f41916728a3f982fbe324cac5ec");
        if (result != null) {
            return (IModuleApi)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getComponent", new String[]{"java.lang.Class"}, "com.bytedance.ttgame.framework.module.spi.IModuleApi");
        return proxy.getComponent(clazz);
    }

    @Override
    public String getComponentVersion(String componentName) {
        // componentName is forwarded unchanged, and the String result follows the usual
        // reference-cast rule.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{componentName}, this, changeQuickRedirect, false, "f01fc05ee8e2a74622fe830dc5198332");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getComponentVersion", new String[]{"java.lang.String"}, "java.lang.String");
        return proxy.getComponentVersion(componentName);
    }

    @Override
    public boolean isAvailable(String name) {
        // The boolean answer for name comes from a non-null Boolean patch result or from the
        // channel.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, "f31dec17bad3b1482bc84c28cbb20519");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isAvailable", new String[]{"java.lang.String"}, "boolean");
        return proxy.isAvailable(name);
    }

    @Override
    public String getGSDKVersion() {
        // No-argument String getter. The patch may return null, which the caller then receives.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "217496e909718bfc4b786a43af0ba758");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getGSDKVersion", new String[]{}, "java.lang.String");
        return proxy.getGSDKVersion();
    }

    @Override
    public int isAnomalous(Activity activity) {
        // Although the Activity is the only argument, the result is an int, so a patch must return
        // a non-null Integer.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "3de7307f46511a1be042992e76d49311");
        if (result != null) {
            return (Integer)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isAnomalous", new String[]{"android.app.Activity"}, "int");
        return proxy.isAnomalous(activity);
    }

    @Override
    public Map getBasicData(Context context) {
        // Raw Map result in a reference cast. Any Map from a patch is returned as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "05dae3f231c61385e5455d2832b887af");
        if (result != null) {
            return (Map)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getBasicData", new String[]{"android.content.Context"}, "java.util.Map");
        return proxy.getBasicData(context);
    }

    @Override
    public long getApplicationStartTime() {
        // The long result is cast from the patch as a Long and unboxed, so a null or Integer value
        // throws rather than returning.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a48d7c8c6ac1694038fff26dd7a82eb6");
        if (result != null) {
            return (Long)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getApplicationStartTime", new String[]{}, "long");
        return proxy.getApplicationStartTime();
    }

    @Override
    public boolean isDRNoneBlockOpEnable() {
        // No-argument boolean query, following the usual unboxing rule for patch answers.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ed96a80462f8e0dfc812dbc8fdc46b11");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isDRNoneBlockOpEnable", new String[]{}, "boolean");
        return proxy.isDRNoneBlockOpEnable();
    }

    @Override
    public void setPlayerDeviceId(String playerDeviceId) {
        // The setter forwards playerDeviceId unchanged; getPlayerDeviceId below reads through the
        // channel, not from this class.
        if (PatchProxy.proxy(new Object[]{playerDeviceId}, this, changeQuickRedirect, false, "619be26b7b419863490046c513dc6b0f") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "setPlayerDeviceId", new String[]{"java.lang.String"}, "void");
        proxy.setPlayerDeviceId(playerDeviceId);
    }

    @Override
    public String getAwemeSecPlatformUid() {
        // No-argument String getter, recorded under its own name in the monitor.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "00a10f929d12e41987a0c9444e0c9efe");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getAwemeSecPlatformUid", new String[]{}, "java.lang.String");
        return proxy.getAwemeSecPlatformUid();
    }

    @Override
    public String getChannelOp(Context context) {
        // Context-to-String pass-through using the reference cast rule.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "a571dd76cf0ba3b71a5757250a44424a");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getChannelOp", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getChannelOp(context);
    }

    @Override
    public CoreDataModel getCoreData() {
        // The CoreDataModel cast is a reference cast, so a patch answer of null is returned to the
        // caller unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b73dffddec8ed2ae4c68e2f9b5a36568");
        if (result != null) {
            return (CoreDataModel)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getCoreData", new String[]{}, "com.bytedance.ttgame.main.internal.CoreDataModel");
        return proxy.getCoreData();
    }

    @Override
    public String getChannelModel() {
        // No-argument String getter. This entry's descriptor has an empty parameter type list.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a74b3419f89e1ac7620dfe70aeb29d12");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getChannelModel", new String[]{}, "java.lang.String");
        return proxy.getChannelModel();
    }

    @Override
    public String getPlayerDeviceId() {
        // Paired with setPlayerDeviceId. Both go through the channel, so the value returned
        // depends on the channel or on a patch for this method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "d5d98133f47acf3e45568239b2634a63");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getPlayerDeviceId", new String[]{}, "java.lang.String");
        return proxy.getPlayerDeviceId();
    }

    @Override
    public boolean isAgreedPrivacyProtection() {
        // No-argument boolean query. A patch answer must be a non-null Boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "708c062df9d786050d31a53bc76f0686");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isAgreedPrivacyProtection", new String[]{}, "boolean");
        return proxy.isAgreedPrivacyProtection();
    }

    @Override
    public boolean checkProtocolVersion() {
        // No-argument boolean. Its monitor descriptor records no parameters.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "3c4af0c755782e1b629a6d622f2200bd");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "checkProtocolVersion", new String[]{}, "boolean");
        return proxy.checkProtocolVersion();
    }

    @Override
    public boolean isNeedPrivateVerify() {
        // Boolean query following the same patch-first, then monitor, then channel order.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "44bdb8aa49d3dc1c12b24d0628a5d812");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isNeedPrivateVerify", new String[]{}, "boolean");
        return proxy.isNeedPrivateVerify();
    }

    @Override
    public String getOaid(Context context) {
        // Context-to-String pass-through, recorded under its own name.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "453287beeedd16bcdc94208027a755de");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getOaid", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getOaid(context);
    }

    @Override
    public boolean isLogin() {
        // Boolean state query. This class does not track login state; the answer is the channel's
        // or a patch's.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ced7df5ce559231db11ac6c208be48a9");
        if (result != null) {
            return (Boolean)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isLogin", new String[]{}, "boolean");
        return proxy.isLogin();
    }

    @Override
    public String getSdkOpenId(Context context) {
        // Context-to-String pass-through with the usual reference cast.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "c5226eb9b27f47efab0852f5c30cfbf9");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getSdkOpenId", new String[]{"android.content.Context"}, "java.lang.String");
        return proxy.getSdkOpenId(context);
    }

    @Override
    public String getLoginChannelOp() {
        // No-argument String getter, paired in shape with getPayChannelOp.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "25e976fb56ea55b9ccd6924190dbf1af");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getLoginChannelOp", new String[]{}, "java.lang.String");
        return proxy.getLoginChannelOp();
    }

    @Override
    public String getPayChannelOp() {
        // Same shape as getLoginChannelOp. The two are told apart only by their names in the
        // monitor.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "cbd937ce11c465ee00a63e39a0a239d6");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getPayChannelOp", new String[]{}, "java.lang.String");
        return proxy.getPayChannelOp();
    }

    @Override
    public String getDownloadSource() {
        // No-argument String getter, the same shape as the other channel string getters.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "28f6a7104436c8989b6e7658468a6f00");
        if (result != null) {
            return (String)result.result;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "getDownloadSource", new String[]{}, "java.lang.String");
        return proxy.getDownloadSource();
    }

    @Override
    public void setDeepLinkUrlCallback(DeepLinkUrlCallback deepLinkUrlCallback) {
        // The callback is handed to the channel and not kept here, so replacing it is up to the
        // channel.
        if (PatchProxy.proxy(new Object[]{deepLinkUrlCallback}, this, changeQuickRedirect, false, "dedcadd0191937e2276ccfaae0bad69c") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "setDeepLinkUrlCallback", new String[]{"com.bytedance.ttgame.rocketapi.callback.DeepLinkUrlCallback"}, "void");
        proxy.setDeepLinkUrlCallback(deepLinkUrlCallback);
    }

    @Override
    public void isEmulator(IEmulatorCallback iEmulatorCallback) {
        // Despite the name, this returns void; the emulator answer travels only through
        // iEmulatorCallback.
        if (PatchProxy.proxy(new Object[]{iEmulatorCallback}, this, changeQuickRedirect, false, "8a467ca26832b64d693a4122d30a5aed") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "isEmulator", new String[]{"com.bytedance.ttgame.rocketapi.callback.IEmulatorCallback"}, "void");
        proxy.isEmulator(iEmulatorCallback);
    }

    @Override
    public void openProtocolPanel(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "8ce37d5d7d17ef7c2f99546a497179ae") != null) {
            return;
        }
        // Unlike the other wrappers, no blank line separates the patch check from the monitor
        // call, but the order is the same: patch check, monitor entry, then delegation.
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.IRocketCnApi", "com.bytedance.ttgame.channel.BaseCnChannel", "openProtocolPanel", new String[]{"android.app.Activity"}, "void");
        proxy.openProtocolPanel(activity);
    }
}
