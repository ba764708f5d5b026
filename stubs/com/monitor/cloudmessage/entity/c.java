/*
 * Stand-in for the outside cloud-message SDK's command result (com.monitor.cloudmessage.entity.c,
 * an obfuscated name): success, message and extra info.
 */
package com.monitor.cloudmessage.entity;

import org.json.JSONObject;

public class c {
    public final boolean success;
    public final String message;
    public final JSONObject info;

    private c(boolean success, String message, JSONObject info) {
        this.success = success;
        this.message = message;
        this.info = info;
    }

    public static c a(boolean success, String message, JSONObject info) {
        return new c(success, message, info);
    }
}
