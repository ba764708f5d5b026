package gsdk.impl.account.toutiao;

import com.bytedance.sdk.account.api.AccountApi;
import com.bytedance.sdk.account.api.callback.AccountApiCallback;
import com.bytedance.sdk.account.api.callback.ah;
import com.bytedance.sdk.account.api.response.PhoneChangeResponse;
import com.bytedance.sdk.account.impl.AccountApiFactory;

/** The passport account API the account module uses, reached through one instance. */
public class AccountApi2 {
    public static final AccountApi2 instance = new AccountApi2();

    private AccountApi2() {
    }

    private AccountApi api() {
        return AccountApiFactory.getAccountApi();
    }

    /** The passport user of a passport id, answered to callback. */
    public void fetchUserInfo(String userId, ah callback) {
        api().fetchUserInfo(userId, callback);
    }

    /** Whether the passport user may set a password now. */
    public void queryPasswordStatus(String userId, ah callback) {
        api().queryPasswordStatus(userId, callback);
    }

    /** Whether the passport user's bound phone can take the change code. */
    public void requestPhoneChange(String userId, AccountApiCallback<PhoneChangeResponse> callback) {
        api().requestPhoneChange(userId, callback);
    }
}
