package com.bytedance.ttgame.module.account.toutiao.account.pojo;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a login or account request, also built locally for passport, network
 * and client failures. isServerError tells ITTAccountErrorHandleService.convertError whether code
 * is a server code (to map) or already a GSDK code.
 */
public class UserInfoResponse extends BaseResponse {
    @SerializedName("data")
    public UserInfoData data;

    @SerializedName("log_id")
    public String logId;

    public boolean isServerError = true;
    public int errorCode;
    public String errorMsg;
    public int detailErrorCode;
    public String detailErrorMsg;
    public transient Throwable throwable;
    public String requestUrl;

    @Override
    public String toString() {
        return "UserInfoResponse{code=" + code + ", message='" + message + "', data=" + data + ", logId='" + logId
                + "', isServerError=" + isServerError + ", errorCode=" + errorCode + ", errorMsg='" + errorMsg
                + "', detailErrorCode=" + detailErrorCode + ", detailErrorMsg='" + detailErrorMsg + "'}";
    }
}
