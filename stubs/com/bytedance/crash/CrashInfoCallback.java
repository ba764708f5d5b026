/*
 * Stand-in for the outside crash SDK's log-file hook (com.bytedance.crash.CrashInfoCallback): a()
 * answers the files to list with a crash report of the given kind.
 */
package com.bytedance.crash;

import java.io.File;

public interface CrashInfoCallback {
    File[] a(CrashType type);
}
