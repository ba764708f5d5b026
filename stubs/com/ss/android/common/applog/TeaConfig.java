/*
 * Stand-in for the outside analytics library's start configuration (com.ss.android.common.applog
 * .TeaConfig), built by TeaConfigBuilder and given to TeaAgent.init.
 */
package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.common.AppContext;

public class TeaConfig {
    final Context context;
    final boolean i18n;
    final UrlConfig urlConfig;
    final AppContext appContext;
    AppLog.ILogEncryptConfig encryptConfig;
    String releaseBuild;
    boolean anonymous;
    int retryCount;
    Bundle customerHeader;

    TeaConfig(Context context, boolean i18n, UrlConfig urlConfig, AppContext appContext) {
        this.context = context;
        this.i18n = i18n;
        this.urlConfig = urlConfig;
        this.appContext = appContext;
    }
}
