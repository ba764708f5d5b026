/*
 * Stand-in for the user-growth data SDK's executor interface (com.bytedance.usergrowth.data.common.intf.d):
 * the host runs the SDK's background work.
 */
package com.bytedance.usergrowth.data.common.intf;

public interface d {
    void execute(Runnable command);
}
