package com.bytedance.ttgame.sdk.module.core.internal;

/**
 * Maps a code the SDK server answered with onto a GSDK error code: 0 stays success, a code that
 * already is a GSDK code (-100000 and below) stays, and any other refusal is the generic server
 * error -104999.
 */
public class ServerErrorCodeMapping {
    public static int convertServerErrorCode(int code) {
        if (code == 0 || code <= -100000) {
            return code;
        }
        return -104999;
    }
}
