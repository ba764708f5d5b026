/*
 * Stand-in for the UC/Aligames channel SDK's screen orientation (cn.gundam.sdk.shell.open.UCOrientation).
 */
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}
