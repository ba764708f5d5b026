/*
 * Stand-in for the outside APM SDK's init configuration (com.bytedance.apm.config.c, an obfuscated
 * name), built with u(): b(package name), n(CPU allocation option), b() builds.
 */
package com.bytedance.apm.config;

public class c {
    public final String packageName;
    public final boolean cpuAlloc;

    private c(a builder) {
        packageName = builder.packageName;
        cpuAlloc = builder.cpuAlloc;
    }

    public static a u() {
        return new a();
    }

    public static class a {
        private String packageName;
        private boolean cpuAlloc;

        public a b(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public a n(boolean cpuAlloc) {
            this.cpuAlloc = cpuAlloc;
            return this;
        }

        public c b() {
            return new c(this);
        }
    }
}
