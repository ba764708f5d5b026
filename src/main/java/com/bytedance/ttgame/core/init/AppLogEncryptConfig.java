package com.bytedance.ttgame.core.init;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.ss.android.common.applog.AppLog;

/**
 * How the analytics library sends: events in the v3 format, recovery of unsent events, and
 * encryption, except while event verification is on (an "event_send_host" is stored), so the
 * verification host can read them. The preference is read on each call.
 */
public class AppLogEncryptConfig implements AppLog.ILogEncryptConfig {
    private final Context context;

    public AppLogEncryptConfig(Context context) {
        this.context = context;
    }

    @Override
    public boolean getEncryptSwitch() {
        return TextUtils.isEmpty(SpUtil.getSharedPreferences("event_send_host", context, ""));
    }

    @Override
    public boolean getEventV3Switch() {
        return true;
    }

    @Override
    public boolean getRecoverySwitch() {
        return true;
    }
}
