/*
 * Stand-in for the SDK maker's server: its in-memory data. Named tables (accounts, codes, orders,
 * settings...) map a key to whatever the routes store, and named counters give fresh ids.
 */
package com.bytedance.ttgame.testserver;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ServerState {
    private final ConcurrentMap<String, ConcurrentMap<String, Object>> tables = new ConcurrentHashMap<>();
    private final ConcurrentMap<String, AtomicLong> counters = new ConcurrentHashMap<>();

    /** The table of that name, created empty on first use. */
    @SuppressWarnings("unchecked")
    public <V> ConcurrentMap<String, V> table(String name) {
        return (ConcurrentMap<String, V>) (ConcurrentMap<String, ?>) tables.computeIfAbsent(name, n -> new ConcurrentHashMap<>());
    }

    /** 1, 2, 3... per counter name. */
    public long nextId(String counter) {
        return counters.computeIfAbsent(counter, n -> new AtomicLong()).incrementAndGet();
    }

    public void clear() {
        tables.clear();
        counters.clear();
    }
}
