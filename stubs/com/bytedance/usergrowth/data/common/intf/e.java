/*
 * Stand-in for one of the user-growth data SDK's host callback interfaces
 * (com.bytedance.usergrowth.data.common.intf.e). The host registers an implementation with common.f; the
 * callers show no member of it, and the stand-in calls none.
 */
package com.bytedance.usergrowth.data.common.intf;

public interface e {
}
