/* Stand-in for the outside crash SDK's crash kinds (com.bytedance.crash.CrashType). */
package com.bytedance.crash;

public enum CrashType {
    ALL, JAVA, LAUNCH, NATIVE, GAME
}
