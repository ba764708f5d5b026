package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;

/** Which login ways the login panel leaves out: a third-party way whose platform is not set up. */
public class LoginSortHelper {
    public static boolean isHidden(int userType) {
        String variant = LoginPlatformUtil.getThirdVariantName(userType);
        if (variant.isEmpty()) {
            return false;
        }
        IThirdAuthorizeService service = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, variant);
        return service == null || !service.isParamsConfigured();
    }

    /** The row of other login ways may go when it would show no third-party way at all. */
    public static boolean canHideLoginWrap() {
        return isHidden(4) && isHidden(16) && isHidden(3);
    }
}
