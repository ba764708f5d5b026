/*
 * Stand-in for the outside analytics library's monitor report (com.bytedance.applog.monitor
 * .ReportData): an event name and its JSON.
 */
package com.bytedance.applog.monitor;

import org.json.JSONObject;

public class ReportData {
    public final String event;
    public final JSONObject jsonObject;

    public ReportData(String event, JSONObject jsonObject) {
        this.event = event;
        this.jsonObject = jsonObject;
    }
}
