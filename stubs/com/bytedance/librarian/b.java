/*
 * Stand-in for the outside native library loader (com.bytedance.librarian.b, an obfuscated name):
 * a(name, context) loads lib<name>.so with System.loadLibrary (an UnsatisfiedLinkError reaches the
 * caller when the library is not on the device).
 */
package com.bytedance.librarian;

import android.content.Context;

public final class b {
    private b() {
    }

    public static void a(String name, Context context) {
        System.loadLibrary(name);
    }
}
