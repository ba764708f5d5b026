package gsdk.impl.account.toutiao;

import android.app.Activity;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.webview.api.IWebViewService;

/** Opens an account web page (customer service, log-off) in the SDK's web view. */
public class WebUrlLauncher {
    public static void openUrl(Activity activity, String url) {
        IWebViewService webViewService = ModuleManager.INSTANCE.getService(IWebViewService.class);
        if (activity == null || activity.isFinishing() || webViewService == null) {
            return;
        }
        webViewService.showWebView(activity, activity.getString(R.string.gsdk_account_customer_service), url);
    }
}
