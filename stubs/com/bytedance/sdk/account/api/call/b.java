// Stand-in for the passport SDK's base API response (readable name BaseApiResponse): success flag,
// error code and message, log id, as the SDK's error converter reads them.
package com.bytedance.sdk.account.api.call;

public class b {
    /** Log id of the request. */
    public String b;
    /** True when the call succeeded. */
    public boolean d;
    /** API type the response belongs to. */
    public int e;
    /** Error code (0 on success). */
    public int g;
    /** Detail error code. */
    public int h;
    /** Error message. */
    public String i;
    /** Detail error message. */
    public String j;

    public b() {
    }

    public b(boolean success, int apiType) {
        this.d = success;
        this.e = apiType;
    }
}
