/*
 * Stand-in for the outside APK extra reader (com.bytedance.reader_apk.ApkExtraReader): the extra
 * text a distributor writes into the installed APK, read here from the APK's zip comment; null
 * when the APK has none or cannot be read.
 */
package com.bytedance.reader_apk;

import android.content.Context;
import android.text.TextUtils;

import java.util.zip.ZipFile;

public final class ApkExtraReader {
    private ApkExtraReader() {
    }

    public static String readExtra(Context context) {
        String apk = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (TextUtils.isEmpty(apk)) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return TextUtils.isEmpty(comment) ? null : comment;
        } catch (Exception e) {
            return null;
        }
    }
}
