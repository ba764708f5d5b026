/*
 * Stand-in for the outside cloud-message SDK's command handler (com.monitor.cloudmessage.b, an
 * obfuscated name), given to the APM start configuration: handle(command) passes a server command
 * (JSON with "type" "alog", "start", "end" in seconds) to the consumers registered with
 * a_2.a(consumer) and answers their results.
 */
package com.monitor.cloudmessage;

import com.monitor.cloudmessage.callback.c;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class b {
    public List<com.monitor.cloudmessage.entity.c> handle(JSONObject command) {
        List<com.monitor.cloudmessage.entity.c> results = new ArrayList<>();
        if (!"alog".equals(command.optString("type"))) {
            return results;
        }
        for (c consumer : a_2.consumers()) {
            consumer.handleAlogData(command.optLong("start"), command.optLong("end"), command.optJSONObject("extra"));
            results.add(consumer.getConsumerResult());
        }
        return results;
    }
}
