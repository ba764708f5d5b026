package com.bytedance.ttgame.module.loccom.api.common;

/**
 * Error codes of the common location service (the -42xxxx range, next to the codes
 * ErrorCodeMapper gives).
 */
public class LocationCommonErrorCode {
    /** The IP-based location could not be had. */
    public static final int GET_IP_FAIL = -424001;
}
