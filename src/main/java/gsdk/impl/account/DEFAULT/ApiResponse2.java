package gsdk.impl.account.DEFAULT;

import com.google.gson.annotations.SerializedName;

/** The SDK server's answer to a link request: code, message and the current links. */
public class ApiResponse2 {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public LinkQueryData data;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LinkQueryData queryData() {
        return data;
    }
}
