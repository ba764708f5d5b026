/*
 * Stand-in for the SDK maker's server: the routes of the account screens (user center) that the
 * account routes do not answer: binding a platform the passport just authorized (multi bind) and
 * taking it off, the login devices of an account and logging one out, the change of the bound
 * phone, and a visitor's upgrade. Accounts are the "accounts" table AccountRoutes keeps.
 */
package com.bytedance.ttgame.testserver;

import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.sdk.account.user.AccountUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public final class AccountUiRoutes implements Routes {
    /** A device logout that wants the phone checked by SMS first. */
    static final int NEEDS_SMS_CHECK = 1015;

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

        // The devices the account is logged in on: the asking one (recorded now, the current one) and the others.
        server.route("GET", "/sdk/account/v3/login/device", request -> {
            JsonObject user = userByToken(request.param("token"));
            if (user == null) {
                return TestResponse.fail(AccountRoutes.BAD_TOKEN, "token expired");
            }
            String userId = user.get("user_id").getAsString();
            String deviceId = request.param("device_id");
            Map<String, JsonObject> devices = state.table("login_devices");
            devices.computeIfAbsent(userId + ":" + deviceId, key -> {
                JsonObject device = new JsonObject();
                device.addProperty("device_id", deviceId);
                device.addProperty("name", request.param("device_type"));
                device.addProperty("location", "本机");
                device.addProperty("login_time", user.get("login_time").getAsLong());
                return device;
            });
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonObject> entry : devices.entrySet()) {
                if (entry.getKey().startsWith(userId + ":")) {
                    JsonObject device = entry.getValue().deepCopy();
                    device.addProperty("is_current", device.get("device_id").getAsString().equals(deviceId));
                    list.add(device);
                }
            }
            JsonObject data = new JsonObject();
            data.add("devices", list);
            return TestResponse.ok(data);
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

    /** Logs another device of the user out; with a phone bound, only with the ticket of a code check of that phone. */
    static TestResponse logoutDevice(ServerState state, JsonObject user, String deviceId, String ticket) {
        String key;
        String mobile;
        synchronized (user) {
            key = user.get("user_id").getAsString() + ":" + deviceId;
            mobile = user.has("mobile") && !user.get("mobile").isJsonNull() ? user.get("mobile").getAsString() : null;
        }
        if (!state.table("login_devices").containsKey(key)) {
            return TestResponse.fail(AccountRoutes.NOT_FOUND, "device not logged in");
        }
        if (mobile != null && !mobile.equals(PassportServer.redeemTicket(ticket))) {
            return TestResponse.fail(NEEDS_SMS_CHECK, "请先验证手机号");
        }
        state.table("login_devices").remove(key);
        return TestResponse.ok(null);
    }

    private static JsonObject bindInfos(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("bind_infos", AccountRoutes.bindInfos(user));
        return data;
    }

    private JsonObject userByToken(String token) {
        return AccountRoutes.userByToken(accounts, token);
    }
}
