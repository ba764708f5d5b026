/*
 * Stand-in for the outside method-hook framework (com.sedna.Sedna). A hook body calls
 * invokeOriginal() to run the method it replaced; this stand-in installs no hooks (the JVM here has
 * none to install), so no hook body is ever entered from a hooked method and a direct call has no
 * original to run.
 */
package com.sedna;

public final class Sedna {
    private Sedna() {
    }

    public static Object invokeOriginal() {
        throw new IllegalStateException("invokeOriginal() called outside a hooked method");
    }
}
