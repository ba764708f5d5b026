package com.bytedance.ttgame.module.compliance.api.protocol;

/**
 * Which protocols changed since the player agreed; stored by ordinal under "updateType", so the
 * order is fixed and 0 means no pending update.
 */
public enum LicenseUpdateType {
    NONE,
    USER_AGREEMENT,
    PRIVACY_POLICY,
    ALL
}
