// Stand-in for the account platform SDK's handler of activity results for an authorization.
package com.bytedance.sdk.account.platform.base;

import android.content.Intent;

public interface ActivityResultHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
