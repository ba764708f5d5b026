// Stand-in for the verification SDK's request callback: b(code, body) on success, a(code, body) on failure.
package com.bytedance.bdturing;

import org.json.JSONObject;

public interface b {
    void b(int code, JSONObject body);

    void a(int code, JSONObject body);
}
