// Stand-in for the passport SDK's Douyin quick-login check callback.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.api.call.b;

public abstract class h extends BaseCallback<b> {
}
