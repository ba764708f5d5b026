package com.bytedance.ttgame.module.pay.api;

/** The answer of an ITTPayService pay: code 0 when paid, else why not; the order it made. */
public class PayResult {
    private final int code;
    private final String message;
    private final String orderId;

    public PayResult(int code, String message, String orderId) {
        this.code = code;
        this.message = message;
        this.orderId = orderId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        return "PayResult{code=" + code + ", message='" + message + "', orderId='" + orderId + "'}";
    }
}
