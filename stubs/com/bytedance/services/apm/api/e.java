/*
 * Stand-in for the outside APM service API's upload callback (com.bytedance.services.apm.api.e, an
 * obfuscated name): a() success, a(reason) failure.
 */
package com.bytedance.services.apm.api;

public interface e {
    void a();

    void a(String reason);
}
