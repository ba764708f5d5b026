/*
 * Stand-in for the outside native-library loader ("librarian"), kept under the obfuscated name its
 * caller uses: b.a(name, context) loads the app's native library of that name
 * (lib<name>.so), throwing UnsatisfiedLinkError when the app has none.
 */
package com.bytedance.librarian;

import android.content.Context;

public final class b {

    private b() {
    }

    public static void a(String libName, Context context) {
        System.loadLibrary(libName);
    }
}
