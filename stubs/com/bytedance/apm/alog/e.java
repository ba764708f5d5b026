/*
 * Stand-in for the outside APM SDK's log flush hook (com.bytedance.apm.alog.e, an obfuscated
 * name): a() is called before the log files are read, to write buffered lines out.
 */
package com.bytedance.apm.alog;

public interface e {
    void a();
}
