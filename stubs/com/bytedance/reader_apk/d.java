/*
 * Stand-in for the outside APK extra reader's link-channel entry (com.bytedance.reader_apk.d, an
 * obfuscated name): a(context) answers the APK's extra text (ApkExtraReader), "" when there is none.
 */
package com.bytedance.reader_apk;

import android.content.Context;

public final class d {
    private d() {
    }

    public static String a(Context context) {
        String extra = ApkExtraReader.readExtra(context);
        return extra == null ? "" : extra;
    }
}
