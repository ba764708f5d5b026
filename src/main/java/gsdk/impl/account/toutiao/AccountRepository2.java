/*
 * Declares the account-management operations: bind and unbind each in a LiveData form and a
 * callback form, plus callback-only change-mobile and set-password calls, all taking their request
 * fields as a String-to-Object map.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;

import java.util.HashMap;

public interface AccountRepository2 {
    /**
     * AccountManagementRepository adds an entry to this map before sending.
     */
    LiveData<Resource<UserInfoResponse>> bindAccount(HashMap<String, Object> hashMap);

    void bindAccountAsync(HashMap<String, Object> hashMap, ICallback<UserInfoResponse> iCallback);

    LiveData<Resource<UserInfoResponse>> unbindAccount(HashMap<String, Object> hashMap);

    void unbindAccountAsync(HashMap<String, Object> hashMap, ICallback<UserInfoResponse> iCallback);

    void changeMobile2(HashMap<String, Object> hashMap, ICallback<ChangeMobileResult> iCallback);

    void setMobilePassword2(HashMap<String, Object> hashMap, ICallback<GSDKError> iCallback);
}
