package com.bytedance.ttgame.sdk.module.account.platform.douyin;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.account.platform.api.d;

/**
 * Where the Douyin app returns to after an authorization (the caller entry DouyinAuthorizeService
 * names): its answer goes to the Douyin authorize service, then the page closes.
 */
public class DouyinEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d douyinService = com.bytedance.sdk.account.platform.base.d.a(d.class);
        if (douyinService != null) {
            douyinService.a(0, RESULT_OK, getIntent());
        }
        finish();
    }
}
