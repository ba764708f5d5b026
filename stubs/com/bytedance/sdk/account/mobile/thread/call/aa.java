// Stand-in for the passport SDK's SMS code check callback.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.i;
import com.bytedance.sdk.account.api.callback.BaseCallback;

public abstract class aa extends BaseCallback<i> {
}
