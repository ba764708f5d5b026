/*
 * Stand-in for the outside analytics library's configuration builder (com.ss.android.common
 * .applog.TeaConfigBuilder).
 */
package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.common.AppContext;

public class TeaConfigBuilder {
    private final TeaConfig config;

    private TeaConfigBuilder(TeaConfig config) {
        this.config = config;
    }

    public static TeaConfigBuilder create(Context context, boolean i18n, UrlConfig urlConfig, AppContext appContext) {
        return new TeaConfigBuilder(new TeaConfig(context, i18n, urlConfig, appContext));
    }

    public TeaConfigBuilder setEncryptConfig(AppLog.ILogEncryptConfig encryptConfig) {
        config.encryptConfig = encryptConfig;
        return this;
    }

    public TeaConfigBuilder setReleaseBuild(String releaseBuild) {
        config.releaseBuild = releaseBuild;
        return this;
    }

    public TeaConfigBuilder setAnonymous(boolean anonymous) {
        config.anonymous = anonymous;
        return this;
    }

    public TeaConfigBuilder setRetryCount(int retryCount) {
        config.retryCount = retryCount;
        return this;
    }

    public TeaConfigBuilder setCustomerHeader(Bundle customerHeader) {
        config.customerHeader = customerHeader;
        return this;
    }

    public TeaConfig build() {
        return config;
    }
}
