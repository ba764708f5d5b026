/*
 * Bridge module that exposes two payment calls to the other side of a GBridge tunnel:
 * "requestProduct" queries the goods list and "requestPay" starts a purchase, both through
 * RocketCn with the current activity from the application provider. Input fields come from the
 * "data" JSON via optString and optInt, so missing keys become "" or 0 rather than errors. Product
 * results go back on the caller's GBridgeContext, while payment results go out as a
 * "requestBuyProductResult" event on this module's tunnel, which pay registers before starting.
 * Failures fall back to code -390001 when the SDK supplies no error object.
 */
package com.bytedance.ttgame.module.account.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.gbridge.GBridgeContext;
import com.bytedance.ttgame.framework.gbridge.GBridgeManager;
import com.bytedance.ttgame.framework.gbridge.IApplicationProvider;
import com.bytedance.ttgame.framework.gbridge.annotation.GBridgeMethod;
import com.bytedance.ttgame.framework.gbridge.annotation.GBridgeParam;
import com.bytedance.ttgame.framework.gbridge.module.BaseModule;
import com.bytedance.ttgame.framework.gbridge.plugin.SdkLog;
import com.bytedance.ttgame.framework.gbridge.utils.JsonMapper;
import com.bytedance.ttgame.module.account.bridge.model.GMPayModelKt;
import com.bytedance.ttgame.module.account.bridge.model.GMProductAccumulation;
import com.bytedance.ttgame.module.account.bridge.model.GMProductModel;
import com.bytedance.ttgame.module.account.bridge.model.GMRequestProductsModel;
import com.bytedance.ttgame.rocketapi.RocketCn;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class PayModule implements BaseModule {
    /**
     * Code reported when a failure callback carries no GSDKError, including when its data is null.
     */
    private static final int DEFAULT_ERROR = -390001;
    /**
     * Event name for payment outcomes; pay registers it on the tunnel before any sendEvent uses
     * it.
     */
    private static final String PAY_RESULT = "requestBuyProductResult";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tunnel id used both to register and send payment events, and returned by getBridgeTunnel.
     */
    private String mTunnel;
    private IApplicationProvider mApplication;

    public PayModule(String tunnel, IApplicationProvider application) {
        this.mTunnel = tunnel;
        this.mApplication = application;
    }

    @GBridgeMethod(callName = "requestProduct")
    public void fetchProducts(@GBridgeParam("data") JSONObject paramJsonStr,
                                    @GBridgeParam GBridgeContext gBridgeContext) {
        // When a Robust patch handles the call it returns non-null and the body is skipped, as in
        // every method and callback here.
        if (PatchProxy.proxy(new Object[]{paramJsonStr, gBridgeContext}, this, changeQuickRedirect, false,
                "fdfffd137eb594ab48b8a69406c43b2c") != null) {
            return;
        }
        SdkLog.i("SdkInteraction", "fetchProducts");
        final Activity activity = mApplication.getCurrentActivity();
        QueryGoodsParams queryGoodsParams = new QueryGoodsParams();
        queryGoodsParams.setSdkOpenId(paramJsonStr.optString("sdkOpenId"));
        // Queries read the server from "gameServerId", whereas pay reads it from "serverId".
        queryGoodsParams.setServerId(paramJsonStr.optString("gameServerId"));
        queryGoodsParams.setRoleId(paramJsonStr.optString("roleId"));
        RocketCn.getInstance().queryGoods(activity, queryGoodsParams, new IPayCallback<RocketGoods>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(RocketGoods data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false,
                        "2d95c8e06c65adc32d57969553a296c1") != null) {
                    return;
                }
                JSONObject result = new JSONObject();
                // Success always reports code 0, even when no goods are attached below.
                BaseModule.add(result, "code", 0);
                BaseModule.add(result, "message", "fetch products success");

                // If data or its goods holder is null, the reply has only code and message, with
                // no product key.
                if (data != null && data.getRocketGoods() != null) {
                    // Null goods or accumulation lists are replaced by empty lists before
                    // conversion, so the transform always receives a list.
                    List<GMProductModel> productModels = GMPayModelKt.transformGoods(data.getRocketGoods().getGoods() == null ?  Collections.emptyList() : data.getRocketGoods().getGoods());
                    List<GMProductAccumulation> productAccumulations = GMPayModelKt.transformAccumulAtion(data.getRocketGoods().getAccumulAtions() == null ? Collections.emptyList() : data.getRocketGoods().getAccumulAtions());
                    BaseModule.add(result, "product", JsonMapper.toJson(new GMRequestProductsModel(productModels, productAccumulations)));
                }

                // The reply goes to the same GBridgeContext that made the request, not to a tunnel
                // event.
                gBridgeContext.callBackResult(result);
            }

            @Override
            public void onFailed(RocketGoods data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false,
                        "906ba52f0816c4d7ef99148738b7d5d3") != null) {
                    return;
                }
                // These defaults hold when data or its error is null, giving code -390001 and
                // message "fetch products fail".
                String message = "fetch products fail";
                int code = DEFAULT_ERROR;
                JSONObject jsonObject = new JSONObject();
                if (data != null && data.getGsdkError() != null) {
                    GSDKError gsdkError = data.getGsdkError();
                    code = gsdkError.getCode();
                    message = gsdkError.getMessage();
                    // An empty SDK message is replaced by the default, so the reply message is
                    // never empty.
                    if (TextUtils.isEmpty(message)) {
                        message = "fetch products fail";
                    }
                    // Extra error details are added only when an error object exists.
                    BaseModule.add(jsonObject, "extraErrorCode", gsdkError.getExtraErrorCode());
                    BaseModule.add(jsonObject, "extraErrorMessage", gsdkError.getExtraErrorMessage());
                    BaseModule.add(jsonObject, "additionalInfo", gsdkError.getAdditionalInfo());
                }
                BaseModule.add(jsonObject, "code", code);
                BaseModule.add(jsonObject, "message", message);
                gBridgeContext.callBackResult(jsonObject);
            }
        });
    }

    @GBridgeMethod(callName = "requestPay")
    public void pay(@GBridgeParam("data") JSONObject paramJsonStr) {
        if (PatchProxy.proxy(new Object[]{paramJsonStr}, this, changeQuickRedirect, false,
                "e76d32c2f241d724137e905e7d846948") != null) {
            return;
        }
        SdkLog.i("SdkInteraction", "pay");
        // Registering the event before starting the payment lets the result callbacks send it on
        // the tunnel.
        GBridgeManager.registerEvent(mTunnel, PAY_RESULT);
        final Activity activity = mApplication.getCurrentActivity();
        RocketPayInfo payInfo = new RocketPayInfo();
        payInfo.setSdkOpenId(paramJsonStr.optString("sdkOpenId"));
        payInfo.setProductId(paramJsonStr.optString("productId"));
        payInfo.setCurrency(paramJsonStr.optString("currency"));
        payInfo.setRoleId(paramJsonStr.optString("roleId"));
        payInfo.setRoleName(paramJsonStr.optString("roleName"));
        payInfo.setRoleLevel(paramJsonStr.optString("roleLevel"));
        // roleVipLevel, payMode and price are read as ints, so a missing or non-numeric value
        // becomes 0; price is stored as the amount.
        payInfo.setRoleVipLevel(paramJsonStr.optInt("roleVipLevel"));
        payInfo.setServerId(paramJsonStr.optString("serverId"));
        payInfo.setExtraInfo(paramJsonStr.optString("extraInfo"));
        payInfo.setActivity(paramJsonStr.optString("activity"));
        payInfo.setPayMode(paramJsonStr.optInt("payMode"));
        payInfo.setAmount(paramJsonStr.optInt("price"));
        RocketCn.getInstance().pay(activity, payInfo, new IPayCallback<RocketPayResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(RocketPayResult data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false,
                        "1dd1070ff9db1de6a312bf416ef608f3") != null) {
                    return;
                }
                SdkLog.i("SdkInteraction", "pay success, result:" + data);
                JSONObject result = new JSONObject();
                BaseModule.add(result, "code", 0);
                BaseModule.add(result, "message", "pay success");
                if (data != null) {
                    // Order and product ids are copied from the SDK result, not from the request.
                    BaseModule.add(result, "orderId", data.getGameOrderId());
                    BaseModule.add(result, "productId", data.getGameProductId());
                }
                // Payment results leave as an event on the tunnel rather than as a direct reply,
                // since pay takes no GBridgeContext.
                GBridgeManager.sendEvent(mTunnel, PAY_RESULT, result);
            }

            @Override
            public void onFailed(RocketPayResult data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false,
                        "aa5589fddb5b95757cc3a661dea070ff") != null) {
                    return;
                }
                SdkLog.i("SdkInteraction", "pay failed, result:" + data);
                // With null data the event carries code -390001 and message "RocketPayResult =
                // null"; with an error object both come from that object.
                String message = "RocketPayResult = null";
                int code = DEFAULT_ERROR;
                JSONObject jsonObject = new JSONObject();
                if (data != null && data.gsdkError != null) {
                    GSDKError gsdkError = data.gsdkError;
                    code = gsdkError.getCode();
                    message = gsdkError.getMessage();
                }
                BaseModule.add(jsonObject, "code", code);
                BaseModule.add(jsonObject, "message", message);
                // Order and product ids are still sent on failure whenever data is present, even
                // without an error object.
                if (data != null) {
                    if (data.gsdkError != null){
                        BaseModule.add(jsonObject, "extraErrorCode", data.gsdkError.getExtraErrorCode());
                        BaseModule.add(jsonObject, "extraErrorMessage", data.gsdkError.getExtraErrorMessage());
                        BaseModule.add(jsonObject, "additionalInfo", data.gsdkError.getAdditionalInfo());
                    }

                    BaseModule.add(jsonObject, "orderId", data.getGameOrderId());
                    BaseModule.add(jsonObject, "productId", data.getGameProductId());
                }

                GBridgeManager.sendEvent(mTunnel, PAY_RESULT, jsonObject);
            }
        });
    }

    @Override
    public String getBridgeTunnel() {
        // Returns the tunnel given to the constructor, which pay also uses for its events.
        return mTunnel;
    }
}
