// Stand-in for the passport SDK's set-password-by-code callback.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.f;
import com.bytedance.sdk.account.api.callback.BaseCallback;

public abstract class d extends BaseCallback<f<com.bytedance.sdk.account.mobile.query.d>> {
}
