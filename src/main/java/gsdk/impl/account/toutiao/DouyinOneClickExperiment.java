package gsdk.impl.account.toutiao;

import android.text.TextUtils;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.DyAbType;

/**
 * The experiment ordering Douyin one-click and carrier one-click login: its value, or the login
 * priority the channel config sets, or phone one-click first.
 */
public class DouyinOneClickExperiment {
    public static final String KEY = "douyin_one_click_login";

    public static String getValue() {
        IABTestService abTestService = ModuleManager.INSTANCE.getService(IABTestService.class);
        String value = abTestService == null ? null : abTestService.getExperimentValue(KEY);
        return value == null ? "" : value;
    }

    public static String getLoginPriority() {
        String value = getValue();
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        if (!TextUtils.isEmpty(AccountConstants.AuthConfig.loginPriority)) {
            return AccountConstants.AuthConfig.loginPriority;
        }
        return DyAbType.ONLY_PHONE_ONE_CLICK.getValue();
    }
}
