/*
 * Stand-in for the SDK maker's server: a route's answer. The helpers write the server's JSON
 * envelope {"code": 0 for success, "message": ..., "data": ...}.
 */
package com.bytedance.ttgame.testserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class TestResponse {
    private static final Gson GSON = new Gson();

    private final int status;
    private final String contentType;
    private final byte[] body;

    public TestResponse(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** HTTP 200, {"code":0,"message":"success","data":data}; data is any Gson-serialisable value or null. */
    public static TestResponse ok(Object data) {
        return json(200, envelope(0, "success", data));
    }

    /** HTTP 200 with an error envelope {"code":code,"message":message}, as the server refuses a request. */
    public static TestResponse fail(int code, String message) {
        return json(200, envelope(code, message, null));
    }

    /** An HTTP status other than 200, with the envelope {"code":status,"message":message}. */
    public static TestResponse status(int status, String message) {
        return json(status, envelope(status, message, null));
    }

    /** Any Gson-serialisable value (a JsonElement, a Map, an object) as the JSON body. */
    public static TestResponse json(int status, Object body) {
        return new TestResponse(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public static TestResponse text(int status, String text) {
        return new TestResponse(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static JsonObject envelope(int code, String message, Object data) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("message", message);
        if (data != null) {
            object.add("data", GSON.toJsonTree(data));
        }
        return object;
    }

    public int status() {
        return status;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] body() {
        return body;
    }
}
