/*
 * Translates a login platform between its forms: the Platform enum, an int user type, a lowercase
 * platform name, a passport platform name, a third-party variant name, an icon and a localized
 * login label. Each method is a static switch with its own fallback, so the mappings are not full
 * inverses. Huawei (23) and apple (11) have names and labels but no Platform, and unknown input
 * falls back to Mobile, 1, 0, "unknown" or an empty string depending on the method. Label lookups
 * resolve the app context through ModuleManager on each call.
 */
package com.bytedance.ttgame.sdk.module.account.platform.api;

import com.bytedance.ttgame.module.account.impl.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;

/**
 * 登录平台工具类
 */
public class LoginPlatformUtil {
    /**
     * Visitor and any unlisted Platform fall to 1, which getPlatformByUserType maps back to
     * Visitor. A null platform makes the switch throw NullPointerException.
     */
    public static int getUserType(Platform platform) {
        switch (platform) {
            case Toutiao:
                return 3;
            case Aweme:
                return 4;
            case Mobile:
                return 2;
            case TapTap:
                return 16;
            case PICO:
                return 21;
            case Aoligame:
                return 12;
            default:
                return 1;
        }
    }

    /**
     * This returns null only for a null context. The icon_user_default loaded first survives only
     * when Toutiao, Aweme or TapTap reports icon id 0. Every other type replaces it: -100 gives
     * icon_more, 2 gives icon_mobile, and 1 or 21 give the quick-login icon.
     */
    public static Drawable getIconIdByUserType(Context context, int userType) {
        if (context == null) {
            return null;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_user_default);
        switch (userType) {
            case -100:
                drawable = context.getResources().getDrawable(R.drawable.icon_more);
                break;
            case 4:
            case 3:
            case 16:
                // Only 3, 4 and 16 reach here, so this lookup never hits the Mobile fallback.
                Platform platform = getPlatformByUserType(userType);
                int iconId = platform.getIconId();
                if (iconId != 0) {
                    drawable = context.getResources().getDrawable(iconId);
                }
                break;
            case 2:
                drawable = context.getResources().getDrawable(R.drawable.icon_mobile);
                break;
            default:
                //快速登录的icon
                drawable = context.getResources().getDrawable(R.drawable.icon_quick_login);
        }
        return drawable;
    }

    /**
     * Unlisted types map to Mobile rather than failing, including 23 and 11, which other methods
     * here name. So getUserType(getPlatformByUserType(23)) gives 2.
     */
    public static Platform getPlatformByUserType(int userType) {
        switch (userType) {
            case 3:
                return Platform.Toutiao;
            case 1:
                return Platform.Visitor;
            case 4:
                return Platform.Aweme;
            case 2:
                return Platform.Mobile;
            case 16:
                return Platform.TapTap;
            case 21:
                return Platform.PICO;
            case 12:
                return Platform.Aoligame;
            default:
                return Platform.Mobile;
        }
    }

    /**
     * This also covers 23 and 11 beyond the Platform types. Anything else, such as -100, gives
     * "unknown".
     */
    public static String getPlatformNameByUserType(int userType) {
        switch (userType) {
            case 3:
                return "toutiao";
            case 1:
                return "guest";
            case 4:
                return "douyin";
            case 2:
                return "phone";
            case 16:
                return "taptap";
            case 21:
                return "pico";
            case 12:
                return "aoligame";
            case 23:
                return "huawei";
            case 11:
                return "apple";
            default:
                return "unknown";
        }
    }

    /**
     * This is the inverse of getPlatformNameByUserType for its nine names, e.g. "huawei" gives 23,
     * which maps back to "huawei". Null, empty, "unknown" or any other text gives 0, which
     * getPlatformByUserType would turn into Mobile.
     */
    public static int getIntLoginWayByStringLoginWay(String loginType) {
        if (TextUtils.isEmpty(loginType)) {
            return 0;
        }
        switch (loginType) {
            case "toutiao":
                return 3;
            case "guest":
                return 1;
            case "douyin":
                return 4;
            case "phone":
                return 2;
            case "taptap":
                return 16;
            case "pico":
                return 21;
            case "aoligame":
                return 12;
            case "huawei":
                return 23;
            case "apple":
                return 11;
        }
        return 0;
    }

    /**
     * Maps passport names to the names used above, e.g. "aweme_v2" gives "douyin", which
     * getIntLoginWayByStringLoginWay turns into 4. There is no huawei case, so it yields
     * "unknown". A null name throws NullPointerException from the string switch.
     */
    public static String getPlatformNameByPassportPlatformName(String platformName) {
        switch (platformName) {
            case "mobile":
                return "phone";
            case "guest":
                return "guest";
            case "aweme_v2":
                return "douyin";
            case "toutiao_v2":
                return "toutiao";
            case "taptap":
                return "taptap";
            case "aoligame":
                return "aoligame";
            case "pico":
                return "pico";
            case "apple":
                return "apple";
            default:
                return "unknown";
        }
    }

    /**
     * Only the four user types with a ThirdVariant constant are mapped. Others, such as phone 2 or
     * guest 1, return an empty string.
     */
    public static String getThirdVariantName(int userType) {
        switch (userType) {
            case 3:
                return IThirdAuthorizeService.ThirdVariant.Toutiao;
            case 4:
                return IThirdAuthorizeService.ThirdVariant.Douyin;
            case 16:
                return IThirdAuthorizeService.ThirdVariant.Taptap;
            case 21:
                return IThirdAuthorizeService.ThirdVariant.Pico;
        }
        return "";
    }

    /**
     * 获取登录方式的名字
     */
    public static String getLoginName(Platform platform) {
        // Only four platforms have a label here; PICO, Aoligame and Visitor return an empty
        // string.
        switch (platform) {
            case Toutiao:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_tt_login);
            case Aweme:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_dy_login);
            case Mobile:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_mobile_login);
            case TapTap:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_taptap_login);
            default:
                return "";
        }
    }

    /**
     * Unlike the Platform overload, this also labels apple (11) and huawei (23), while 21 and 12
     * still give an empty string. Each case reads the string resource through the app context at
     * call time.
     */
    public static String getLoginName(int userType) {
        switch (userType) {
            case 3:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_tt_login);
            case 4:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_dy_login);
            case 2:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_mobile_login);
            case 16:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_taptap_login);
            case 11:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_apple_login);
            case 23:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_huawei_login);
            default:
                return "";
        }
    }
}
