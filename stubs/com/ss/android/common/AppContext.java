/*
 * Stand-in for the outside analytics library's app description (com.ss.android.common.AppContext):
 * what the host tells the analytics and device-register libraries about the app. The SDK's
 * SdkAppContext implements it and hands it over in TeaConfigBuilder.create.
 */
package com.ss.android.common;

import android.content.Context;

public interface AppContext {
    Context getContext();

    String getStringAppName();

    String getAppName();

    String getVersion();

    String getChannel();

    String getTweakedChannel();

    int getVersionCode();

    int getUpdateVersionCode();

    int getManifestVersionCode();

    String getManifestVersion();

    int getAid();

    String getAbClient();

    String getAbFeature();

    long getAbFlag();

    String getAbGroup();

    String getAbVersion();

    String getDeviceId();

    String getFeedbackAppKey();
}
