/*
 * Stand-in for the SDK maker's server: the routes of the account screens (user center) that the
 * account routes do not answer: binding a platform the passport just authorized (multi bind) and
 * taking it off, the login devices of an account and logging one out, the change of the bound
 * phone, and a visitor's upgrade. Accounts are the "accounts" table AccountRoutes keeps.
 */
package com.bytedance.ttgame.testserver;

import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.sdk.account.user.AccountUser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class AccountUiRoutes implements Routes {
    private Map<String, JsonObject> accounts;

    @Override
    public void register(TestServer server) {
        ServerState state = server.state();
        accounts = state.table("accounts");

        // Binds to the account the platform account the passport session now holds (the
        // passport logged in with that platform's authorization just before).
        server.route("POST", "/sdk/account/v3/login/multi_bind", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(AccountRoutes.BAD_TOKEN, "token expired");
            }
            AccountUser platformUser = PassportServer.userForSession(PassportServer.currentSessionKey());
            if (platformUser == null || (platformUser.getConnects().isEmpty() && platformUser.getMobile() == null)) {
                return TestResponse.fail(AccountRoutes.BAD_REQUEST, "no platform authorized");
            }
            int userType = Integer.parseInt(request.param("user_type"));
            if (userType == 2) {
                // the phone the passport account just bound
                if (platformUser.getMobile() == null) {
                    return TestResponse.fail(AccountRoutes.BAD_REQUEST, "no phone bound at the passport");
                }
                synchronized (user) {
                    user.addProperty("mobile", platformUser.getMobile());
                    user.addProperty("has_pwd", platformUser.isPasswordSet());
                    return TestResponse.ok(bindInfos(user));
                }
            }
            Map.Entry<String, String> connect = platformUser.getConnects().entrySet().iterator().next();
            synchronized (user) {
                AccountRoutes.removeConnect(user, userType);
                JsonObject info = new JsonObject();
                info.addProperty("user_type", userType);
                info.addProperty("open_id", connect.getValue());
                info.addProperty("nickname", platformUser.getScreenName());
                AccountRoutes.connects(user).add(info);
                return TestResponse.ok(bindInfos(user));
            }
        });

        server.route("POST", "/sdk/account/v3/login/multi_unbind", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(AccountRoutes.BAD_TOKEN, "token expired");
            }
            synchronized (user) {
                if (AccountRoutes.removeConnect(user, Integer.parseInt(request.param("user_type"))) == null) {
                    return TestResponse.fail(AccountRoutes.NOT_FOUND, "not bound");
                }
                return TestResponse.ok(bindInfos(user));
            }
        });

        // The bound phone becomes the one the ticket of a code check (sent to the new phone) was issued for.
        server.route("POST", "/sdk/mobile/change_v2", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(AccountRoutes.BAD_TOKEN, "token expired");
            }
            String mobile = PassportServer.redeemTicket(request.param("ticket"));
            if (mobile == null) {
                return TestResponse.fail(AccountRoutes.BAD_CODE, "new phone not verified");
            }
            synchronized (user) {
                user.addProperty("mobile", mobile);
                return TestResponse.ok(user.deepCopy());
            }
        });

        // The device's visitor becomes the phone account the passport session holds now.
        server.route("POST", "/sdk/account/v3/login/visitor_upgrade", request -> {
            String userId = state.<String>table("visitors").get(request.param("device_id"));
            JsonObject visitor = userId == null ? null : accounts.get(userId);
            AccountUser passportUser = PassportServer.userForSession(PassportServer.currentSessionKey());
            if (visitor == null || passportUser == null || passportUser.getMobile() == null) {
                return TestResponse.fail(AccountRoutes.NOT_VISITOR, "no visitor or no phone to upgrade with");
            }
            state.<String>table("visitors").remove(request.param("device_id"));
            state.<String>table("passport_users").put(passportUser.getUserId() + ":2", userId);
            synchronized (visitor) {
                visitor.addProperty("user_type", 2);
                visitor.addProperty("tt_user_id", passportUser.getUserId());
                visitor.addProperty("mobile", passportUser.getMobile());
                visitor.addProperty("nickname", passportUser.getScreenName());
                visitor.addProperty("has_pwd", passportUser.isPasswordSet());
                return AccountRoutes.loggedIn(visitor);
            }
        });
    }

    private static JsonObject bindInfos(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("bind_infos", AccountRoutes.bindInfos(user));
        return data;
    }

    private JsonObject userByToken(String token) {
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
}
