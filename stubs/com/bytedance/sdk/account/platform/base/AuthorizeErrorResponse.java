// Stand-in for the account platform SDK's authorize error (readable names; see c for the
// obfuscated twin).
package com.bytedance.sdk.account.platform.base;

public class AuthorizeErrorResponse {
    public boolean isCancel;
    public String errorCode;
    public String errorMessage;
    public String errorDetail;

    public AuthorizeErrorResponse() {
    }

    public AuthorizeErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = String.valueOf(errorCode);
        this.errorMessage = errorMessage;
    }
}
