/*
 * Stand-in for the outside APM SDK's dynamic parameters (com.bytedance.apm.core.c, an obfuscated
 * name): asked at each upload for the user id, common parameters and session id.
 */
package com.bytedance.apm.core;

import java.util.Map;

public interface c {
    long getUid();

    Map<String, String> getCommonParams();

    String getSessionId();
}
