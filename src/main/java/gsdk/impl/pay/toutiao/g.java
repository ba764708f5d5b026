package gsdk.impl.pay.toutiao;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.pay.api.CnPayInfo;
import com.bytedance.ttgame.module.pay.api.IPayService;
import com.bytedance.ttgame.module.pay.api.PayResult;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;

/**
 * TTPayService's pay manager. A CnPayInfo is paid through the pay module (server order, then the
 * channel's payment) from the activity given, and its RocketPayResult comes back as a PayResult.
 */
public class g {
    /** Without an activity or a pay module nothing can be paid. */
    public static final int CODE_CANNOT_PAY = -390000;

    public g(Context context) {
        // the pay module keeps what it needs; nothing to hold here
    }

    public void a(Context context, CnPayInfo payInfo, final ICallback<PayResult> callback) {
        IPayService payService = ModuleManager.INSTANCE.getService(IPayService.class);
        if (payService == null || !(context instanceof Activity)) {
            if (callback != null) {
                callback.onFailed(new PayResult(CODE_CANNOT_PAY, "pay needs an activity and the pay module", ""));
            }
            return;
        }
        RocketPayInfo info = new RocketPayInfo();
        info.setSdkOpenId(payInfo.getSdkOpenId());
        info.setProductId(payInfo.getProductId());
        info.setAmount(payInfo.getAmount());
        info.setCurrency(payInfo.getCurrency());
        info.setRoleId(payInfo.getRoleId());
        info.setRoleName(payInfo.getRoleName());
        info.setServerId(payInfo.getServerId());
        info.setExtraInfo(payInfo.getExtraInfo());
        payService.pay((Activity) context, info, new IPayCallback<RocketPayResult>() {
            @Override
            public void onSuccess(RocketPayResult result) {
                if (callback != null) {
                    callback.onSuccess(b(result));
                }
            }

            @Override
            public void onFailed(RocketPayResult result) {
                if (callback != null) {
                    callback.onFailed(b(result));
                }
            }
        });
    }

    private static PayResult b(RocketPayResult result) {
        if (result.gsdkError == null) {
            return new PayResult(0, "", result.getGameOrderId());
        }
        return new PayResult(result.gsdkError.getCode(), result.gsdkError.getMessage(), result.getGameOrderId());
    }
}
