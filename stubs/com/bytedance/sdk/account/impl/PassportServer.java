// Stand-in for the passport account server behind the login SDK, kept in memory for the process:
// accounts (mobile, password, bound third-party accounts), SMS codes, sessions, one-time grants
// issued by the authorize stand-ins (Douyin auth codes, carrier tokens) and tickets. The static
// methods marked "for tests and other stand-ins" are the stand-in's own API.
package com.bytedance.sdk.account.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.account.api.call.b;
import com.bytedance.sdk.account.api.call.f;
import com.bytedance.sdk.account.api.callback.AccountApiCallback;
import com.bytedance.sdk.account.api.callback.BaseCallback;
import com.bytedance.sdk.account.api.callback.ah;
import com.bytedance.sdk.account.user.AccountUser;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PassportServer {
    public static final int ERR_BAD_MOBILE = 1101;
    public static final int ERR_NOT_LOGGED_IN = 1102;
    public static final int ERR_NO_MOBILE = 1103;
    public static final int ERR_CODE_WRONG = 1201;
    public static final int ERR_CODE_EXPIRED = 1202;
    public static final int ERR_NO_ACCOUNT = 1301;
    public static final int ERR_PASSWORD_WRONG = 1302;
    public static final int ERR_BAD_PASSWORD = 1303;
    /** No password set; sent with an empty message, for which the SDK shows its "use an SMS code" hint. */
    public static final int ERR_NO_PASSWORD = 1039;
    public static final int ERR_MOBILE_TAKEN = 1401;
    public static final int ERR_ALREADY_BOUND = 1402;
    public static final int ERR_BAD_GRANT = 1501;
    public static final int ERR_BAD_TOKEN = 1502;
    public static final int ERR_NOT_VERIFIED = 1601;
    public static final int ERR_NOT_INITIALIZED = 1701;

    private static final long CODE_TTL_MS = 10 * 60 * 1000L;
    private static final long VERIFIED_TTL_MS = 10 * 60 * 1000L;
    private static final long GRANT_TTL_MS = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final class Account {
        final long id;
        String mobile;
        String password;
        String name;
        String avatar = "";
        boolean newUser = true;
        final Map<String, String> connects = new LinkedHashMap<>();

        Account(long id) {
            this.id = id;
        }
    }

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** A one-time credential issued by a platform stand-in: who granted it, on which platform. */
    public static final class Grant {
        public final String platform;
        public final String openId;
        public final String nickname;
        final long expiresAt;

        Grant(String platform, String openId, String nickname, long expiresAt) {
            this.platform = platform;
            this.openId = openId;
            this.nickname = nickname;
            this.expiresAt = expiresAt;
        }
    }

    private static final Map<Long, Account> accounts = new HashMap<>();
    private static final Map<String, Long> byMobile = new HashMap<>();
    private static final Map<String, Long> byConnect = new HashMap<>();
    private static final Map<String, SmsCode> codes = new HashMap<>();
    private static final Map<String, String> lastCodes = new HashMap<>();
    private static final Map<String, Grant> grants = new HashMap<>();
    private static final Map<String, Long> sessions = new HashMap<>();
    private static final Map<String, String> tickets = new HashMap<>();
    private static String currentSession;
    private static long verifiedUserId;
    private static long verifiedAt;
    private static long nextUserId = 100000001L;
    private static Context appContext;
    private static Handler mainHandler;

    private PassportServer() {
    }

    // ---- for tests and other stand-ins ----

    /** The last SMS code sent to the mobile, or null. */
    public static synchronized String lastSmsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Registers an account for the mobile (or finds it) and sets its password; returns its passport id. */
    public static synchronized long registerMobile(String mobile, String password) {
        Account account = accountForMobile(mobile);
        account.password = password;
        return account.id;
    }

    /** Issues a one-time credential (auth code or carrier token) that a passport login redeems. */
    public static synchronized String issueGrant(String platform, String openId, String nickname) {
        String credential = randomHex(16);
        grants.put(credential, new Grant(platform, openId, nickname, System.currentTimeMillis() + GRANT_TTL_MS));
        return credential;
    }

    /** Redeems a credential issued by issueGrant (e.g. for a link by auth code); null if unknown or expired. */
    public static synchronized Grant redeemGrant(String credential) {
        Grant grant = credential == null ? null : grants.remove(credential);
        return grant == null || grant.expiresAt < System.currentTimeMillis() ? null : grant;
    }

    /** Test hook for the SDK server stand-in: the passport session the app holds now (null: none). */
    public static synchronized String currentSessionKey() {
        return currentSession;
    }

    /** Ends the app's passport session, as on an app that has not logged in at the passport (a logout or a visitor login at the SDK server). */
    public static synchronized void endSession() {
        currentSession = null;
    }

    /** The user of a passport session key, or null. */
    public static synchronized AccountUser userForSession(String sessionKey) {
        Long id = sessionKey == null ? null : sessions.get(sessionKey);
        Account account = id == null ? null : accounts.get(id);
        return account == null ? null : user(account, sessionKey);
    }

    /** Redeems a ticket handed out by an SMS code check; returns the mobile it was issued for, or null. */
    public static synchronized String redeemTicket(String ticket) {
        return ticket == null ? null : tickets.remove(ticket);
    }

    // ---- plumbing used by the stand-in's API classes ----

    public static synchronized void attach(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    static synchronized Context context() {
        return appContext;
    }

    /** Runs the task on the main thread, where callers expect passport answers (they touch UI). */
    public static void post(Runnable task) {
        synchronized (PassportServer.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }

    public static <T extends b> void deliver(BaseCallback<? super T> callback, T response) {
        if (callback == null) {
            return;
        }
        post(() -> {
            if (response.d) {
                callback.g(response);
            } else {
                callback.a(response, response.g);
            }
        });
    }

    public static <T extends b> void deliver(AccountApiCallback<? super T> callback, T response) {
        if (callback == null) {
            return;
        }
        post(() -> {
            if (response.d) {
                callback.onSuccess(response);
            } else {
                callback.onError(response, response.g);
            }
        });
    }

    public static void deliver(ah callback, b response) {
        if (callback == null) {
            return;
        }
        post(() -> {
            if (response.d) {
                callback.g(response);
            } else {
                callback.a(response, response.g);
            }
        });
    }

    // ---- SMS codes ----

    public static synchronized b sendSmsCode(String mobile, int digits) {
        b response = new b();
        String target = TextUtils.isEmpty(mobile) ? null : mobile.replace(" ", "");
        if (target == null) {
            Account current = current();
            if (current == null) {
                return result(response, ERR_NOT_LOGGED_IN);
            }
            if (current.mobile == null) {
                return result(response, ERR_NO_MOBILE);
            }
            target = current.mobile;
        }
        if (!target.matches("\\+?\\d{6,15}")) {
            return result(response, ERR_BAD_MOBILE);
        }
        StringBuilder code = new StringBuilder();
        for (int n = 0; n < digits; n++) {
            code.append(RANDOM.nextInt(10));
        }
        codes.put(target, new SmsCode(code.toString(), System.currentTimeMillis() + CODE_TTL_MS));
        lastCodes.put(target, code.toString());
        return result(response, 0);
    }

    /** Checks and consumes the code sent to the mobile; 0 when it matches. */
    private static int checkCode(String mobile, String code) {
        SmsCode sent = mobile == null ? null : codes.get(mobile);
        if (sent == null || sent.expiresAt < System.currentTimeMillis()) {
            codes.remove(mobile);
            return ERR_CODE_EXPIRED;
        }
        if (!sent.code.equals(code)) {
            return ERR_CODE_WRONG;
        }
        codes.remove(mobile);
        return 0;
    }

    /** Checks an SMS code sent to the current user's mobile; on success a password change is allowed for a while, and a ticket for the mobile is handed out when asked for. */
    public static synchronized com.bytedance.sdk.account.api.call.i verifyCurrentUserCode(String code, boolean needTicket) {
        com.bytedance.sdk.account.api.call.i response = new com.bytedance.sdk.account.api.call.i();
        Account current = current();
        if (current == null) {
            return result(response, ERR_NOT_LOGGED_IN);
        }
        if (current.mobile == null) {
            return result(response, ERR_NO_MOBILE);
        }
        int error = checkCode(current.mobile, code);
        if (error == 0) {
            verifiedUserId = current.id;
            verifiedAt = System.currentTimeMillis();
            if (needTicket) {
                response.ticket = randomHex(16);
                tickets.put(response.ticket, current.mobile);
            }
        }
        return result(response, error);
    }

    /** Checks a code for the mobile and hands out a ticket for it; answered as the verification SDK's JSON. */
    public static synchronized Map<String, Object> checkCodeForTicket(String mobile, String code) {
        Map<String, Object> answer = new HashMap<>();
        String target = mobile == null ? null : mobile.replace(" ", "");
        int error = checkCode(target, code);
        answer.put("code", error);
        if (error == 0) {
            String ticket = randomHex(16);
            tickets.put(ticket, target);
            answer.put("ticket", ticket);
        } else {
            answer.put("message", message(error));
        }
        return answer;
    }

    // ---- logins ----

    public static synchronized f<com.bytedance.sdk.account.mobile.query.s> smsLogin(String mobile, String code) {
        f<com.bytedance.sdk.account.mobile.query.s> response = new f<>();
        String target = mobile == null ? null : mobile.replace(" ", "");
        int error = checkCode(target, code);
        if (error != 0) {
            return result(response, error);
        }
        Account account = accountForMobile(target);
        response.aX = new com.bytedance.sdk.account.mobile.query.s(login(account));
        // the code just checked counts as a code check of this account (a password may be set)
        verifiedUserId = account.id;
        verifiedAt = System.currentTimeMillis();
        return result(response, 0);
    }

    public static synchronized f<com.bytedance.sdk.account.mobile.query.k> passwordLogin(String mobile, String password) {
        f<com.bytedance.sdk.account.mobile.query.k> response = new f<>();
        Long id = mobile == null ? null : byMobile.get(mobile.replace(" ", ""));
        Account account = id == null ? null : accounts.get(id);
        if (account == null) {
            return result(response, ERR_NO_ACCOUNT);
        }
        if (account.password == null) {
            return result(response, ERR_NO_PASSWORD);
        }
        if (!account.password.equals(password)) {
            return result(response, ERR_PASSWORD_WRONG);
        }
        response.aX = new com.bytedance.sdk.account.mobile.query.k(login(account));
        return result(response, 0);
    }

    /** Logs in again with the key of an existing passport session. */
    public static synchronized f<com.bytedance.sdk.account.mobile.query.v> tokenLogin(String token) {
        f<com.bytedance.sdk.account.mobile.query.v> response = new f<>();
        Long id = token == null ? null : sessions.get(token);
        Account account = id == null ? null : accounts.get(id);
        if (account == null) {
            return result(response, ERR_BAD_TOKEN);
        }
        response.aX = new com.bytedance.sdk.account.mobile.query.v(login(account));
        return result(response, 0);
    }

    /** Logs in with a one-time auth code issued by a platform (see issueGrant). */
    public static synchronized com.bytedance.sdk.account.api.call.h ssoLogin(String authCode) {
        com.bytedance.sdk.account.api.call.h response = new com.bytedance.sdk.account.api.call.h(false, 0);
        Grant grant = redeemGrant(authCode);
        if (grant == null) {
            return result(response, ERR_BAD_GRANT);
        }
        response.aY = login(accountForConnect(grant.platform, grant.openId, grant.nickname));
        return result(response, 0);
    }

    /**
     * Logs in with what a platform's authorize step returned: an "auth_code" (redeemed as a grant)
     * or a TapTap access token ("kid"), checked against the TapTap account that holds it.
     */
    public static synchronized com.bytedance.sdk.account.api.call.h platformLogin(String platformName, Bundle data) {
        String authCode = data == null ? null : data.getString("auth_code");
        if (!TextUtils.isEmpty(authCode)) {
            return ssoLogin(authCode);
        }
        com.bytedance.sdk.account.api.call.h response = new com.bytedance.sdk.account.api.call.h(false, 0);
        String kid = data == null ? null : data.getString("kid");
        if (TextUtils.isEmpty(kid)) {
            return result(response, ERR_BAD_GRANT);
        }
        TapTapAccount tapAccount = TapTapLogin.getCurrentTapAccount();
        if (tapAccount == null || tapAccount.getAccessToken() == null
                || !kid.equals(tapAccount.getAccessToken().getKid())) {
            return result(response, ERR_BAD_TOKEN);
        }
        response.aY = login(accountForConnect(platformName, tapAccount.getOpenId(), tapAccount.getName()));
        return result(response, 0);
    }

    /** Logs in with a carrier token (a grant of platform "onekey" whose open id is the phone number). */
    public static synchronized com.bytedance.sdk.account.api.response.ae oneKeyLogin(String token) {
        com.bytedance.sdk.account.api.response.ae response = new com.bytedance.sdk.account.api.response.ae();
        Grant grant = redeemGrant(token);
        if (grant == null || !"onekey".equals(grant.platform)) {
            return result(response, ERR_BAD_TOKEN);
        }
        response.bg = login(accountForMobile(grant.openId));
        return result(response, 0);
    }

    // ---- account management ----

    public static synchronized com.bytedance.sdk.account.api.response.ag checkPasswordSet(String mobile) {
        com.bytedance.sdk.account.api.response.ag response = new com.bytedance.sdk.account.api.response.ag();
        String target = mobile == null ? "" : mobile.replace(" ", "");
        if (!target.matches("\\+?\\d{6,15}")) {
            return result(response, ERR_BAD_MOBILE);
        }
        Long id = byMobile.get(target);
        response.aX = id != null && accounts.get(id).password != null;
        return result(response, 0);
    }

    /** Sets the current user's password after a recent code check (verifyCurrentUserCode). */
    public static synchronized f<com.bytedance.sdk.account.mobile.thread.aa.a_2> setPassword(String password) {
        f<com.bytedance.sdk.account.mobile.thread.aa.a_2> response = new f<>();
        Account current = current();
        if (current == null) {
            return result(response, ERR_NOT_LOGGED_IN);
        }
        if (verifiedUserId != current.id || verifiedAt + VERIFIED_TTL_MS < System.currentTimeMillis()) {
            return result(response, ERR_NOT_VERIFIED);
        }
        if (TextUtils.isEmpty(password)) {
            return result(response, ERR_BAD_PASSWORD);
        }
        current.password = password;
        verifiedUserId = 0;
        response.aX = new com.bytedance.sdk.account.mobile.thread.aa.a_2();
        return result(response, 0);
    }

    /** Sets the current user's password, checked by a code sent to the user's mobile. */
    public static synchronized f<com.bytedance.sdk.account.mobile.query.d> setPasswordByCode(String code, String password) {
        f<com.bytedance.sdk.account.mobile.query.d> response = new f<>();
        Account current = current();
        if (current == null) {
            return result(response, ERR_NOT_LOGGED_IN);
        }
        if (current.mobile == null) {
            return result(response, ERR_NO_MOBILE);
        }
        if (TextUtils.isEmpty(password)) {
            return result(response, ERR_BAD_PASSWORD);
        }
        int error = checkCode(current.mobile, code);
        if (error != 0) {
            return result(response, error);
        }
        current.password = password;
        response.aX = new com.bytedance.sdk.account.mobile.query.d();
        return result(response, 0);
    }

    /**
     * Binds the mobile to the current user, checked by a code sent to it. With no passport session
     * the mobile's account (registered if new) logs in instead.
     */
    public static synchronized com.bytedance.sdk.account.api.call.MobileApiResponse<com.bytedance.sdk.account.mobile.query.BindMobileQueryObj> bindMobile(String mobile, String code) {
        com.bytedance.sdk.account.api.call.MobileApiResponse<com.bytedance.sdk.account.mobile.query.BindMobileQueryObj> response =
                new com.bytedance.sdk.account.api.call.MobileApiResponse<>();
        String target = mobile == null ? "" : mobile.replace(" ", "");
        if (!target.matches("\\+?\\d{6,15}")) {
            return result(response, ERR_BAD_MOBILE);
        }
        Account current = current();
        Long owner = byMobile.get(target);
        if (current != null && owner != null && owner != current.id) {
            return result(response, ERR_MOBILE_TAKEN);
        }
        if (current != null && current.mobile != null && !current.mobile.equals(target)) {
            return result(response, ERR_ALREADY_BOUND);
        }
        int error = checkCode(target, code);
        if (error != 0) {
            return result(response, error);
        }
        AccountUser user;
        if (current == null) {
            user = login(accountForMobile(target));
        } else {
            current.mobile = target;
            byMobile.put(target, current.id);
            user = user(current, currentSession);
        }
        response.mobileObj = new com.bytedance.sdk.account.mobile.query.BindMobileQueryObj(user);
        return result(response, 0);
    }

    public static synchronized com.bytedance.sdk.account.api.response.PasswordCheckResponse checkPassword(String password) {
        com.bytedance.sdk.account.api.response.PasswordCheckResponse response =
                new com.bytedance.sdk.account.api.response.PasswordCheckResponse();
        Account current = current();
        int error = current == null ? ERR_NOT_LOGGED_IN
                : current.password == null ? ERR_NO_PASSWORD
                : current.password.equals(password) ? 0 : ERR_PASSWORD_WRONG;
        result(response, error);
        response.success = error == 0;
        response.errorMsg = response.i;
        return response;
    }

    public static synchronized com.bytedance.sdk.account.api.response.aj fetchUser(String userId) {
        com.bytedance.sdk.account.api.response.aj response = new com.bytedance.sdk.account.api.response.aj();
        Account account = accountById(userId);
        if (account == null) {
            return result(response, ERR_NO_ACCOUNT);
        }
        response.aY = user(account, null);
        return result(response, 0);
    }

    public static synchronized com.bytedance.sdk.account.api.response.aj passwordStatus(String userId) {
        com.bytedance.sdk.account.api.response.aj response = new com.bytedance.sdk.account.api.response.aj();
        Account account = accountById(userId);
        if (account == null) {
            return result(response, ERR_NO_ACCOUNT);
        }
        response.aY = user(account, null);
        boolean verified = verifiedUserId == account.id && verifiedAt + VERIFIED_TTL_MS >= System.currentTimeMillis();
        return result(response, verified ? 0 : ERR_NOT_VERIFIED);
    }

    /** A bound phone is changed from its own account's session only; else the player logs in with that phone first. */
    public static synchronized com.bytedance.sdk.account.api.response.PhoneChangeResponse phoneChange(String userId) {
        com.bytedance.sdk.account.api.response.PhoneChangeResponse response =
                new com.bytedance.sdk.account.api.response.PhoneChangeResponse();
        Account account = accountById(userId);
        return result(response, account == null ? ERR_NO_ACCOUNT : account.mobile == null ? ERR_NO_MOBILE
                : account != current() ? ERR_NOT_LOGGED_IN : 0);
    }

    /** Drops the current session when its account is gone (force: also when the session key is unknown). */
    public static synchronized void syncSession(boolean force) {
        Long id = currentSession == null ? null : sessions.get(currentSession);
        if ((id == null && force) || (id != null && !accounts.containsKey(id))) {
            if (currentSession != null) {
                sessions.remove(currentSession);
            }
            currentSession = null;
        }
    }

    /** Whether the app can do a quick login through the installed Douyin app. */
    public static synchronized com.bytedance.sdk.account.api.response.e douyinQuickLogin() {
        com.bytedance.sdk.account.api.response.e response = new com.bytedance.sdk.account.api.response.e();
        if (appContext == null) {
            return result(response, ERR_NOT_INITIALIZED);
        }
        response.aX = com.bytedance.sdk.open.aweme.utils.AppUtil.isAppInstalled(appContext, "com.ss.android.ugc.aweme");
        return result(response, 0);
    }

    // ---- helpers ----

    private static Account current() {
        Long id = currentSession == null ? null : sessions.get(currentSession);
        return id == null ? null : accounts.get(id);
    }

    private static Account accountById(String userId) {
        try {
            return userId == null ? null : accounts.get(Long.parseLong(userId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Account newAccount() {
        Account account = new Account(nextUserId++);
        accounts.put(account.id, account);
        return account;
    }

    private static Account accountForMobile(String mobile) {
        Long id = byMobile.get(mobile);
        if (id != null) {
            return accounts.get(id);
        }
        Account account = newAccount();
        account.mobile = mobile;
        account.name = "手机用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        byMobile.put(mobile, account.id);
        return account;
    }

    private static Account accountForConnect(String platform, String openId, String nickname) {
        String key = platform + ":" + openId;
        Long id = byConnect.get(key);
        if (id != null) {
            return accounts.get(id);
        }
        Account account = newAccount();
        account.name = nickname;
        account.connects.put(platform, openId);
        byConnect.put(key, account.id);
        return account;
    }

    /** Starts a new session for the account, which becomes the current one. */
    private static AccountUser login(Account account) {
        String key = randomHex(16);
        sessions.put(key, account.id);
        currentSession = key;
        AccountUser user = user(account, key);
        account.newUser = false;
        return user;
    }

    private static AccountUser user(Account account, String sessionKey) {
        return new AccountUser(account.id, account.name, account.avatar, account.mobile, account.password != null,
                sessionKey, account.newUser, new LinkedHashMap<>(account.connects));
    }

    private static <T extends b> T result(T response, int error) {
        response.b = randomHex(8);
        response.d = error == 0;
        response.g = error;
        response.i = error == 0 ? "" : message(error);
        return response;
    }

    private static String message(int error) {
        switch (error) {
            case ERR_BAD_MOBILE:
                return "手机号格式错误";
            case ERR_NOT_LOGGED_IN:
                return "请先登录";
            case ERR_NO_MOBILE:
                return "账号未绑定手机号";
            case ERR_CODE_WRONG:
                return "验证码错误";
            case ERR_CODE_EXPIRED:
                return "验证码已失效，请重新获取";
            case ERR_NO_ACCOUNT:
                return "账号不存在";
            case ERR_PASSWORD_WRONG:
                return "密码错误";
            case ERR_BAD_PASSWORD:
                return "密码不能为空";
            case ERR_MOBILE_TAKEN:
                return "该手机号已绑定其他账号";
            case ERR_ALREADY_BOUND:
                return "账号已绑定其他手机号";
            case ERR_BAD_GRANT:
                return "授权码无效或已过期";
            case ERR_BAD_TOKEN:
                return "登录凭证无效";
            case ERR_NOT_VERIFIED:
                return "请先完成短信验证";
            case ERR_NOT_INITIALIZED:
                return "账号SDK未初始化";
            default:
                return "";
        }
    }

    static String randomHex(int bytes) {
        byte[] raw = new byte[bytes];
        RANDOM.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte value : raw) {
            hex.append(String.format("%02x", value));
        }
        return hex.toString();
    }
}
