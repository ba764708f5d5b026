package com.bytedance.ttgame.base;

import java.io.Serializable;

/**
 * An SDK result: code 0 is success. The extra code and message carry what the server or the
 * underlying SDK answered; additionalInfo holds any further detail (often JSON).
 */
public class GSDKError implements Serializable {
    private int code;
    private String message;
    private int extraErrorCode;
    private String extraErrorMessage;
    private String additionalInfo;

    public GSDKError() {
    }

    public GSDKError(String message) {
        this.message = message;
    }

    public GSDKError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public GSDKError(int code, String message, int extraErrorCode, String extraErrorMessage) {
        this(code, message);
        this.extraErrorCode = extraErrorCode;
        this.extraErrorMessage = extraErrorMessage;
    }

    public GSDKError(int code, String message, int extraErrorCode, String extraErrorMessage, String additionalInfo) {
        this(code, message, extraErrorCode, extraErrorMessage);
        this.additionalInfo = additionalInfo;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getExtraErrorCode() {
        return extraErrorCode;
    }

    public void setExtraErrorCode(int extraErrorCode) {
        this.extraErrorCode = extraErrorCode;
    }

    public String getExtraErrorMessage() {
        return extraErrorMessage;
    }

    public void setExtraErrorMessage(String extraErrorMessage) {
        this.extraErrorMessage = extraErrorMessage;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    @Override
    public String toString() {
        return "GSDKError{code=" + code + ", message='" + message + "', extraErrorCode=" + extraErrorCode
                + ", extraErrorMessage='" + extraErrorMessage + "', additionalInfo='" + additionalInfo + "'}";
    }
}
