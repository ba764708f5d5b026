// Stand-in for the passport SDK's API implementation: every call is answered by the in-memory
// PassportServer and delivered on the main thread.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.call.b;
import com.bytedance.sdk.account.api.callback.AccountApiCallback;
import com.bytedance.sdk.account.api.callback.BaseCallback;
import com.bytedance.sdk.account.api.callback.PasswordCheckCallback;
import com.bytedance.sdk.account.api.callback.ae;
import com.bytedance.sdk.account.api.callback.ah;
import com.bytedance.sdk.account.api.response.PhoneChangeResponse;
import com.bytedance.sdk.account.mobile.thread.call.MobileCallTask;
import com.bytedance.sdk.account.mobile.thread.call.aa;
import com.bytedance.sdk.account.mobile.thread.call.j;
import com.bytedance.sdk.account.mobile.thread.call.o;
import com.bytedance.sdk.account.mobile.thread.call.u;
import com.bytedance.sdk.account.mobile.thread.call.w;

import java.util.HashMap;
import java.util.Map;

public final class AccountApiImpl implements com.bytedance.sdk.account.api.i, com.bytedance.sdk.account.api.l,
        com.bytedance.sdk.account.api.AccountApi, com.bytedance.sdk.account.api.AccountApi2,
        com.bytedance.sdk.account.AccountApi {
    public static final AccountApiImpl INSTANCE = new AccountApiImpl();

    private AccountApiImpl() {
    }

    @Override
    public void a(String mobile, String type, ae callback) {
        PassportServer.deliver(callback, PassportServer.checkPasswordSet(mobile));
    }

    @Override
    public void a(String mobile, int codeType, HashMap<String, String> extras, BaseCallback<b> callback) {
        int digits = extras != null && "1".equals(extras.get("is6Digits")) ? 6 : 4;
        PassportServer.deliver(callback, PassportServer.sendSmsCode(mobile, digits));
    }

    @Override
    public void a(String mobile, String code, String captcha, o callback) {
        PassportServer.deliver(callback, PassportServer.smsLogin(mobile, code));
    }

    @Override
    public void a(String mobile, String password, String captcha, j callback) {
        PassportServer.deliver(callback, PassportServer.passwordLogin(mobile, password));
    }

    @Override
    public void a(String code, String password, String captcha, com.bytedance.sdk.account.mobile.thread.call.d callback) {
        PassportServer.deliver(callback, PassportServer.setPasswordByCode(code, password));
    }

    @Override
    public void a(String token, String redirectType, String info, String captcha, u callback) {
        PassportServer.deliver(callback, PassportServer.tokenLogin(token));
    }

    @Override
    public void a(String code, int codeType, boolean needTicket, aa callback) {
        PassportServer.deliver(callback, PassportServer.verifyCurrentUserCode(code, needTicket));
    }

    @Override
    public void a(String code, int codeType, boolean needTicket, int scene, Map<String, String> extras, aa callback) {
        PassportServer.deliver(callback, PassportServer.verifyCurrentUserCode(code, needTicket));
    }

    @Override
    public void a(String password, String captcha, w callback) {
        PassportServer.deliver(callback, PassportServer.setPassword(password));
    }

    @Override
    public void a(com.bytedance.sdk.account.api.callback.h callback) {
        PassportServer.deliver(callback, PassportServer.douyinQuickLogin());
    }

    @Override
    public void a(String platformAppId, String platformName, String authCode, int expiresIn, Map<String, String> extras,
                  com.bytedance.sdk.account.i callback) {
        PassportServer.deliver(callback, PassportServer.ssoLogin(authCode));
    }

    @Override
    public void fetchUserInfo(String userId, ah callback) {
        PassportServer.deliver(callback, PassportServer.fetchUser(userId));
    }

    @Override
    public void queryPasswordStatus(String userId, ah callback) {
        PassportServer.deliver(callback, PassportServer.passwordStatus(userId));
    }

    @Override
    public void requestPhoneChange(String userId, AccountApiCallback<PhoneChangeResponse> callback) {
        PassportServer.deliver(callback, PassportServer.phoneChange(userId));
    }

    @Override
    public void bindMobile(String mobile, String code, String captcha, MobileCallTask callback) {
        PassportServer.deliver(callback, PassportServer.bindMobile(mobile, code));
    }

    @Override
    public void checkPassword(String riskInfo, String password, String extra, PasswordCheckCallback callback) {
        PassportServer.deliver(callback, PassportServer.checkPassword(password));
    }
}
