/*
 * Stand-in for the SDK maker's server: the compliance area's routes. Cloud settings (protocol addresses,
 * real-name switches) with the agreement and real-name pages they point at; real-name verification (an
 * 18-digit ID number whose check digit is right, and a name), which also marks the account of that
 * sdk_open_id verified for the account routes' status query, and the verified info by sdk_open_id or token; the channel
 * real-name notice; A/B settings (each experiment's variant picked from the player's id); IP location and
 * points of interest. Tables in server.state(): "cloud" (setting overrides), "identity" (sdk_open_id ->
 * verified identity), "accounts" (the account routes' users), "experiments" (key -> String[] variants),
 * "ip_locations" (ip -> location map), "pois" (poi_id -> point), "notices".
 */
package com.bytedance.ttgame.testserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

public final class ComplianceRoutes implements Routes {
    /** Server codes the real-name routes refuse with. */
    public static final int CODE_PARAM_MISSING = 40001;
    public static final int CODE_ID_INVALID = 40002;
    public static final int CODE_NOT_VERIFIED = 40004;
    public static final int CODE_IP_UNKNOWN = -211030;
    /** The LBS routes refuse with the codes the SDK maps (ErrorCodeMapper): -80001 bad parameters. */
    public static final int CODE_LBS_PARAM = -80001;

    @Override
    public void register(TestServer server) {
        ServerState state = server.state();
        server.route("GET", "/gsdk/cloud/config", req -> TestResponse.ok(cloudConfig(state, base(req))));
        server.route("GET", "/gsdk/pages/user_agreement", req -> page("用户协议", "<p>user agreement v"
                + cloudConfig(state, base(req)).get("protocol_url_version") + "</p>"));
        server.route("GET", "/gsdk/pages/privacy_policy", req -> page("隐私政策", "<p>privacy policy v"
                + cloudConfig(state, base(req)).get("policy_url_version") + "</p>"));
        server.route("GET", "/gsdk/pages/realname", req -> page("实名认证", REAL_NAME_FORM));

        server.route("POST", "/sdk/account/v3/identity/verify", req -> verify(state, req));
        server.route("GET", "/sdk/account/v3/identity/info", req -> {
            String openId = req.param("sdk_open_id");
            Map<String, Object> identity = openId != null ? state.<Map<String, Object>>table("identity").get(openId)
                    : identityOf(state, req.param("token"));
            return identity == null ? TestResponse.fail(CODE_NOT_VERIFIED, "not verified") : TestResponse.ok(identity);
        });
        server.route("POST", "/sdk/account/v3/identity/channel_notice", req -> {
            state.<List<String>>table("notices").computeIfAbsent(String.valueOf(req.param("sdk_open_id")), k -> new ArrayList<>())
                    .add(req.param("channel_id") + ":" + req.param("data"));
            return TestResponse.ok(null);
        });

        server.route("GET", "/gsdk/settings/ab", req -> abSettings(state, req.param("unique_id")));

        server.route("GET", "/gsdk/location/ip", req -> {
            Object location = state.table("ip_locations").get("127.0.0.1");
            return location == null ? TestResponse.fail(CODE_IP_UNKNOWN, "ip location not found") : TestResponse.ok(location);
        });
        server.route("POST", "/gsdk/location/poi/report", req -> {
            if (isEmpty(req.param("poi_id")) || isEmpty(req.param("lat")) || isEmpty(req.param("lng"))) {
                return TestResponse.fail(CODE_LBS_PARAM, "poi_id, lat and lng are required");
            }
            Map<String, Object> poi = new LinkedHashMap<>();
            poi.put("poi_id", req.param("poi_id"));
            poi.put("poi_name", req.param("poi_name"));
            poi.put("poi_type", req.param("poi_type"));
            poi.put("lat", Double.parseDouble(req.param("lat")));
            poi.put("lng", Double.parseDouble(req.param("lng")));
            poi.put("extra", req.param("extra"));
            state.table("pois").put(req.param("poi_id"), poi);
            return TestResponse.ok(poi);
        });
        server.route("GET", "/gsdk/location/poi/near", req -> TestResponse.ok(nearPois(state, req)));
        server.route("POST", "/gsdk/location/poi/delete", req -> state.table("pois").remove(String.valueOf(req.param("poi_id"))) == null
                ? TestResponse.fail(CODE_LBS_PARAM, "no such poi") : TestResponse.ok(null));
    }

    private static String base(TestRequest req) {
        return "http://" + req.header("host");
    }

    /** The settings for this game: the defaults, pointing at this server's pages, then the overrides. */
    private static Map<String, Object> cloudConfig(ServerState state, String base) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("logo_url", base + "/gsdk/pages/logo.png");
        config.put("protocol_url", base + "/gsdk/pages/user_agreement");
        config.put("policy_url", base + "/gsdk/pages/privacy_policy");
        config.put("protocol_url_version", "1");
        config.put("policy_url_version", "1");
        config.put("identity_type", 1);
        config.put("identity_verify_type", 2);
        config.put("authentication_url", base + "/gsdk/pages/realname");
        config.put("is_open_onekey_login", false);
        config.put("pass_emulator_payment", false);
        config.put("sms_channel_id", "1");
        config.putAll(state.table("cloud"));
        return config;
    }

    private static TestResponse verify(ServerState state, TestRequest req) {
        String openId = req.param("sdk_open_id");
        String name = req.param("real_name");
        String id = req.param("identity_number");
        if (isEmpty(openId)) {
            return TestResponse.fail(CODE_PARAM_MISSING, "sdk_open_id is required: no account is logged in");
        }
        if (isEmpty(name) || isEmpty(id)) {
            return TestResponse.fail(CODE_PARAM_MISSING, "real_name and identity_number are required");
        }
        Integer age = ageOf(id);
        if (age == null) {
            return TestResponse.fail(CODE_ID_INVALID, "identity_number is not valid");
        }
        Map<String, Object> identity = new LinkedHashMap<>();
        identity.put("real_name", name);
        identity.put("identity_number", id);
        identity.put("age", age);
        state.table("identity").put(openId, identity);
        // the account with this sdk_open_id (the account routes' "accounts" table) is now verified
        for (Object value : state.table("accounts").values()) {
            JsonObject user = (JsonObject) value;
            synchronized (user) {
                if (user.has("sdk_open_id") && openId.equals(user.get("sdk_open_id").getAsString())) {
                    user.addProperty("real_name", name);
                    user.addProperty("identity_number", id);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("age", age);
        return TestResponse.ok(data);
    }

    /** The verified identity of the account holding this token (the account routes' "accounts"), or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> identityOf(ServerState state, String token) {
        if (token == null) {
            return null;
        }
        for (Object value : state.table("accounts").values()) {
            JsonObject user = (JsonObject) value;
            synchronized (user) {
                if (user.has("token") && token.equals(user.get("token").getAsString()) && user.has("sdk_open_id")) {
                    return (Map<String, Object>) state.table("identity").get(user.get("sdk_open_id").getAsString());
                }
            }
        }
        return null;
    }

    /** The age an 18-digit ID number gives (birth date at 6..13), or null when its check digit is wrong. */
    static Integer ageOf(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return null;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(id.substring(6, 10));
        int monthDay = Integer.parseInt(id.substring(10, 14));
        int age = now.get(Calendar.YEAR) - year;
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return age;
    }

    /** Each experiment's variant for this player: variants[hash(unique_id, key) % n], vid key:index. */
    private static TestResponse abSettings(ServerState state, String uniqueId) {
        if (isEmpty(uniqueId)) {
            return TestResponse.fail(CODE_PARAM_MISSING, "unique_id is required");
        }
        Map<String, Object> settings = new LinkedHashMap<>();
        Map<String, Object> vids = new LinkedHashMap<>();
        for (Map.Entry<String, Object> experiment : state.<Object>table("experiments").entrySet()) {
            String[] variants = (String[]) experiment.getValue();
            int index = Math.floorMod((uniqueId + ":" + experiment.getKey()).hashCode(), variants.length);
            settings.put(experiment.getKey(), variants[index]);
            vids.put(experiment.getKey(), experiment.getKey() + ":" + index);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("settings", settings);
        data.put("vid_info", vids);
        return TestResponse.ok(data);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> nearPois(ServerState state, TestRequest req) {
        String keyword = req.param("keyword");
        String types = req.param("poi_types");
        boolean box = req.param("min_lat") != null;
        double lat = box ? 0 : Double.parseDouble(req.param("lat"));
        double lng = box ? 0 : Double.parseDouble(req.param("lng"));
        int radius = Integer.parseInt(req.param("radius"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object value : state.table("pois").values()) {
            Map<String, Object> poi = new LinkedHashMap<>((Map<String, Object>) value);
            double pLat = (Double) poi.get("lat");
            double pLng = (Double) poi.get("lng");
            if (!isEmpty(keyword) && !String.valueOf(poi.get("poi_name")).contains(keyword)) {
                continue;
            }
            if (!isEmpty(types) && !("," + types + ",").contains("," + poi.get("poi_type") + ",")) {
                continue;
            }
            if (box) {
                if (pLat < Double.parseDouble(req.param("min_lat")) || pLat > Double.parseDouble(req.param("max_lat"))
                        || pLng < Double.parseDouble(req.param("min_lng")) || pLng > Double.parseDouble(req.param("max_lng"))) {
                    continue;
                }
            } else {
                double distance = distanceMetres(lat, lng, pLat, pLng);
                if (distance > radius) {
                    continue;
                }
                poi.put("distance", Math.round(distance));
            }
            found.add(poi);
        }
        found.sort((a, b) -> Long.compare(((Number) a.getOrDefault("distance", 0L)).longValue(),
                ((Number) b.getOrDefault("distance", 0L)).longValue()));
        return box && found.size() > radius ? found.subList(0, radius) : found;
    }

    private static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static TestResponse page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new TestResponse(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The verification page: posts the name and ID to the verify route, then tells the SDK's bridge. */
    private static final String REAL_NAME_FORM = "<form id=\"f\"><input name=\"real_name\"><input name=\"identity_number\">"
            + "<button>提交</button></form><script>"
            + "var q=new URLSearchParams(location.search);"
            + "document.getElementById('f').onsubmit=function(e){e.preventDefault();"
            + "var b=new URLSearchParams(new FormData(this));b.append('sdk_open_id',q.get('sdk_open_id')||'');"
            + "fetch('/sdk/account/v3/identity/verify',{method:'POST',body:b}).then(function(r){return r.json()})"
            + ".then(function(r){GSDKBridge.callBridge('dynamic_gsdk_compliance_realname','realNameHandleResult',"
            + "JSON.stringify({code:String(r.code)}),'1')})};</script>";

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

}
