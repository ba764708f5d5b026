package com.bytedance.ttgame.rocketapi.callback;

/** What a successful init answers: the result code and the device id. */
public class InitResult {
    public int code;
    public String did;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    @Override
    public String toString() {
        return "InitResult{code=" + code + ", did='" + did + "'}";
    }
}
