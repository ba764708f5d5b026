/*
 * Stand-in for the outside crash SDK's crash filter (given with Npth.setCrashFilter): asked before
 * a caught Java crash is reported; false drops it.
 */
package com.bytedance.crash;

public interface ICrashFilter {
    boolean onJavaCrashFilter(Throwable throwable, Thread thread);
}
