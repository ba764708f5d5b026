package com.bytedance.ttgame.sdk.module.core.internal;

/**
 * Turns an SDK server answer code into the SDK's error code: 0 stays 0, a code the SDK gave
 * itself (zero or negative) stays as it is, a server code c (positive) becomes -(100000 + c % 100000),
 * for example 40002 gives -140002. The raw code travels alongside as the extra error code.
 */
public class ServerErrorCodeMapping {
    public static int convertServerErrorCode(int code) {
        if (code <= 0) {
            return code;
        }
        return -(100000 + code % 100000);
    }
}
