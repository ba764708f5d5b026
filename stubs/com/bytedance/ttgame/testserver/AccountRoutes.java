/*
 * Stand-in for the SDK maker's server: the account routes of the toutiao account module (login by
 * passport session, token, succession code or account code; logout; succession codes; bind info,
 * bind and unbind; guest release; registration; password; real name; QR login). Accounts are the
 * "accounts" table NetRoutes keeps (user_id -> the user in the JSON shape of UserInfoData); a
 * passport login is checked against the passport stand-in's sessions, and grants and tickets the
 * passport stand-in issued are redeemed there. The two are one backend: a visitor login or a
 * logout ends the app's passport session.
 */
package com.bytedance.ttgame.testserver;

import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.sdk.account.user.AccountUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

public final class AccountRoutes implements Routes {

    /** Unknown or expired token. */
    public static final int BAD_TOKEN = 20001;
    /** The passport session does not belong to the passport user named. */
    public static final int BAD_SESSION = 20002;
    /** Wrong succession or account code, or wrong password for it. */
    public static final int BAD_CODE = -30001;
    /** The platform account is bound to another game account (force_bind takes it over). */
    public static final int BIND_CONFLICT = 20003;
    /** The account (or the login way) is not there. */
    public static final int NOT_FOUND = 20004;
    /** The account name is taken. */
    public static final int TAKEN = 20005;
    /** Only a visitor may do this. */
    public static final int NOT_VISITOR = 20006;
    /** A request is missing what it needs. */
    public static final int BAD_REQUEST = 20007;

    private ServerState state;
    private Map<String, JsonObject> accounts;

    @Override
    public void register(TestServer server) {
        state = server.state();
        accounts = state.table("accounts");
        Map<String, String> byPassport = state.table("passport_users");
        Map<String, String> successionCodes = state.table("succession_codes");
        Map<String, String> accountCodes = state.table("account_codes");
        Map<String, String> qrCodes = state.table("qr_codes");

        // Passport login exchanged for the game account of that passport user (made on first login).
        server.route("POST", "/sdk/account/v3/login/login", request -> {
            String ttUserId = request.param("tt_user_id");
            String sessionKey = request.param("session_key");
            if (sessionKey == null) {
                // No passport params: the passport session the app's requests carry (its cookie).
                sessionKey = PassportServer.currentSessionKey();
                AccountUser current = PassportServer.userForSession(sessionKey);
                ttUserId = current == null ? null : String.valueOf(current.getUserId());
            }
            AccountUser passportUser = PassportServer.userForSession(sessionKey);
            if (passportUser == null || !String.valueOf(passportUser.getUserId()).equals(ttUserId)) {
                return TestResponse.fail(BAD_SESSION, "passport session invalid");
            }
            int userType = intParam(request.param("user_type"), 2);
            String userId = byPassport.computeIfAbsent(ttUserId + ":" + userType, key -> {
                JsonObject user = newUser(userType);
                user.addProperty("tt_user_id", passportUser.getUserId());
                return user.get("user_id").getAsString();
            });
            JsonObject user = accounts.get(userId);
            synchronized (user) {
                user.addProperty("nickname", passportUser.getScreenName());
                if (passportUser.getMobile() != null) {
                    user.addProperty("mobile", passportUser.getMobile());
                }
                user.addProperty("has_pwd", passportUser.isPasswordSet());
                return loggedIn(user);
            }
        });

        // Login again with the token of the last login (auto and history login).
        server.route("POST", "/sdk/account/v3/login/auto_login", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "token expired");
            }
            synchronized (user) {
                user.addProperty("cancel_logoff", false);
                return loggedIn(user);
            }
        });

        // A visitor login that may create a new visitor for the device (is_create=1).
        server.route("POST", "/sdk/account/visitor_login", request -> {
            String deviceId = request.param("device_id");
            if (deviceId == null || deviceId.isEmpty()) {
                return TestResponse.fail(NetRoutes.NO_DEVICE, "device_id is required");
            }
            Map<String, String> visitors = state.table("visitors");
            String userId = visitors.get(deviceId);
            if (userId == null || "1".equals(request.param("is_create"))) {
                userId = newUser(1).get("user_id").getAsString();
                visitors.put(deviceId, userId);
            }
            // a visitor holds no passport account: the passport session of an earlier player ends
            PassportServer.endSession();
            JsonObject user = accounts.get(userId);
            synchronized (user) {
                return loggedIn(user);
            }
        });

        server.route("POST", "/sdk/account/v3/login/logout", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "token expired");
            }
            if (request.param("logout_did") != null) {
                return AccountUiRoutes.logoutDevice(state, user, request.param("logout_did"), request.param("ticket"));
            }
            synchronized (user) {
                user.remove("token");
            }
            PassportServer.endSession();
            return TestResponse.ok(null);
        });

        // The visitor account of this token is released: it and its device link are gone.
        server.route("POST", "/sdk/account/v3/login/reset_visitor", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "token expired");
            }
            if (user.get("user_type").getAsInt() != 1) {
                return TestResponse.fail(NOT_VISITOR, "only a visitor can be released");
            }
            String userId = user.get("user_id").getAsString();
            accounts.remove(userId);
            state.<String>table("visitors").values().remove(userId);
            return TestResponse.ok(null);
        });

        // ---- succession codes: a code and password that move the account to another device ----

        server.route("POST", "/sdk/account/create_code", request -> newSuccessionCode(request, successionCodes, false));
        server.route("POST", "/sdk/account/change_code", request -> newSuccessionCode(request, successionCodes, true));
        server.route("GET", "/sdk/account/query_code", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "token expired");
            }
            String userId = user.get("user_id").getAsString();
            for (Map.Entry<String, String> entry : successionCodes.entrySet()) {
                if (entry.getValue().startsWith(userId + ":")) {
                    return TestResponse.ok(codeData(entry.getKey()));
                }
            }
            return TestResponse.fail(NOT_FOUND, "no succession code");
        });
        server.route("POST", "/sdk/account/login", request -> {
            String entry = successionCodes.get(String.valueOf(request.param("succession_code")));
            if (entry == null || !entry.substring(entry.indexOf(':') + 1).equals(request.param("password"))) {
                return TestResponse.fail(BAD_CODE, "wrong succession code or password");
            }
            JsonObject user = accounts.get(entry.substring(0, entry.indexOf(':')));
            synchronized (user) {
                return loggedIn(user);
            }
        });

        // ---- account codes (a game account name and password) and registration ----

        server.route("POST", "/sdk/account/is_registered", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_registered", accountCodes.containsKey(String.valueOf(request.param("account"))));
            return TestResponse.ok(data);
        });
        // With a token: the account name is set (or its password changed) for that account.
        // Without: a new account registered under the name.
        server.route("POST", "/sdk/account/sign_up", request -> {
            String account = request.param("account");
            String password = request.param("password");
            if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
                return TestResponse.fail(BAD_REQUEST, "account and password are required");
            }
            String token = request.param("token");
            String entry = accountCodes.get(account);
            if (token == null) {
                if (entry != null) {
                    return TestResponse.fail(TAKEN, "account taken");
                }
                JsonObject user = newUser(intParam(request.param("user_type"), 0));
                user.addProperty("account_code", account);
                accountCodes.put(account, user.get("user_id").getAsString() + ":" + password);
                return TestResponse.ok(null);
            }
            JsonObject user = userByToken(token);
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "token expired");
            }
            String userId = user.get("user_id").getAsString();
            if (request.param("old_password") != null) {
                if (entry == null || !entry.equals(userId + ":" + request.param("old_password"))) {
                    return TestResponse.fail(BAD_CODE, "wrong account or password");
                }
            } else if (entry != null) {
                return TestResponse.fail(TAKEN, "account taken");
            }
            accountCodes.put(account, userId + ":" + password);
            synchronized (user) {
                user.addProperty("account_code", account);
            }
            return TestResponse.ok(null);
        });
        server.route("POST", "/sdk/account/code_login", request -> {
            String entry = accountCodes.get(String.valueOf(request.param("account")));
            if (entry == null || !entry.substring(entry.indexOf(':') + 1).equals(request.param("password"))) {
                return TestResponse.fail(BAD_CODE, "wrong account or password");
            }
            JsonObject user = accounts.get(entry.substring(0, entry.indexOf(':')));
            synchronized (user) {
                return loggedIn(user);
            }
        });

        // ---- binding: the login ways of an account ----

        server.route("GET", "/sdk/account/v3/login/bindinfo", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "token expired");
            }
            synchronized (user) {
                JsonObject data = new JsonObject();
                data.add("bind_infos", bindInfos(user));
                return TestResponse.ok(data);
            }
        });
        // Binds the platform account a passport grant (auth_code) stands for; force_bind=1 takes
        // it over from the game account it is bound to.
        server.route("POST", "/sdk/bind/do_v3", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "token expired");
            }
            PassportServer.Grant grant = PassportServer.redeemGrant(request.param("auth_code"));
            if (grant == null) {
                return TestResponse.fail(BAD_REQUEST, "auth code invalid");
            }
            int userType = intParam(request.param("user_type"), 0);
            String key = userType + ":" + grant.openId;
            Map<String, String> bound = state.table("bound_platform_accounts");
            String owner = bound.get(key);
            String userId = user.get("user_id").getAsString();
            if (owner != null && !owner.equals(userId)) {
                if (!"1".equals(request.param("force_bind"))) {
                    return TestResponse.fail(BIND_CONFLICT, "bound to another account");
                }
                JsonObject previous = accounts.get(owner);
                if (previous != null) {
                    synchronized (previous) {
                        removeConnect(previous, userType);
                    }
                }
            }
            bound.put(key, userId);
            synchronized (user) {
                removeConnect(user, userType);
                JsonObject connect = new JsonObject();
                connect.addProperty("user_type", userType);
                connect.addProperty("open_id", grant.openId);
                connect.addProperty("nickname", grant.nickname);
                connects(user).add(connect);
                user.addProperty("is_bound", true);
                return TestResponse.ok(user.deepCopy());
            }
        });
        // Unbinds a login way; the phone (user_type 2) needs the ticket of a code check of it.
        server.route("POST", "/sdk/bind/unbind", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "token expired");
            }
            int userType = intParam(request.param("user_type"), 0);
            synchronized (user) {
                if (userType == 2) {
                    String mobile = user.has("mobile") ? user.get("mobile").getAsString() : null;
                    String checked = PassportServer.redeemTicket(request.param("ticket"));
                    if (mobile == null || !mobile.equals(checked)) {
                        return TestResponse.fail(BAD_CODE, "phone not verified");
                    }
                    user.remove("mobile");
                    return TestResponse.ok(user.deepCopy());
                }
                JsonObject removed = removeConnect(user, userType);
                if (removed == null) {
                    return TestResponse.fail(NOT_FOUND, "login way not bound");
                }
                state.table("bound_platform_accounts").remove(userType + ":" + removed.get("open_id").getAsString());
                return TestResponse.ok(user.deepCopy());
            }
        });

        // The password of the account's phone login, set at the passport.
        server.route("POST", "/sdk/mobile/password", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "token expired");
            }
            String secret = request.param("secret");
            synchronized (user) {
                if (!user.has("mobile")) {
                    return TestResponse.fail(NOT_FOUND, "no phone bound");
                }
                if (secret == null || secret.isEmpty()) {
                    return TestResponse.fail(BAD_REQUEST, "password is empty");
                }
                PassportServer.registerMobile(user.get("mobile").getAsString(), secret);
                user.addProperty("has_pwd", true);
            }
            return TestResponse.ok(null);
        });

        // ---- real name and QR login ----

        server.route("GET", "/sdk/account/v3/identity/query", request -> {
            String openId = request.param("sdk_open_id");
            if (openId != null) {
                // the game's own account: verified when the compliance routes hold its identity
                if (openId.isEmpty()) {
                    return TestResponse.fail(BAD_REQUEST, "sdk_open_id is required: no account is logged in");
                }
                JsonObject data = new JsonObject();
                data.addProperty("is_verified", state.table("identity").containsKey(openId));
                data.addProperty("need_parent_verify", false);
                return TestResponse.ok(data);
            }
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "token expired");
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_verified", user.has("real_name"));
            data.addProperty("need_parent_verify", false);
            return TestResponse.ok(data);
        });
        server.route("POST", "/sdk/account/v3/login/qrcode_authorize", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "token expired");
            }
            String code = request.param("qr_code");
            if (code == null || code.isEmpty() || qrCodes.putIfAbsent(code, user.get("user_id").getAsString()) != null) {
                return TestResponse.fail(BAD_CODE, "QR code invalid or used");
            }
            return TestResponse.ok(null);
        });
    }

    private TestResponse newSuccessionCode(TestRequest request, Map<String, String> successionCodes, boolean change) {
        JsonObject user = userByToken(request.param("token"));
        if (user == null) {
            return TestResponse.fail(BAD_TOKEN, "token expired");
        }
        String password = request.param("password");
        if (password == null || password.isEmpty()) {
            return TestResponse.fail(BAD_REQUEST, "password is required");
        }
        String userId = user.get("user_id").getAsString();
        boolean had = successionCodes.values().removeIf(v -> v.startsWith(userId + ":"));
        if (change && !had) {
            return TestResponse.fail(NOT_FOUND, "no succession code");
        }
        String code = String.format("%08d", state.nextId("succession_code") * 7919 % 100000000);
        successionCodes.put(code, userId + ":" + password);
        return TestResponse.ok(codeData(code));
    }

    private static JsonObject codeData(String code) {
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        return data;
    }

    private JsonObject newUser(int userType) {
        long id = state.nextId("user_id");
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("user_type", userType);
        user.addProperty("sdk_open_id", UUID.nameUUIDFromBytes(("open" + id).getBytes()).toString());
        accounts.put(String.valueOf(id), user);
        return user;
    }

    /** A fresh token and login time; the answer is a copy of the user. */
    static TestResponse loggedIn(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("login_time", System.currentTimeMillis() / 1000);
        return TestResponse.ok(user.deepCopy());
    }

    private JsonObject userByToken(String token) {
        return userByToken(accounts, token);
    }

    /** The account of the "accounts" table whose token is the one given, or null. */
    static JsonObject userByToken(Map<String, JsonObject> accounts, String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (JsonObject user : accounts.values()) {
            synchronized (user) {
                JsonElement value = user.get("token");
                if (value != null && token.equals(value.getAsString())) {
                    return user;
                }
            }
        }
        return null;
    }

    static JsonArray connects(JsonObject user) {
        if (!user.has("connect_infos")) {
            user.add("connect_infos", new JsonArray());
        }
        return user.getAsJsonArray("connect_infos");
    }

    /** Takes the user's connect of that type off and answers it, or null when there is none. */
    static JsonObject removeConnect(JsonObject user, int userType) {
        JsonArray list = connects(user);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("user_type").getAsInt() == userType) {
                return list.remove(i).getAsJsonObject();
            }
        }
        return null;
    }

    /** The login ways of the user: its own type, the phone, and every bound platform. */
    static JsonArray bindInfos(JsonObject user) {
        JsonArray infos = new JsonArray();
        JsonObject own = new JsonObject();
        own.addProperty("user_type", user.get("user_type").getAsInt());
        infos.add(own);
        JsonObject phone = own;
        if (user.has("mobile") && user.get("user_type").getAsInt() != 2) {
            phone = new JsonObject();
            phone.addProperty("user_type", 2);
            infos.add(phone);
        }
        if (user.has("mobile")) {
            // the phone binding: its number, password flag and passport id
            phone.addProperty("mobile", user.get("mobile").getAsString());
            phone.addProperty("nickname", user.get("mobile").getAsString());
            phone.addProperty("has_pwd", user.has("has_pwd") && user.get("has_pwd").getAsBoolean());
            if (user.has("tt_user_id")) {
                phone.add("puid", user.get("tt_user_id"));
            }
        }
        for (JsonElement connect : connects(user)) {
            JsonObject info = new JsonObject();
            info.addProperty("user_type", connect.getAsJsonObject().get("user_type").getAsInt());
            info.add("nickname", connect.getAsJsonObject().get("nickname"));
            infos.add(info);
        }
        return infos;
    }

    private static int intParam(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
