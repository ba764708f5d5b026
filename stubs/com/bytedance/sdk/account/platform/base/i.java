// Stand-in for the account platform SDK's carrier (one-key) authorize error: n is the carrier's code.
package com.bytedance.sdk.account.platform.base;

public class i extends c {
    public int n;
}
