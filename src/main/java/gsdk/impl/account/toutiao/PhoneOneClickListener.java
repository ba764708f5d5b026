package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.GSDKError;

/** Told the carrier's masked phone number for one-click login, or why it could not be had. */
public interface PhoneOneClickListener {
    void onPhoneNumberResult(boolean success, String maskPhone, String extra);

    void onPhoneNumberFailed(GSDKError error);
}
