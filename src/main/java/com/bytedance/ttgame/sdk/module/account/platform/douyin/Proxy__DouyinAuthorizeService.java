/*
 * Wraps a DouyinAuthorizeService so that every IThirdAuthorizeService call first records an
 * onProxyApiEnter entry on the wrapped object's moduleApiMonitor. It then forwards the same
 * arguments and returns the wrapped result unchanged. Some methods are overridden in
 * DouyinAuthorizeService itself: init, sendAuth, isParamsConfigured,
 * isAppInstalledAndSupportAuthorization, isSupportQuickLogin, getData and onDestroy. For those,
 * the wrapped method records its own onApiEnter, so one call yields two monitor entries. All
 * state, including the static callback, lives in the wrapped instance.
 */
package com.bytedance.ttgame.sdk.module.account.platform.douyin;

import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;

/**
 * Adds no checks or state of its own; each method is a record-then-forward pair.
 */
public class Proxy__DouyinAuthorizeService implements IThirdAuthorizeService {

  /**
   * Created once in the constructor and never replaced, so every call on one proxy reaches the
   * same instance and its douYin2Service.
   */
  private DouyinAuthorizeService proxy;

  public Proxy__DouyinAuthorizeService() {
    proxy = new DouyinAuthorizeService();
  }

  /**
   * Returns the wrapped instance itself; calls made on it skip the onProxyApiEnter records, though
   * the wrapped methods' own onApiEnter records still happen.
   */
  public IThirdAuthorizeService getProxy() {
    return proxy;
  }

  @Override
  public java.util.Map getAuthExtraParams() {
    // getAuthExtraParams is not declared in DouyinAuthorizeService, so this forwards to what it
    // inherits through IThirdAuthorizeService. The same holds for getLoggedInUserFriends,
    // getThirdExtraInfo, getUserInfo, isPassportPlatform, sendCode and setAuthExtraParams.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "getAuthExtraParams", new String[] {}, "java.util.Map");
    return proxy.getAuthExtraParams();
  }

  @Override
  public android.os.Bundle getData() {
    // The wrapped getData builds a new Bundle from the default scopes on each call.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "getData", new String[] {}, "android.os.Bundle");
    return proxy.getData();
  }

  @Override
  public void getLoggedInUserFriends(boolean paramBoolean, com.bytedance.ttgame.framework.module.callback.ICallback paramICallback) {
    // The boolean and callback are passed through as given; the proxy does not check or wrap the
    // callback.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "getLoggedInUserFriends", new String[] {"boolean", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
    proxy.getLoggedInUserFriends(paramBoolean,paramICallback);
  }

  @Override
  public java.util.Map getThirdExtraInfo() {
    // The two getThirdExtraInfo overloads share a method name on the monitor and differ only in
    // their parameter type arrays: empty here, ICallback below.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "getThirdExtraInfo", new String[] {}, "java.util.Map");
    return proxy.getThirdExtraInfo();
  }

  @Override
  public void getThirdExtraInfo(com.bytedance.ttgame.framework.module.callback.ICallback paramICallback) {
    // The callback reference goes to the wrapped overload unchanged.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "getThirdExtraInfo", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
    proxy.getThirdExtraInfo(paramICallback);
  }

  @Override
  public java.util.HashMap getUserInfo() {
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "getUserInfo", new String[] {}, "java.util.HashMap");
    return proxy.getUserInfo();
  }

  @Override
  public void init(android.content.Context paramContext) {
    // The proxy enforces no call order; init must still go through it before sendAuth, or sendAuth
    // returns null.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "init", new String[] {"android.content.Context"}, "void");
    proxy.init(paramContext);
  }

  @Override
  public boolean isAppInstalledAndSupportAuthorization(android.app.Activity paramActivity) {
    // Reports false until init has created the wrapped service's library object.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "isAppInstalledAndSupportAuthorization", new String[] {"android.app.Activity"}, "boolean");
    return proxy.isAppInstalledAndSupportAuthorization(paramActivity);
  }

  @Override
  public boolean isParamsConfigured() {
    // Depends on the platform ID that init copies into Platform.Aweme.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "isParamsConfigured", new String[] {}, "boolean");
    return proxy.isParamsConfigured();
  }

  @Override
  public boolean isPassportPlatform() {
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "isPassportPlatform", new String[] {}, "boolean");
    return proxy.isPassportPlatform();
  }

  @Override
  public boolean isSupportQuickLogin(android.app.Activity paramActivity) {
    // Works before init, since the wrapped check only looks up the installed package.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "isSupportQuickLogin", new String[] {"android.app.Activity"}, "boolean");
    return proxy.isSupportQuickLogin(paramActivity);
  }

  @Override
  public void onDestroy() {
    // Clears the static callback shared by all DouyinAuthorizeService instances, not only the one
    // held here.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "onDestroy", new String[] {}, "void");
    proxy.onDestroy();
  }

  @Override
  public com.bytedance.sdk.account.platform.base.ActivityResultHandler sendAuth(android.app.Activity paramActivity, java.util.Map paramMap, com.bytedance.sdk.account.platform.base.AuthorizeCallback paramAuthorizeCallback) {
    // The returned handler is null when the wrapped service was not initialised, so callers must
    // check it before forwarding activity results.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "sendAuth", new String[] {"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
    return proxy.sendAuth(paramActivity,paramMap,paramAuthorizeCallback);
  }

  @Override
  public void sendCode(java.lang.String paramString, com.bytedance.ttgame.framework.module.callback.ICallback paramICallback) {
    // Both arguments reach the wrapped sendCode exactly as passed in.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "sendCode", new String[] {"java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
    proxy.sendCode(paramString,paramICallback);
  }

  @Override
  public void setAuthExtraParams(java.util.HashMap paramHashMap) {
    // The HashMap reference is forwarded without the proxy copying it.
    proxy.moduleApiMonitor .onProxyApiEnter("account:impl:platform_douyin", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.douyin.DouyinAuthorizeService", "setAuthExtraParams", new String[] {"java.util.HashMap"}, "void");
    proxy.setAuthExtraParams(paramHashMap);
  }

}
