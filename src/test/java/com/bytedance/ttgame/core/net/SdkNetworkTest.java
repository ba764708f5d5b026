package com.bytedance.ttgame.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.net.ApiResponse;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.main.internal.net.NetworkOnlyBoundResource;
import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.sdk.module.account.api.AccountApi;
import com.bytedance.ttgame.sdk.module.account.pojo.VisitorStatusResponse;
import com.bytedance.ttgame.testserver.NetRoutes;
import com.bytedance.ttgame.testserver.TestRequest;
import com.bytedance.ttgame.testserver.TestServer;
import com.bytedance.ttnet.TTNetInit;

import gsdk.impl.core.DEFAULT.ApiProcessHookImpl;
import gsdk.impl.core.DEFAULT.ChannelInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SdkNetworkTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        Application app = RuntimeEnvironment.getApplication();
        SdkConfig config = new SdkConfig();
        config.appId = "4321";
        config.channel = "example";
        TTNetUtil.init(app, "46000", config);
        TTNetUtil.setAppLogInfoContext(analyticsWithDeviceId("d-1"));
        TTNetInit.tryInitTTNet(app, app, new ApiProcessHookImpl(), null, null, true);
        HashMap<String, Object> urls = new HashMap<>();
        urls.put("gsdk_server_url", server.baseUrl());
        ChannelInfo.mergeUrlConfig(urls, null);
        service().initHost(config);
    }

    @After
    public void tearDown() {
        server.stop();
        TTNetUtil.setAppLogInfoContext(null);
    }

    @Test
    public void callReachesTheServerWithTheCommonParamsAndComesBackParsed() throws Exception {
        UserInfoResponse body = accountApi().visitorLoginCn(true, new HashMap<>()).execute().body();
        assertTrue(body.isSuccess());
        assertEquals(1, body.data.userType);
        assertNotNull(body.data.token);
        TestRequest request = server.receivedRequests().get(0);
        assertEquals("4321", request.query().get("aid"));
        assertEquals("example", request.query().get("channel"));
        assertEquals("d-1", request.query().get("device_id"));
    }

    @Test
    public void liveDataGivesTheParsedAnswerAsASuccessResource() throws Exception {
        accountApi().visitorLoginCn(true, new HashMap<>()).execute();
        Resource<VisitorStatusResponse> resource = visitorStatus(service().createAccountBsdkRetrofit());
        assertEquals(Resource.Status.SUCCESS, resource.status);
        assertTrue(resource.data.data.hasVisitor);
        assertTrue(resource.requestUrl.startsWith(server.baseUrl() + "sdk/account/visitor_status?"));
    }

    @Test
    public void refusalsServerErrorsAndAnUnreachableServerComeBackAsTheCallersCheckThem() throws Exception {
        TTNetUtil.setAppLogInfoContext(null);
        UserInfoResponse refused = accountApi().visitorLoginCn(true, new HashMap<>()).execute().body();
        assertFalse(refused.isSuccess());
        assertEquals(NetRoutes.NO_DEVICE, refused.code);

        Resource<VisitorStatusResponse> notFound = visitorStatus(service().createNewRetrofit(server.baseUrl() + "nowhere/"));
        assertEquals(Resource.Status.ERROR, notFound.status);
        assertEquals(404, ((HttpResponseException) notFound.throwable).getStatusCode());

        String gone = server.baseUrl();
        server.stop();
        Resource<VisitorStatusResponse> unreachable = visitorStatus(service().createNewRetrofit(gone));
        assertEquals(Resource.Status.ERROR, unreachable.status);
        assertTrue(unreachable.throwable instanceof CronetIOException);
        assertTrue(unreachable.requestUrl.startsWith(gone));
    }

    private static IRetrofitService service() {
        return ModuleManager.INSTANCE.getService(IRetrofitService.class);
    }

    /** The account server's API, as the account code gets it (no account server configured: the SDK server). */
    private static AccountApi accountApi() {
        return service().createAccountBsdkRetrofit().create(AccountApi.class);
    }

    private static Resource<VisitorStatusResponse> visitorStatus(IRetrofit retrofit) throws InterruptedException {
        LiveData<Resource<VisitorStatusResponse>> liveData = new NetworkOnlyBoundResource<VisitorStatusResponse>() {
            @Override
            protected LiveData<ApiResponse<VisitorStatusResponse>> createCall() {
                return retrofit.create(AccountApi.class).visitorStatus(true);
            }
        }.asLiveData();
        liveData.observeForever(resource -> { });
        long end = System.currentTimeMillis() + 10_000;
        while (liveData.getValue().status == Resource.Status.LOADING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return liveData.getValue();
    }

    /** The analytics library's part of the common parameters: its device id. */
    private static TTNetUtil.AppLogInfoContext analyticsWithDeviceId(String deviceId) {
        return new TTNetUtil.AppLogInfoContext() {
            @Override
            public Bundle getCustomHeaders() {
                return null;
            }

            @Override
            public String getAppsFlyerUID(Context context) {
                return null;
            }

            @Override
            public String getAdjustDid() {
                return null;
            }

            @Override
            public String addCommonParams(String url, boolean isApi) {
                return Uri.parse(url).buildUpon().appendQueryParameter("device_id", deviceId).build().toString();
            }
        };
    }
}
