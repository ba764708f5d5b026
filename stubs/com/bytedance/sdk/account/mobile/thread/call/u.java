// Stand-in for the passport SDK's token login callback.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.f;
import com.bytedance.sdk.account.api.callback.BaseCallback;

public abstract class u extends BaseCallback<f<com.bytedance.sdk.account.mobile.query.v>> {
}
