// Stand-in for the passport SDK's response carrying a result object (aX).
package com.bytedance.sdk.account.api.call;

public class f<T> extends b {
    public T aX;
}
