package com.bytedance.ttgame.rocketapi.usercenter;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IPanelCallback;
import com.bytedance.ttgame.rocketapi.account.IndependentAccountResult;
import com.bytedance.ttgame.rocketapi.account.ReleaseResult;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;

/** The account center: its panel, phone binding, and releasing a guest account. */
public interface IUserCenterService extends IModuleApi {
    int showUserCenter(Activity activity, boolean isNeedBindCallback, IAccountCallback<UserInfoResult> callback);

    int showPhoneBindingView(Activity activity, IAccountCallback<IndependentAccountResult> callback);

    int showPhoneBindingView(Activity activity, IAccountCallback<IndependentAccountResult> callback, IPanelCallback panelCallback);

    void releaseGuest(ICallback<ReleaseResult> callback);
}
