/*
 * Stand-in for the outside cloud-message SDK's log consumer (com.monitor.cloudmessage.callback.c,
 * an obfuscated name): handleAlogData(start, end, extra) answers the log files of that span;
 * getConsumerResult() the outcome of the last command.
 */
package com.monitor.cloudmessage.callback;

import org.json.JSONObject;

import java.util.List;

public abstract class c {
    public abstract List<String> handleAlogData(long start, long end, JSONObject extra);

    public abstract com.monitor.cloudmessage.entity.c getConsumerResult();
}
