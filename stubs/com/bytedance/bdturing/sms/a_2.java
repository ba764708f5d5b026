// Stand-in for the verification SDK's SMS code check callback: the answer body.
package com.bytedance.bdturing.sms;

import org.json.JSONObject;

public interface a_2 {
    void a(JSONObject body);
}
