// Stand-in for the account platform SDK's login adapter: a(h) takes a finished passport login.
package com.bytedance.sdk.account.platform;

import com.bytedance.sdk.account.api.call.h;

public abstract class PlatformLoginAdapter {
    public abstract void a(h response);
}
