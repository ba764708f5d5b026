/*
 * Stand-in for the Robust hot-fix framework (com.meituan.robust). Every patched method asks
 * proxy(...) first: a non-null answer means a patch took the call over. With no patch installed
 * (the redirect is null) or a redirect that does not support the method, it answers null and the
 * original body runs.
 */
package com.meituan.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, String methodId) {
        if (redirect == null || !redirect.isSupport(methodId, args)) {
            return null;
        }
        PatchProxyResult result = new PatchProxyResult();
        result.isSupported = true;
        result.result = redirect.accessDispatch(methodId, args);
        return result;
    }
}
