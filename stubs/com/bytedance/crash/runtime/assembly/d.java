/*
 * Stand-in for the outside crash SDK's report assembler (com.bytedance.crash.runtime.assembly.d,
 * an obfuscated name): a(type, entity) gives the entity its kind, the header (Npth's common
 * params), the user data and tags, and the log files the hooks list.
 */
package com.bytedance.crash.runtime.assembly;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;
import com.bytedance.crash.entity.b;

public final class d {
    private static final d INSTANCE = new d();

    private d() {
    }

    public static d a() {
        return INSTANCE;
    }

    public b a(CrashType type, b entity) {
        return entity.assemble(type, Npth.header(), Npth.userData(type), Npth.logFiles(type));
    }
}
