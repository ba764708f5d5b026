package com.bytedance.ttgame.module.compliance.impl.realname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.module.compliance.ComplianceTestEnv;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameService;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.IRealVerifyListener;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameResult;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameUserInfoResult;
import com.bytedance.ttgame.testserver.ComplianceRoutes;
import com.bytedance.ttgame.testserver.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.Period;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import gsdk.impl.webview.DEFAULT.WebPageActivity;

@RunWith(RobolectricTestRunner.class)
public class RealNameServiceTest {
    /** A valid ID number (check digit right) of someone born 1990-03-07. */
    private static final String ADULT_ID = "110101199003077774";

    private TestServer server;
    private IRealNameService service;

    @Before
    public void setUp() throws Exception {
        server = ComplianceTestEnv.start();
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setUniqueId("open-1");
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setsIsVerify(false);
        service = ModuleManager.INSTANCE.getService(IRealNameService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The status queries before and after: not verified, then verified with the age the ID gives. */
    @Test
    public void verifyWithNameAndIdRecordsThePlayerAsVerified() throws Exception {
        assertEquals("false", status());
        assertEquals(ComplianceRoutes.CODE_NOT_VERIFIED, check().gsdkError.getCode());
        Result result = verify("张三", ADULT_ID);
        assertTrue(result.success);
        assertEquals(0, result.value.gsdkError.getCode());
        assertTrue(service.isVerify());
        assertEquals(ADULT_ID, ((Map<?, ?>) server.state().table("identity").get("open-1")).get("identity_number"));
        assertEquals("true", status());
        assertTrue(service.isVerify());
        RealNameResult checked = check();
        assertTrue(checked.isVerified);
        assertEquals(Period.between(LocalDate.of(1990, 3, 7), LocalDate.now()).getYears(), checked.age);
    }

    /** isVerifyV2's answer: "true", "false" or the failure's code. */
    private String status() throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        service.isVerifyV2(null, new IRealVerifyListener() {
            @Override
            public void onSuccess(boolean isVerified) {
                answer.set(String.valueOf(isVerified));
            }

            @Override
            public void onFailed(int code, String message) {
                answer.set(String.valueOf(code));
            }
        });
        ComplianceTestEnv.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    private RealNameResult check() throws InterruptedException {
        AtomicReference<RealNameResult> answer = new AtomicReference<>();
        service.checkRealNameResult(null, new ICallback<RealNameResult>() {
            @Override
            public void onSuccess(RealNameResult result) {
                answer.set(result);
            }

            @Override
            public void onFailed(RealNameResult result) {
                answer.set(result);
            }
        });
        ComplianceTestEnv.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void anEmptyNameOrABadIdIsRefusedWithTheServersCodeMapped() throws Exception {
        Result empty = verify("", ADULT_ID);
        assertFalse(empty.success);
        assertEquals(-140001, empty.value.gsdkError.getCode());
        assertEquals(ComplianceRoutes.CODE_PARAM_MISSING, empty.value.gsdkError.getExtraErrorCode());
        Result badId = verify("张三", "110101199003077777");
        assertEquals(ComplianceRoutes.CODE_ID_INVALID, badId.value.gsdkError.getExtraErrorCode());
        assertFalse(service.isVerify());
    }

    @Test
    public void theVerificationPageAnswersThroughTheRealNameBridgeAndLeavingItCancels() throws Exception {
        ModuleManager.INSTANCE.getService(com.bytedance.ttgame.module.cloud.api.ICloudService.class).loadCloudInfo();
        ComplianceTestEnv.waitFor(() -> ModuleManager.INSTANCE.getService(com.bytedance.ttgame.module.cloud.api.ICloudService.class).isRequestSuccess());
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Result first = new Result();
        service.realNameVerify(game, 1, first);
        ActivityController<WebPageActivity> page = openPage(game);
        Uri url = Uri.parse(shadowOf(page.get().getWebView()).getLastLoadedUrl());
        assertEquals("/gsdk/pages/realname", url.getPath());
        assertEquals("open-1", url.getQueryParameter("sdk_open_id"));
        bridge(page.get()).callBridge("dynamic_gsdk_compliance_realname", "realNameHandleResult", "{\"code\":\"0\"}", "1");
        ComplianceTestEnv.waitFor(() -> first.value != null);
        assertTrue(first.success);

        Result second = new Result();
        service.realNameVerify(game, 1, second);
        openPage(game).pause().stop().destroy();
        ComplianceTestEnv.waitFor(() -> second.value != null);
        assertFalse(second.success);
        assertEquals(-475001, second.value.gsdkError.getCode());
        assertEquals("实名认证已取消", second.value.gsdkError.getMessage());
    }

    private ActivityController<WebPageActivity> openPage(Activity game) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(WebPageActivity.class, intent).setup();
    }

    private static WebPageActivity.JsBridge bridge(WebPageActivity page) {
        gsdk.impl.webview.DEFAULT.BridgeWhiteList.whiteList = java.util.Collections.singletonList("127\\.0\\.0\\.1");
        return (WebPageActivity.JsBridge) shadowOf(page.getWebView()).getJavascriptInterface("GSDKBridge");
    }

    private Result verify(String name, String id) throws InterruptedException {
        Result result = new Result();
        service.secondRealNameVerify(null, id, name, result);
        ComplianceTestEnv.waitFor(() -> result.value != null);
        return result;
    }

    static class Result implements IRealNameCallback<RealNameUserInfoResult> {
        volatile RealNameUserInfoResult value;
        volatile boolean success;

        @Override
        public void onSuccess(RealNameUserInfoResult result) {
            success = true;
            value = result;
        }

        @Override
        public void onFailed(RealNameUserInfoResult result) {
            value = result;
        }
    }
}
