/*
 * Stand-in for the SDK maker's server: the routes of the SDK's start. The settings route answers
 * the settings kept for the requested mode ("sdk" or "app") in the "settings" table (mode -> JSON
 * object, empty when none), as the cache service reads them; the realtime event route keeps each
 * posted event line (one event per line when "Batched") in the "realtime_events" table. The
 * emulator route judges the device its common parameters name: the emulator images' brand
 * "generic" or a model naming an SDK, emulator or simulator build is an emulator.
 */
package com.bytedance.ttgame.testserver;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

public final class CoreRoutes implements Routes {

    @Override
    public void register(TestServer server) {
        Map<String, JsonObject> settings = server.state().table("settings");
        Map<String, String> events = server.state().table("realtime_events");

        server.route("GET", "/gsdk/settings", request -> {
            String mode = request.param("settings_mode");
            JsonObject kept = mode == null ? null : settings.get(mode);
            JsonObject data = new JsonObject();
            data.add("settings", kept == null ? new JsonObject() : kept.deepCopy());
            data.add("vid_info", new JsonObject());
            return TestResponse.ok(data);
        });

        server.route("POST", "/gsdk/realtime/events", request -> {
            String body = request.bodyText();
            String[] lines = "true".equals(request.header("Batched")) ? body.split("\n") : new String[]{body};
            for (String line : lines) {
                if (!line.isEmpty()) {
                    events.put(String.valueOf(server.state().nextId("realtime_event")), line);
                }
            }
            return TestResponse.ok(null);
        });

        server.route("GET", "/gsdk/device/emulator", request -> {
            String model = request.param("device_type");
            String brand = request.param("device_brand");
            if (model == null || brand == null) {
                return TestResponse.fail(-1, "device_type and device_brand are required");
            }
            model = model.toLowerCase(Locale.ROOT);
            JsonObject data = new JsonObject();
            data.addProperty("is_emulator", "generic".equalsIgnoreCase(brand) || model.contains("sdk")
                    || model.contains("emulator") || model.contains("simulator"));
            return TestResponse.ok(data);
        });
    }
}
