package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.GSDKError;

/** Told whether a check (such as Douyin quick-login support) passed, with the error when not. */
public interface AuthCallback2 {
    void onResult(boolean success, GSDKError error);
}
