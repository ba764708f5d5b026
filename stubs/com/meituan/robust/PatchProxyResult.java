/*
 * Stand-in for the Robust hot-fix framework (com.meituan.robust): the value a patch returns
 * in place of the original method body.
 */
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
