/*
 * Declares the Activity-level authorization contract that AuthorizeServiceImpl implements; only
 * init and authorize must be implemented, and the other methods default to doing nothing or
 * reporting unavailable.
 */
package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

/**
 * 负责 Activity 层面的的授权操作
 */
public interface ThirdAuthorizer {

    void init(Context context);

    void authorize(Activity activity, Platform platform, AuthParams params, String loginWay, boolean isThirdLogin);

    default void authorizeWithListener(Activity activity, Platform platform, AuthListener authListener){}
    default void authorizeWithCallback(Activity activity, Platform platform, AuthCallback authCallback){}

    default boolean isAuthorizationAvailable(Activity activity, Platform platform) {
        return false;
    }

    /**
     * The default drops the result; AuthorizeServiceImpl overrides it to feed its pending handler.
     */
    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void release(){

    }
}
