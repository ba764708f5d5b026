// Stand-in for the account platform SDK's authorize error under its obfuscated names.
package com.bytedance.sdk.account.platform.base;

import android.os.Bundle;

public class c {
    /** Log id. */
    public String a;
    /** True when the user cancelled. */
    public boolean b;
    /** Error code, as a string. */
    public String c;
    /** Error message. */
    public String d;
    /** Error detail. */
    public String e;
    /** Extras. */
    public Bundle f;
}
