/*
 * Stand-in for the SDK maker's server: one request as a route sees it: method, path, URL query,
 * form fields (application/x-www-form-urlencoded body), JSON body, headers and the raw body.
 */
package com.bytedance.ttgame.testserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TestRequest {
    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final JsonElement json;
    private final Map<String, String> headers;
    private final byte[] body;

    private TestRequest(String method, String path, Map<String, String> query, Map<String, String> form,
                        JsonElement json, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form;
        this.json = json;
        this.headers = headers;
        this.body = body;
    }

    static TestRequest parse(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            if (!header.getValue().isEmpty()) {
                headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
            }
        }
        String contentType = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8);
        Map<String, String> form = Collections.emptyMap();
        JsonElement json = null;
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            form = decodePairs(text);
        } else if (contentType.contains("json") && !text.trim().isEmpty()) {
            json = JsonParser.parseString(text);
        }
        return new TestRequest(exchange.getRequestMethod().toUpperCase(Locale.ROOT), exchange.getRequestURI().getPath(),
                decodePairs(exchange.getRequestURI().getRawQuery()), form, json, headers, body);
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public Map<String, String> query() {
        return query;
    }

    public Map<String, String> form() {
        return form;
    }

    /** The parsed JSON body, or null when the body is not JSON. */
    public JsonElement json() {
        return json;
    }

    /** The JSON body when it is an object, else null. */
    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    /** Header names are lower case; the first value of each. */
    public Map<String, String> headers() {
        return headers;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** A named value from the form fields, else the JSON object (as a string), else the query; or null. */
    public String param(String name) {
        if (form.containsKey(name)) {
            return form.get(name);
        }
        JsonObject object = jsonObject();
        if (object != null && object.has(name) && !object.get(name).isJsonNull()) {
            JsonElement value = object.get(name);
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return query.get(name);
    }

    private static Map<String, String> decodePairs(String encoded) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return pairs;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!pairs.containsKey(name)) {
                pairs.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return pairs;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return method + " " + path + " query=" + query + " form=" + form + (json != null ? " json=" + json : "");
    }
}
