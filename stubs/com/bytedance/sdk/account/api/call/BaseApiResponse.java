// Stand-in for the passport SDK's readable-named base response; the same data as call.b.
package com.bytedance.sdk.account.api.call;

public class BaseApiResponse extends b {
}
