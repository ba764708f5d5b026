/*
 * Stand-in for the outside cloud-message SDK's registry (com.monitor.cloudmessage.a_2, an
 * obfuscated name): a(consumer) registers a log consumer that server commands are passed to
 * (b.handle).
 */
package com.monitor.cloudmessage;

import com.monitor.cloudmessage.callback.c;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
    private static final List<c> CONSUMERS = new CopyOnWriteArrayList<>();

    private a_2() {
    }

    public static void a(c consumer) {
        CONSUMERS.add(consumer);
    }

    static List<c> consumers() {
        return new ArrayList<>(CONSUMERS);
    }
}
