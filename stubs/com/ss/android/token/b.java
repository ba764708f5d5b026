// Stand-in for the token SDK's configuration builder: refresh interval, enabled flag and the hosts
// whose requests carry the session token.
package com.ss.android.token;

import java.util.ArrayList;
import java.util.List;

public class b {
    long interval;
    boolean enabled;
    final List<String> hosts = new ArrayList<>();

    public b a(long interval) {
        this.interval = interval;
        return this;
    }

    public b a(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public b a(List<String> hosts) {
        this.hosts.clear();
        this.hosts.addAll(hosts);
        return this;
    }
}
