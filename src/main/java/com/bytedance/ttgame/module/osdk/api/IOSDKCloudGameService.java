package com.bytedance.ttgame.module.osdk.api;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.osdk.api.pojo.CloudAuthorizeResult;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;

/** The cloud-game runtime ("cloudgame"): authorizes the player for a scope. */
public interface IOSDKCloudGameService extends IModuleApi {
    void cloudAuthorize(Activity activity, String scope, IAccountCallback<CloudAuthorizeResult> callback);
}
