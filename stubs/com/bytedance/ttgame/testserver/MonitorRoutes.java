/*
 * Stand-in for the SDK maker's monitor server: the APM's records (events, SLA samples, launch
 * traces, file-upload records ...) posted to its collect address, kept in the "monitor_records"
 * table (id -> the posted JSON); each answer gives the record's id.
 */
package com.bytedance.ttgame.testserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public final class MonitorRoutes implements Routes {

    @Override
    public void register(TestServer server) {
        Map<String, JsonObject> records = server.state().table("monitor_records");

        server.route("POST", "/monitor/collect/", request -> {
            String id = String.valueOf(server.state().nextId("monitor_record"));
            records.put(id, JsonParser.parseString(request.bodyText()).getAsJsonObject());
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            return TestResponse.ok(data);
        });
    }
}
