// Stand-in for the passport SDK's set-password-by-code query result.
package com.bytedance.sdk.account.mobile.query;

public class d {
}
