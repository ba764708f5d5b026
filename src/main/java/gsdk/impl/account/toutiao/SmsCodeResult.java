package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.GSDKError;

/** Whether the account of a phone number has a password, or why that could not be told. */
public class SmsCodeResult {
    public boolean hasPassword;
    public GSDKError gsdkError;

    public SmsCodeResult(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public SmsCodeResult(boolean hasPassword, GSDKError gsdkError) {
        this.hasPassword = hasPassword;
        this.gsdkError = gsdkError;
    }
}
