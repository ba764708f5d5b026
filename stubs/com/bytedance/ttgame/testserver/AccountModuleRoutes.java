/*
 * Stand-in for the SDK maker's server: the game SDK server's account routes behind a channel login
 * (gsdk/account/...): verifying a channel login into an SDK account with an open id and an access
 * token, logging out, the channel login's parameters, exchanging a login code for a token, the
 * accounts sharing a puid, and the account links (Douyin by an auth code the passport stand-in
 * granted). State, in server.state(): "gsdk_users" (open id -> the account), "gsdk_tokens" (token
 * -> open id), "gsdk_channel_users" (channel id + channel user -> open id), "gsdk_login_codes" (code
 * -> open id); a toutiao user handed over by a bsdk channel is checked against the "accounts" table
 * of the account server's routes.
 */
package com.bytedance.ttgame.testserver;

import com.bytedance.sdk.account.impl.PassportServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;

public final class AccountModuleRoutes implements Routes {
    public static final int BAD_LOGIN_DATA = 20001;
    public static final int BAD_TOKEN = 20002;
    public static final int BAD_CODE = 20003;
    public static final int BAD_AUTH_CODE = 20004;
    public static final int BAD_PLATFORM = 20005;

    /** A one-time login code for the account of that open id, as the game's server would get one. */
    public static String issueLoginCode(TestServer server, String sdkOpenId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        server.state().<String>table("gsdk_login_codes").put(code, sdkOpenId);
        return code;
    }

    @Override
    public void register(TestServer server) {
        ServerState state = server.state();
        Map<String, JsonObject> users = state.table("gsdk_users");
        Map<String, String> tokens = state.table("gsdk_tokens");
        Map<String, String> channelUsers = state.table("gsdk_channel_users");
        Map<String, String> loginCodes = state.table("gsdk_login_codes");

        // The channel's parameters echoed back with a server nonce: the extra the channel logs in with.
        server.route("POST", "/gsdk/account/login_params", request -> {
            JsonObject extra = new JsonObject();
            request.form().forEach(extra::addProperty);
            extra.addProperty("nonce", UUID.randomUUID().toString());
            return TestResponse.ok(extra.toString());
        });

        // A channel login: the channel's data names its user (a UC session id, or a toutiao user the
        // account server knows); that user's SDK account (made on its first login) gets a new token.
        server.route("POST", "/gsdk/account/login", request -> {
            String channelId = request.param("channel_id");
            String channelUser = channelUser(state, request);
            if (channelId == null || channelId.isEmpty() || channelUser == null) {
                return TestResponse.fail(BAD_LOGIN_DATA, "channel login data not verified");
            }
            String openId = channelUsers.computeIfAbsent(channelId + ":" + channelUser, key -> {
                String id = UUID.nameUUIDFromBytes(key.getBytes()).toString();
                JsonObject user = new JsonObject();
                user.addProperty("sdk_open_id", id);
                user.addProperty("user_type", channelUser.startsWith("tt:") ? 2 : 0);
                user.addProperty("puid", channelUser);
                user.add("links", new JsonArray());
                users.put(id, user);
                return id;
            });
            JsonObject user = users.get(openId);
            synchronized (user) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, openId);
                JsonObject data = new JsonObject();
                data.addProperty("sdk_open_id", openId);
                data.addProperty("token", token);
                data.addProperty("user_type", user.get("user_type").getAsInt());
                data.addProperty("is_guest", false);
                JsonObject extraData = new JsonObject();
                extraData.addProperty("is_verified", false);
                data.add("extra_data", extraData);
                JsonObject extra = new JsonObject();
                extra.addProperty("sdk_open_id", openId);
                data.addProperty("extra", extra.toString());
                return TestResponse.ok(data);
            }
        });

        server.route("POST", "/gsdk/account/logout", request -> {
            String token = request.param("access_token");
            if (token == null || tokens.remove(token) == null) {
                return TestResponse.fail(BAD_TOKEN, "access token is not valid");
            }
            return TestResponse.ok(null);
        });

        // A login code is good once: it becomes a new access token of its account.
        server.route("POST", "/gsdk/account/exchange_token", request -> {
            String code = request.param("code");
            String openId = code == null ? null : loginCodes.remove(code);
            if (openId == null) {
                return TestResponse.fail(BAD_CODE, "login code is not valid");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, openId);
            JsonObject data = new JsonObject();
            data.addProperty("access_token", token);
            return TestResponse.ok(data);
        });

        server.route("GET", "/gsdk/account/same_puid_accounts", request -> {
            JsonObject user = userOf(users, tokens, request.param("access_token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "access token is not valid");
            }
            JsonArray accounts = new JsonArray();
            for (JsonObject other : users.values()) {
                if (other.get("puid").equals(user.get("puid"))) {
                    JsonObject account = new JsonObject();
                    account.addProperty("token", other == user ? request.param("access_token") : "");
                    account.addProperty("userType", other.get("user_type").getAsInt());
                    accounts.add(account);
                }
            }
            JsonObject data = new JsonObject();
            data.add("accounts", accounts);
            return TestResponse.ok(data);
        });

        server.route("GET", "/gsdk/account/link/query", request -> {
            JsonObject user = userOf(users, tokens, request.param("access_token"));
            return user == null ? TestResponse.fail(BAD_TOKEN, "access token is not valid") : TestResponse.ok(links(user));
        });

        // Douyin (platform 4) links by an auth code the Douyin stand-in granted, a phone (platform
        // 2) by the ticket of its checked SMS code; other platforms cannot be linked by a code.
        server.route("POST", "/gsdk/account/link/authorize", request -> {
            JsonObject user = userOf(users, tokens, request.param("access_token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "access token is not valid");
            }
            String platform = request.param("platform_code");
            if (!"4".equals(platform) && !"2".equals(platform)) {
                return TestResponse.fail(BAD_PLATFORM, "platform cannot be linked by code");
            }
            String nickname;
            if ("2".equals(platform)) {
                nickname = PassportServer.redeemTicket(request.param("authorize_code"));
            } else {
                PassportServer.Grant grant = PassportServer.redeemGrant(request.param("authorize_code"));
                nickname = grant == null ? null : grant.nickname;
            }
            if (nickname == null) {
                return TestResponse.fail(BAD_AUTH_CODE, "authorize code is not valid");
            }
            synchronized (user) {
                removeLink(user, Integer.parseInt(platform));
                JsonObject link = new JsonObject();
                link.addProperty("platform_code", Integer.parseInt(platform));
                link.addProperty("nickname", nickname);
                user.getAsJsonArray("links").add(link);
                return TestResponse.ok(links(user));
            }
        });

        server.route("POST", "/gsdk/account/link/release", request -> {
            JsonObject user = userOf(users, tokens, request.param("access_token"));
            if (user == null) {
                return TestResponse.fail(BAD_TOKEN, "access token is not valid");
            }
            synchronized (user) {
                if (!removeLink(user, Integer.parseInt(request.param("platform_code")))) {
                    return TestResponse.fail(BAD_PLATFORM, "platform is not linked");
                }
                return TestResponse.ok(links(user));
            }
        });
    }

    /** "uc:<session>" for a channel session in the data, "tt:<user id>" for a known toutiao user, or null. */
    private static String channelUser(ServerState state, TestRequest request) {
        String ttUserId = request.param("tt_user_id");
        if (ttUserId != null) {
            JsonObject account = state.<JsonObject>table("accounts").get(ttUserId);
            JsonElement token = account == null ? null : account.get("token");
            return token != null && token.getAsString().equals(request.param("tt_token")) ? "tt:" + ttUserId : null;
        }
        try {
            JsonElement sid = JsonParser.parseString(request.param("data")).getAsJsonObject().get("sid");
            return sid == null || sid.getAsString().isEmpty() ? null : "uc:" + sid.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject userOf(Map<String, JsonObject> users, Map<String, String> tokens, String token) {
        String openId = token == null ? null : tokens.get(token);
        return openId == null ? null : users.get(openId);
    }

    private static JsonObject links(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("link_infos", user.getAsJsonArray("links").deepCopy());
        return data;
    }

    private static boolean removeLink(JsonObject user, int platformCode) {
        JsonArray links = user.getAsJsonArray("links");
        for (int i = 0; i < links.size(); i++) {
            if (links.get(i).getAsJsonObject().get("platform_code").getAsInt() == platformCode) {
                links.remove(i);
                return true;
            }
        }
        return false;
    }
}
