// Stand-in for the account platform SDK's carrier one-key settings: app id and key per carrier,
// and the listener that receives its events.
package com.bytedance.sdk.account.platform.onekey;

import java.util.HashMap;
import java.util.Map;

public class e {
    final c listener;
    /** carrier ("mobile", "unicom", "telecom") -> {app id, app key} */
    final Map<String, String[]> apps = new HashMap<>();

    public e(c listener) {
        this.listener = listener;
    }

    /** China Telecom app id and key. */
    public e a(String appId, String appKey) {
        apps.put("telecom", new String[]{appId, appKey});
        return this;
    }

    /** China Mobile app id and key. */
    public e b(String appId, String appKey) {
        apps.put("mobile", new String[]{appId, appKey});
        return this;
    }

    /** China Unicom app id and key. */
    public e c(String appId, String appKey) {
        apps.put("unicom", new String[]{appId, appKey});
        return this;
    }
}
