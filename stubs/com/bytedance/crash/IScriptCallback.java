/*
 * Stand-in for the outside crash SDK's script-stack hook (com.bytedance.crash.IScriptCallback):
 * a() answers the game script's stack (JSON text), attached to Java crash reports.
 */
package com.bytedance.crash;

public interface IScriptCallback {
    String a();
}
