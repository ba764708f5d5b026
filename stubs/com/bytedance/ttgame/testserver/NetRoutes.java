/*
 * Stand-in for the SDK maker's server: the visitor routes the network layer's tests and the example
 * game call. A device (its device_id common parameter) has one visitor account, created by its
 * first visitor login and kept in the "accounts" table (user_id -> the user, in the JSON shape of
 * the SDK's UserInfoData) with "visitors" (device_id -> user_id). A visitor login ends the
 * passport session of an earlier player (a visitor holds no passport account).
 */
package com.bytedance.ttgame.testserver;

import com.bytedance.sdk.account.impl.PassportServer;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

public final class NetRoutes implements Routes {

    /** The answer code of a request that names no device. */
    public static final int NO_DEVICE = 10001;

    @Override
    public void register(TestServer server) {
        Map<String, JsonObject> accounts = server.state().table("accounts");
        Map<String, String> visitors = server.state().table("visitors");

        // CN visitor login: the device's visitor account (created on first login), logged in now.
        server.route("POST", "/sdk/account/v3/login/visitor_login", request -> {
            String deviceId = request.param("device_id");
            if (deviceId == null || deviceId.isEmpty()) {
                return TestResponse.fail(NO_DEVICE, "device_id is required");
            }
            String userId = visitors.computeIfAbsent(deviceId, d -> {
                long id = server.state().nextId("user_id");
                JsonObject user = new JsonObject();
                user.addProperty("user_id", id);
                user.addProperty("user_type", 1);
                user.addProperty("sdk_open_id", UUID.nameUUIDFromBytes(("open" + id).getBytes()).toString());
                accounts.put(String.valueOf(id), user);
                return String.valueOf(id);
            });
            PassportServer.endSession();
            JsonObject user = accounts.get(userId);
            synchronized (user) {
                user.addProperty("token", UUID.randomUUID().toString());
                user.addProperty("login_time", System.currentTimeMillis() / 1000);
                return TestResponse.ok(user.deepCopy());
            }
        });

        // Whether the device already has a visitor account, and which.
        server.route("GET", "/sdk/account/visitor_status", request -> {
            String deviceId = request.param("device_id");
            if (deviceId == null || deviceId.isEmpty()) {
                return TestResponse.fail(NO_DEVICE, "device_id is required");
            }
            String userId = visitors.get(deviceId);
            JsonObject data = new JsonObject();
            data.addProperty("has_visitor", userId != null);
            if (userId != null) {
                data.addProperty("user_id", Long.parseLong(userId));
            }
            return TestResponse.ok(data);
        });
    }
}
