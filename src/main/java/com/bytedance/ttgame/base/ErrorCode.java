package com.bytedance.ttgame.base;

/** Base of the modules' error-code holders, which declare their codes as constants. */
public class ErrorCode {
}
