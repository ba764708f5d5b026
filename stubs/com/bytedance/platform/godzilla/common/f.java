/*
 * Stand-in for the outside crash-guard framework's absorb rule (com.bytedance.platform.godzilla
 * .common.f, an obfuscated name): b process name, c class name, d method name, e thread name, f app
 * version name, g app version code, h exception message, i exception class, j Android SDK level.
 * Empty strings and non-positive numbers match anything.
 */
package com.bytedance.platform.godzilla.common;

public class f {
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public int g;
    public String h;
    public String i;
    public int j;

    @Override
    public String toString() {
        return "Rule{process=" + b + ", class=" + c + ", method=" + d + ", thread=" + e + ", versionName=" + f
                + ", versionCode=" + g + ", message=" + h + ", exception=" + i + ", sdk=" + j + "}";
    }
}
