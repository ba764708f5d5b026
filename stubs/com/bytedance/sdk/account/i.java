// Stand-in for the passport SDK's SSO (auth code) login callback; the response is a call.h.
package com.bytedance.sdk.account;

import com.bytedance.sdk.account.api.call.b;
import com.bytedance.sdk.account.api.callback.BaseCallback;

public abstract class i extends BaseCallback<b> {
}
