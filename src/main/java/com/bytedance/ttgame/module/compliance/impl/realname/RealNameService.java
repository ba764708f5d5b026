package com.bytedance.ttgame.module.compliance.impl.realname;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.sdk.facelive.FaceLiveSdk;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameService;
import com.bytedance.ttgame.module.compliance.api.realname.RealNameManager;
import com.bytedance.ttgame.module.compliance.api.realname.callback.IFaceLiveCallback;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.IRealVerifyListener;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameResult;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameUserInfoResult;
import com.bytedance.ttgame.module.webview.api.IWebViewService;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.sdk.module.account.api.RealNameApi;
import com.bytedance.ttgame.sdk.module.account.usercenter.pojo.RealNameStatusResponse;
import com.bytedance.ttgame.sdk.module.bridge.CommonBridgeRegistry;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;

import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

import gsdk.impl.account.toutiao.RealNameInfoResponse;
import gsdk.impl.compliance.realname.ChannelRealNameNotifier;
import gsdk.impl.compliance.realname.ComplianceLogger;
import gsdk.impl.compliance.realname.RealNameBridge;
import gsdk.impl.compliance.realname.RealNameErrorCodes;
import gsdk.impl.compliance.realname.RealNameLogger;
import gsdk.impl.compliance.realname.RealNameVerifier;

/**
 * Real-name verification. The verification page (the cloud setting "authentication_url", shown as
 * the SDK's web page) verifies with the server itself and reports through the real-name bridge,
 * which RealNameLauncher.start readies; leaving the page without a result counts as cancelled.
 * secondRealNameVerify verifies directly (RealNameVerifier). The status and info queries ask
 * about the same account, the game's own (its sdk_open_id). After a verification the channel is told
 * (ChannelRealNameNotifier) unless the game uses the SDK's own accounts.
 */
public class RealNameService implements IRealNameService {
    private static final String TAG = "gsdk_realname";
    /** The face check could not run: the vendor's service refused or is missing. */
    static final int ERROR_FACE_LIVE = -475002;
    /** The cloud settings name no verification page. */
    static final int ERROR_NO_PAGE = -475003;

    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();
    private volatile String faceTicket;
    private volatile String faceScene;

    public RealNameService() {
        CommonBridgeRegistry.register(new RealNameBridge(Collections.<String, Object>emptyMap()));
    }

    @Override
    public void realNameVerify(final Activity activity, final int extraParams, final IRealNameCallback<RealNameUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService",
                "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "realNameVerify",
                new String[]{"android.app.Activity", "int", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback"}, "void");
        RealNameLogger.logVerifyCall(extraParams, false);
        Object pageUrl = ModuleManager.INSTANCE.getService(ICloudService.class).fetchValue("authentication_url");
        IWebViewService webViewService = ModuleManager.INSTANCE.getService(IWebViewService.class);
        if (!(pageUrl instanceof String) || TextUtils.isEmpty((String) pageUrl) || webViewService == null) {
            answer(new GSDKError(ERROR_NO_PAGE, "no real-name verification page"), extraParams, callback);
            return;
        }
        final boolean[] answered = {false};
        RealNameBridge.RealNameLauncher.INSTANCE.start(activity, result -> {
            answered[0] = true;
            if (result.getCode() == 0) {
                ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setsIsVerify(true);
            }
            answer(result, extraParams, callback);
        });
        String url = Uri.parse((String) pageUrl).buildUpon()
                .appendQueryParameter("sdk_open_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUniqueId())
                .build().toString();
        webViewService.showWebViewWithCallback(activity, activity.getString(R.string.gsdk_real_name_title), url, new Bundle(), () -> {
            if (!answered[0]) {
                // left without a result: the bridge reports the cancel
                RealNameBridge bridge = (RealNameBridge) CommonBridgeRegistry.get(RealNameBridge.bridgeName);
                java.util.HashMap<String, Object> cancel = new java.util.HashMap<>();
                cancel.put(RealNameBridge.codeKey, "cancel");
                bridge.onBridgeCalled(RealNameBridge.resultMethodName, cancel, null);
            }
        });
    }

    private void answer(GSDKError error, int entranceType, IRealNameCallback<RealNameUserInfoResult> callback) {
        RealNameUserInfoResult result = new RealNameUserInfoResult();
        result.gsdkError = error;
        if (error.getCode() == 0) {
            RealNameLogger.logVerifyCallSuccess(true, false, entranceType, false);
            notifyChannel();
            if (callback != null) {
                callback.onSuccess(result);
            }
        } else {
            RealNameLogger.logVerifyCallFail(error.getCode(), error.getMessage(), entranceType, false);
            if (callback != null) {
                callback.onFailed(result);
            }
        }
    }

    @Override
    public void secondRealNameVerify(Activity activity, String identity, String name, final IRealNameCallback<RealNameUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService",
                "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "secondRealNameVerify",
                new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback"}, "void");
        new RealNameVerifier().verify(activity, name, identity, new IRealNameCallback<RealNameUserInfoResult>() {
            @Override
            public void onSuccess(RealNameUserInfoResult result) {
                notifyChannel();
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(RealNameUserInfoResult result) {
                if (callback != null) {
                    callback.onFailed(result);
                }
            }
        });
    }

    /** Tells the channel's server of a verification, for games on a channel's accounts. */
    private void notifyChannel() {
        String channelOp = ChannelConstants.sdkConfig == null ? null : ChannelConstants.sdkConfig.getChannelOp();
        if (!TextUtils.isEmpty(channelOp) && !"bsdk".equals(channelOp)) {
            new ChannelRealNameNotifier().sendNotice("{\"real_name_status\":1}");
        }
    }

    @Override
    public void checkRealNameResult(Activity activity, final ICallback<RealNameResult> callback) {
        moduleApiMonitor.onApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService",
                "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "checkRealNameResult",
                new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        api().queryRealNameInfo(true, gameAccount()).enqueue(new Callback<RealNameInfoResponse>() {
            @Override
            public void onResponse(Call<RealNameInfoResponse> call, SsResponse<RealNameInfoResponse> response) {
                RealNameInfoResponse body = response.body();
                RealNameResult result = new RealNameResult();
                result.gsdkError = body == null ? new GSDKError(-3000, "no answer") : new GSDKError(body.code, body.message);
                if (body != null && body.code == 0 && body.data != null) {
                    result.isVerified = true;
                    result.age = ageOf(body.data.identityNumber);
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(result);
                }
            }

            @Override
            public void onFailure(Call<RealNameInfoResponse> call, Throwable t) {
                RealNameResult result = new RealNameResult();
                result.gsdkError = new GSDKError(-3000, t.getMessage());
                callback.onFailed(result);
            }
        });
    }

    /**
     * The real-name routes asked about the game's own account (its sdk_open_id), the one that
     * secondRealNameVerify and the verification page verify.
     */
    private static RealNameApi api() {
        return ModuleManager.INSTANCE.getService(IRetrofitService.class).createNewRetrofit(ChannelConstants.GSDK_SERVER_URL).create(RealNameApi.class);
    }

    private static Map<String, Object> gameAccount() {
        return Collections.<String, Object>singletonMap("sdk_open_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUniqueId());
    }

    /** The age an 18-digit ID number gives from its birth date (digits 7 to 14), or -1. */
    static int ageOf(String identityNumber) {
        if (identityNumber == null || !identityNumber.matches("\\d{17}[\\dXx]")) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(identityNumber.substring(6, 10));
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(identityNumber.substring(10, 14))) {
            age--;
        }
        return age;
    }

    @Override
    public boolean isVerify() {
        moduleApiMonitor.onApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService",
                "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "isVerify", new String[]{}, "boolean");
        return ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getsIsVerify();
    }

    @Override
    public void isVerifyV2(Activity activity, final IRealVerifyListener listener) {
        moduleApiMonitor.onApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService",
                "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "isVerifyV2",
                new String[]{"android.app.Activity", "com.bytedance.ttgame.module.compliance.api.realname.pojo.IRealVerifyListener"}, "void");
        RealNameLogger.logQueryStatusAll(false);
        api().queryRealNameStatus(true, gameAccount()).enqueue(new Callback<RealNameStatusResponse>() {
            @Override
            public void onResponse(Call<RealNameStatusResponse> call, SsResponse<RealNameStatusResponse> response) {
                RealNameStatusResponse body = response.body();
                if (body != null && body.code == 0 && body.data != null) {
                    RealNameManager.Companion.setNeedParent(body.data.needParentVerify);
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setsIsVerify(body.data.isVerified);
                    RealNameLogger.logQueryStatusSuccess(body.data.isVerified, body.data.needParentVerify, false);
                    listener.onSuccess(body.data.isVerified);
                } else {
                    onFailed(body == null ? -3000 : body.code, body == null ? "no answer" : body.message);
                }
            }

            @Override
            public void onFailure(Call<RealNameStatusResponse> call, Throwable t) {
                onFailed(-3000, t.getMessage());
            }

            private void onFailed(int code, String message) {
                RealNameLogger.logQueryStatusFail(code, message, false);
                listener.onFailed(code, message);
            }
        });
    }

    @Override
    public boolean isNeedPrivateVerify() {
        moduleApiMonitor.onApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService",
                "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "isNeedPrivateVerify", new String[]{}, "boolean");
        Object identityType = ModuleManager.INSTANCE.getService(ICloudService.class).fetchValue("identity_type");
        return identityType instanceof Integer && (Integer) identityType > 0 && !isVerify();
    }

    @Override
    public IRealNameService setInfo(String ticket, String scene) {
        moduleApiMonitor.onApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService",
                "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "setInfo",
                new String[]{"java.lang.String", "java.lang.String"}, "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService");
        faceTicket = ticket;
        faceScene = scene;
        return this;
    }

    @Override
    public void doFaceLive(Activity activity, String code, String name, final IFaceLiveCallback callback) {
        moduleApiMonitor.onApiEnter("compliance:impl:realname", "com.bytedance.ttgame.module.compliance.api.realname.IRealNameService",
                "com.bytedance.ttgame.module.compliance.impl.realname.RealNameService", "doFaceLive",
                new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.module.compliance.api.realname.callback.IFaceLiveCallback"}, "void");
        ComplianceLogger.d(TAG, "face live, scene " + faceScene);
        FaceLiveSdk.startLiveness(activity, faceTicket, faceScene, code, name, (passed, errorCode, errorMsg) -> {
            if (passed) {
                callback.onSuccess();
            } else {
                callback.onFailed(new GSDKError(ERROR_FACE_LIVE, "face liveness failed", errorCode, errorMsg));
            }
        });
    }
}
