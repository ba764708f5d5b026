// Stand-in for the passport SDK's SMS-code login callback.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.f;
import com.bytedance.sdk.account.api.callback.BaseCallback;

public abstract class o extends BaseCallback<f<com.bytedance.sdk.account.mobile.query.s>> {
}
