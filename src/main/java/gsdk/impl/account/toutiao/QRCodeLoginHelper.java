package gsdk.impl.account.toutiao;

import android.content.Context;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs another device in by a scanned QR code: the account server hands the current user's login
 * to the device that shows the code.
 */
public class QRCodeLoginHelper {

    interface QRCodeLoginApi {
        @FormUrlEncoded
        @POST("sdk/account/v3/login/qrcode_authorize")
        Call<BaseResponse> authorize(@AddCommonParam boolean params, @FieldMap Map<String, Object> fields);
    }

    public static void scanLogin(Context context, String qrCode, final ICallback<GSDKError> callback) {
        TTUserInfo user = AccountManager.getInstance().getUserInfo();
        Map<String, Object> fields = new HashMap<>();
        fields.put("token", user == null ? "" : user.getToken());
        fields.put("qr_code", qrCode == null ? "" : qrCode);
        ModuleManager.INSTANCE.getService(IRetrofitService.class).createAccountBsdkRetrofit()
                .create(QRCodeLoginApi.class).authorize(true, fields).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, SsResponse<BaseResponse> response) {
                        BaseResponse body = response.body();
                        if (response.isSuccessful() && body != null && body.isSuccess()) {
                            callback.onSuccess(ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class).getSuccess().createGSDKError());
                        } else {
                            callback.onFailed(ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertServerError(body));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        callback.onFailed(ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class).getNetworkError().createGSDKError(t));
                    }
                });
    }
}
