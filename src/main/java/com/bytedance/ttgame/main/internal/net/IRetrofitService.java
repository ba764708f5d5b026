package com.bytedance.ttgame.main.internal.net;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/**
 * Hands out the clients the SDK talks to its servers with. initHost reads the server addresses
 * from the SDK's configuration; the account clients then target them: the game SDK server (gsdk)
 * and the account server (bsdk), which is the gsdk server itself when no account server of its own
 * is configured (needMergeAccountHost).
 */
public interface IRetrofitService extends IModuleApi {

    /** Reads the server addresses for this configuration (sandbox and boe environments included). */
    void initHost(SdkConfig sdkConfig);

    /** A client for any address; paths without a leading slash resolve under baseUrl. */
    IRetrofit createNewRetrofit(String baseUrl);

    /** A client for the game SDK server. */
    IRetrofit createAccountGsdkRetrofit();

    /** A client for the account server (getAccountBsdkUrl()). */
    IRetrofit createAccountBsdkRetrofit();

    /** True when account requests go to the game SDK server because no account server is configured. */
    boolean needMergeAccountHost();

    /** True when the account server is a privatization host, which serves the v3 account routes. */
    boolean useAccountPrivatizationHost();

    /** The account server's address, ending with a slash. */
    String getAccountBsdkUrl();
}
