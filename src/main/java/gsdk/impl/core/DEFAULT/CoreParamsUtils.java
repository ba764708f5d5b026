package gsdk.impl.core.DEFAULT;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.ttgame.core.impl.BuildConfig;
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil;

/**
 * The core component's analytics headers: the SDK's version and build, and the game's version.
 */
public class CoreParamsUtils {
    private static volatile String sAppVersionName = "";
    private static volatile int sAppVersionCode;

    public static void init(Context context) {
        sAppVersionName = AppInfoUtil.getAppVersionName(context);
        sAppVersionCode = AppInfoUtil.getAppVersionCode(context);
    }

    public static void putParams(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.putString("gsdk_core_version", BuildConfig.VERSION_NAME);
        bundle.putString("gsdk_git_sha", BuildConfig.GIT_SHA);
        bundle.putString("game_version_name", sAppVersionName);
        bundle.putInt("game_version_code", sAppVersionCode);
    }
}
