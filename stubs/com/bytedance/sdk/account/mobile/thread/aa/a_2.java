// Stand-in for the passport SDK's set-password query result.
package com.bytedance.sdk.account.mobile.thread.aa;

public class a_2 {
}
