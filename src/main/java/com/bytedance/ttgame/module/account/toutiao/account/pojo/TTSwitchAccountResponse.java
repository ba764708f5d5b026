package com.bytedance.ttgame.module.account.toutiao.account.pojo;

import com.google.gson.annotations.SerializedName;

/** A passport switch-account answer: the passport error and the detail of the failure. */
public class TTSwitchAccountResponse {
    @SerializedName("data")
    public Data data;

    @SerializedName("detail_error_info")
    public DetailErrorInfo detailErrorInfo;

    public static class Data {
        @SerializedName("error_code")
        public int error_code;
        @SerializedName("description")
        public String description;
    }

    public static class DetailErrorInfo {
        public int errorCode;
        public String errorMsg;
        public int detailErrorCode;
        public String detailErrorMsg;
    }
}
