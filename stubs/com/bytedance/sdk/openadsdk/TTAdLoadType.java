/*
 * Stand-in for the open ad SDK's load type (com.bytedance.sdk.openadsdk.TTAdLoadType).
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
