package com.bytedance.ttgame.core.net;

import android.text.TextUtils;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;

import gsdk.impl.core.DEFAULT.ChannelInfo;

/**
 * The SDK's clients, with the server addresses of the url config (ChannelInfo): "gsdk_server_url"
 * (the game SDK server) and "bsdk_server_url" (the account server), or their "_sandbox" / "_boe"
 * variants when the config runs in that environment. Without an account server address, account
 * requests go to the game SDK server (needMergeAccountHost); with a "bsdk_server_url_privatization"
 * address they go there, to the privatization (v3) account routes.
 */
public class RetrofitService implements IRetrofitService {

    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    private volatile String gsdkUrl;
    private volatile String bsdkUrl;
    private volatile String privatizationUrl;

    @Override
    public void initHost(SdkConfig sdkConfig) {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService",
                "com.bytedance.ttgame.core.net.RetrofitService", "initHost",
                new String[]{"com.bytedance.ttgame.core.SdkConfig"}, "void");
        String suffix = sdkConfig == null ? "" : sdkConfig.mIsBoe ? "_boe" : sdkConfig.mIsSandBox ? "_sandbox" : "";
        gsdkUrl = ChannelInfo.getUrl("gsdk_server_url" + suffix);
        bsdkUrl = ChannelInfo.getUrl("bsdk_server_url" + suffix);
        privatizationUrl = ChannelInfo.getUrl("bsdk_server_url_privatization");
    }

    @Override
    public IRetrofit createNewRetrofit(String baseUrl) {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService",
                "com.bytedance.ttgame.core.net.RetrofitService", "createNewRetrofit",
                new String[]{"java.lang.String"}, "com.bytedance.ttgame.main.internal.net.IRetrofit");
        return TTRetrofitFactory.createRetrofit(baseUrl);
    }

    @Override
    public IRetrofit createAccountGsdkRetrofit() {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService",
                "com.bytedance.ttgame.core.net.RetrofitService", "createAccountGsdkRetrofit",
                new String[]{}, "com.bytedance.ttgame.main.internal.net.IRetrofit");
        return TTRetrofitFactory.createRetrofit(gsdkUrl);
    }

    @Override
    public IRetrofit createAccountBsdkRetrofit() {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService",
                "com.bytedance.ttgame.core.net.RetrofitService", "createAccountBsdkRetrofit",
                new String[]{}, "com.bytedance.ttgame.main.internal.net.IRetrofit");
        return TTRetrofitFactory.createRetrofit(accountUrl());
    }

    @Override
    public boolean needMergeAccountHost() {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService",
                "com.bytedance.ttgame.core.net.RetrofitService", "needMergeAccountHost",
                new String[]{}, "boolean");
        return TextUtils.isEmpty(bsdkUrl);
    }

    @Override
    public boolean useAccountPrivatizationHost() {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService",
                "com.bytedance.ttgame.core.net.RetrofitService", "useAccountPrivatizationHost",
                new String[]{}, "boolean");
        return !TextUtils.isEmpty(privatizationUrl);
    }

    @Override
    public String getAccountBsdkUrl() {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.IRetrofitService",
                "com.bytedance.ttgame.core.net.RetrofitService", "getAccountBsdkUrl",
                new String[]{}, "java.lang.String");
        return accountUrl();
    }

    private String accountUrl() {
        if (!TextUtils.isEmpty(privatizationUrl)) {
            return privatizationUrl;
        }
        return TextUtils.isEmpty(bsdkUrl) ? gsdkUrl : bsdkUrl;
    }
}
