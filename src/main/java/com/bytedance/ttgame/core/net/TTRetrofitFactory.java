package com.bytedance.ttgame.core.net;

import android.net.Uri;

import com.bytedance.retrofit2.Retrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.LiveDataCallAdapterFactory;

/**
 * Builds the SDK's network clients: each sends to its base URL, answers API methods declared as
 * Call<T> or LiveData<ApiResponse<T>>, and adds the common parameters (those of the network
 * library's hook, see ApiProcessHookImpl) to requests that ask for them with @AddCommonParam.
 * init keeps the app's identity and the boe (test environment) switch the start-up reads; the
 * stand-in network stack has no per-client request headers, so they are not sent.
 */
public final class TTRetrofitFactory {
    private static volatile String packageName;
    private static volatile String versionCode;
    private static volatile boolean boeOpen;
    private static volatile String boeHeader;

    private TTRetrofitFactory() {
    }

    public static void init(String packageName, String versionCode, boolean boeOpen, String boeHeader) {
        TTRetrofitFactory.packageName = packageName;
        TTRetrofitFactory.versionCode = versionCode;
        TTRetrofitFactory.boeOpen = boeOpen;
        TTRetrofitFactory.boeHeader = boeHeader;
    }

    public static IRetrofit createRetrofit(String baseUrl) {
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                .build();
        return retrofit::create;
    }

    /** A client for a full URL: its base is the URL's scheme and host (and port). */
    public static IRetrofit createCompatibleRetrofit(String url) {
        Uri uri = Uri.parse(url);
        return createRetrofit(uri.getScheme() + "://" + uri.getEncodedAuthority() + "/");
    }
}
