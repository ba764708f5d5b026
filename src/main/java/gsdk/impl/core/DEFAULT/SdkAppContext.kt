/*
 * Adapts an SdkConfig and an Android Context to the AppLog AppContext interface. App name,
 * channel, update version code and aid come from the config. Version values come from the
 * installed package through AppInfoUtil, and the AB fields and device id are fixed. The context
 * and config arrive by constructor or later by setContextAndConfig, and until then the config
 * getters fall back to their defaults.
 */
package gsdk.impl.core.DEFAULT

import android.content.Context
import android.text.TextUtils
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.framework.module.util.StringUtil
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil
import com.bytedance.ttgame.sdk.module.utils.NumberUtils
import com.ss.android.common.AppContext

internal class SdkAppContext : AppContext {
    private var context: Context? = null
    private var config: SdkConfig? = null

    constructor()

    constructor(context: Context?, config: SdkConfig?) {
        this.context = context
        this.config = config
    }

    fun setContextAndConfig(context: Context, config: SdkConfig) {
        this.context = context
        this.config = config
    }

    override fun getContext(): Context? = context

    override fun getStringAppName(): String? = AppInfoUtil.getAppName(context)

    override fun getAppName(): String? = config?.appName

    override fun getVersion(): String? = AppInfoUtil.getAppVersionName(context)

    /**
     * The order is channel_data if it is non-empty, else channel, else "bsdk". For example,
     * channel_data "" and channel null gives "bsdk".
     */
    override fun getChannel(): String? =
        if (!TextUtils.isEmpty(config?.channel_data)) {
            config?.channel_data
        } else {
            if (StringUtil.isNullOrEmpty(config?.channel)) "bsdk" else config?.channel
        }

    /**
     * Uses the same precedence as getChannel, so both always return the same value.
     */
    override fun getTweakedChannel(): String? =
        if (!TextUtils.isEmpty(config?.channel_data)) {
            config?.channel_data
        } else {
            if (StringUtil.isNullOrEmpty(config?.channel)) "bsdk" else config?.channel
        }

    override fun getVersionCode(): Int = AppInfoUtil.getAppVersionCode(context)

    // Falls back to the app's version code when no update version code is configured.
    override fun getUpdateVersionCode(): Int =
        if (config == null || config!!.updateVersionCode == 0) {
            // This branch is also taken while config is still null, so the result never comes from
            // an absent config.
            AppInfoUtil.getAppVersionCode(context)
        } else {
            config!!.updateVersionCode
        }

    override fun getManifestVersionCode(): Int = AppInfoUtil.getAppVersionCode(context)

    override fun getManifestVersion(): String? = AppInfoUtil.getAppVersionName(context)

    /**
     * Passes the configured appId, which may be null, to NumberUtils.getInteger with 1807 as its
     * second argument.
     */
    override fun getAid(): Int = NumberUtils.getInteger(config?.appId, 1807)

    override fun getAbClient(): String? = null

    override fun getAbFeature(): String? = null

    override fun getAbFlag(): Long = 0L

    override fun getAbGroup(): String? = null

    override fun getAbVersion(): String? = null

    override fun getDeviceId(): String = ""

    override fun getFeedbackAppKey(): String? = null
}
