/*
 * Stand-in for the outside APM SDK's log upload result (com.bytedance.apm.alog.d, an obfuscated
 * name): a(success, info).
 */
package com.bytedance.apm.alog;

import org.json.JSONObject;

public interface d {
    void a(boolean success, JSONObject info);
}
