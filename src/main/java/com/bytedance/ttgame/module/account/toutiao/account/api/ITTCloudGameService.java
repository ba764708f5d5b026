package com.bytedance.ttgame.module.account.toutiao.account.api;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;

/** Login inside a cloud-game runtime. */
public interface ITTCloudGameService extends IModuleApi {
    boolean isCloudRuntime();

    void cloudGameLogin(Activity activity, IAccountCallback<UserInfoResult> callback);

    void cloudGameLoginV2(Activity activity, IAccountCallback<UserInfoResult> callback);
}
