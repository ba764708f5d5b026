package com.bytedance.ttgame.core.net;

import com.bytedance.retrofit2.Retrofit;

import gsdk.impl.core.DEFAULT.ApiProcessHookImpl;

/**
 * The network library's own common-parameter handling (config ttnetParamsOpt, after the
 * commonparam configuration is installed): every client takes the SDK's common parameters from
 * the same source as the start-up hook.
 */
public final class TTNetCommonParmas {

    private TTNetCommonParmas() {
    }

    public static void init() {
        Retrofit.setCommonParamsProvider(new ApiProcessHookImpl());
    }
}
