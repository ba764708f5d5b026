/*
 * Stand-in for the outside analytics library's logger hook (com.ss.android.common.util.d, an
 * obfuscated name): the host's sink for the library's lines, a = verbose, b = debug, c = info,
 * d = warn, e = error. Set with AppLog.setLogger.
 */
package com.ss.android.common.util;

public interface d {
    void a(String msg, Throwable t);

    void b(String msg, Throwable t);

    void c(String msg, Throwable t);

    void d(String msg, Throwable t);

    void e(String msg, Throwable t);
}
