/*
 * Stand-in for the outside network library's start-up entry. tryInitTTNet makes the api hook the
 * common-parameter source of every Retrofit stand-in (Retrofit.setCommonParamsProvider). This
 * stand-in sends requests with HttpURLConnection and has no Cronet kernel to start, so
 * forceInitCronetKernel() has nothing to do.
 */
package com.bytedance.ttnet;

import android.app.Application;
import android.content.Context;

import com.bytedance.retrofit2.CommonParamsProvider;
import com.bytedance.retrofit2.Retrofit;

public final class TTNetInit {

    private TTNetInit() {
    }

    public static void tryInitTTNet(Context appContext, Application application, CommonParamsProvider apiProcessHook,
                                    Object monitorHook, Object extra, boolean mainProcess) {
        Retrofit.setCommonParamsProvider(apiProcessHook);
    }

    public static void forceInitCronetKernel() {
    }
}
