package gsdk.impl.account.toutiao;

import com.bytedance.sdk.account.api.call.h;
import com.bytedance.ttgame.base.GSDKError;

/** Told the result of a platform authorization without a login: the passport answer or the error. */
public interface AuthCallback {
    void onSuccess(h response);

    void onError(GSDKError error);
}
