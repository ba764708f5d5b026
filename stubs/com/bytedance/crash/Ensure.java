/*
 * Stand-in for the outside crash SDK's non-fatal report (com.bytedance.crash.Ensure): a(throwable,
 * message) uploads a JAVA report of a caught throwable, marked as an ensure, off the calling thread.
 */
package com.bytedance.crash;

import android.util.Log;

import com.bytedance.crash.entity.b;
import com.bytedance.crash.runtime.assembly.d;
import com.bytedance.crash.runtime.n;
import com.bytedance.crash.upload.g;

public final class Ensure {
    private Ensure() {
    }

    public static void a(Throwable throwable, String message) {
        n.b().a(() -> {
            b entity = b.a(NpthBus.k(), throwable.getClass().getName(), message, Log.getStackTraceString(throwable));
            entity.c("ensure", "true");
            g.a().a(d.a().a(CrashType.JAVA, entity).h());
        });
    }
}
