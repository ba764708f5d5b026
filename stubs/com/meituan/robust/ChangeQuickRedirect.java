/*
 * Stand-in for the Robust hot-fix framework (com.meituan.robust), which no registry serves.
 * A patch would install a ChangeQuickRedirect into a class's static field; no patch is ever
 * installed here, so the field stays null and every original method body runs.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    Object accessDispatch(String methodName, Object[] paramArrayOfObject);

    boolean isSupport(String methodName, Object[] paramArrayOfObject);
}
