package gsdk.impl.account.toutiao;

import com.bytedance.sdk.account.api.call.b;
import com.bytedance.sdk.account.api.callback.BaseCallback;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;

/** The passport's send-code answer turned into the GSDKError the caller gets. */
public class SendSmsCodeCallback extends BaseCallback<b> {
    private final ICallback<GSDKError> callback;

    public SendSmsCodeCallback(ICallback<GSDKError> callback) {
        this.callback = callback;
    }

    @Override
    public void e(b response) {
        if (callback != null) {
            callback.onSuccess(ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class).getSuccess().createGSDKError());
        }
    }

    @Override
    public void a(b response, int error) {
        if (callback != null) {
            callback.onFailed(ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertPassportError(response));
        }
    }
}
