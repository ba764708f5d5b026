/*
 * Stand-in for the outside crash SDK's user-data hook (com.bytedance.crash.AttachUserData): asked
 * for key/values to attach to a crash report of the given kind.
 */
package com.bytedance.crash;

import java.util.Map;

public interface AttachUserData {
    Map<String, String> getUserData(CrashType type);
}
