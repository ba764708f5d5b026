// Stand-in for the account platform SDK's carrier one-key service.
package com.bytedance.sdk.account.platform.api;

import com.bytedance.sdk.account.platform.base.AuthorizeCallback;

public interface g {
    /** Phone info: masked number ("security_phone"), "net_type", "carrier". */
    void a(AuthorizeCallback callback);

    /** A carrier token for the SIM's number ("token"), for a one-key login. */
    void b(AuthorizeCallback callback);

    /** Drops pending requests; their answers are not delivered. */
    void c();

    /** The SIM's carrier: "mobile", "unicom", "telecom", or "" when unknown. */
    String a();
}
