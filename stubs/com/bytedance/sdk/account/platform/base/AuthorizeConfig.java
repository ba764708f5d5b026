// Stand-in for the account platform SDK's platform configuration (not named by callers): what
// base.d.a(Context, configs) registers; each config builds the service of its platform.
package com.bytedance.sdk.account.platform.base;

import android.content.Context;

public abstract class AuthorizeConfig {
    /** The service interface callers look up with base.d.a(Class). */
    public abstract Class<?> api();

    /** Builds the service, or null when it cannot be built. */
    public abstract Object create(Context context);
}
