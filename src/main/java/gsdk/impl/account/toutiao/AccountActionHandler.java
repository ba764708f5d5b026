/*
 * Declares the callbacks an account flow implements. authorize must return an AuthorizeCallback,
 * while the switch-account and user-info result hooks default to doing nothing, so implementers
 * override only the results they handle.
 */
package gsdk.impl.account.toutiao;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.TTSwitchAccountResponse;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

import java.util.List;

public interface AccountActionHandler {
    /**
     * The only abstract method, so any implementation must build the callback for the given
     * platform and auth parameters.
     */
    AuthorizeCallback authorize(Activity activity, Platform platform, AuthParams authParams, String str, boolean silent);

    default void onSwitchAccountResult(Activity activity, Resource<TTSwitchAccountResponse> resource, SwitchAccountHandler handler, UserInfoData userInfoData) {
    }

    default void onUserInfoResult(Fragment fragment, Resource<UserInfoResponse> resource, List<Object> scopes, int actionType, String action) {
    }
}
