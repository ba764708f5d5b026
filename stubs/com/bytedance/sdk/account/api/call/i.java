// Stand-in for the passport SDK's response to an SMS code check.
package com.bytedance.sdk.account.api.call;

public class i extends b {
    /** Ticket of the passed check, when one was asked for. */
    public String ticket;
}
