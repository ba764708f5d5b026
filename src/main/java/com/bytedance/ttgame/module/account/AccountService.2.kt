/*
 * Implements the account service by forwarding most calls to a channel account held in
 * realChannel, and by copying channel configuration into the static AuthConfig fields before
 * setting up login platforms. Every method first asks PatchProxy whether a replacement is
 * installed under changeQuickRedirect and, if a result comes back, returns it without running its
 * own body. Otherwise the public methods report the call to moduleApiMonitor and then do their
 * work. While realChannel is null, forwarding methods do nothing and queries answer false or null.
 * initConfigJson must run before initPlatforms, because initPlatforms reads the Aoligame platform
 * id that initConfigJson stores.
 */
package com.bytedance.ttgame.module.account

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bytedance.ttgame.account.R
import com.bytedance.ttgame.channel.osdk.OSDKDelegate
import com.bytedance.ttgame.channelapi.IChannelAccount
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.rocketapi.account.BsdkUserInfoContext
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.account.UserInfoResult
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants.AuthConfig
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.account.AccountSdkInitializer
import gsdk.impl.account.DEFAULT.AccountSdkConfig
import java.util.HashSet

class AccountService : IAccountService {
    companion object {
        /**
         * Shared by every method of this class and by the two result lambdas in
         * initOnHomeActivity; userInfoContextRedirect is consulted only by the user info context
         * built in fetchBsdkUserInfoContext.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var userInfoContextRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Receives, before any work, each public call's module id, interface, class, method name,
     * parameter type names and return type; calls answered by PatchProxy return before this report
     * and are never recorded.
     */
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    /**
     * Channel account that the forwarding methods delegate to; while it is null those methods skip
     * the call.
     */
    private var realChannel: IChannelAccount? = null

    /**
     * Reads fixed keys from channelConfig into static AuthConfig fields, so the values are
     * process-wide and a second call overwrites the first; an absent key still passes null to the
     * converter.
     */
    private fun initConfigJson(channelConfig: Map<String?, Any?>) {
        if (PatchProxy.proxy(arrayOf<Any?>(channelConfig), this, changeQuickRedirect, false,
                "da4b23359e5c5c3d4376cba58bd19f70") != null) {
            return
        }

        AuthConfig.sCmAppId = objectToString(channelConfig[AuthConfig.CM_APP_ID])
        AuthConfig.sCmAppKey = objectToString(channelConfig[AuthConfig.CM_APP_KEY])
        AuthConfig.sCuAppId = objectToString(channelConfig[AuthConfig.CU_APP_ID])
        AuthConfig.sCuAppKey = objectToString(channelConfig[AuthConfig.CU_APP_KEY])
        AuthConfig.sCtAppId = objectToString(channelConfig[AuthConfig.CT_APP_ID])
        AuthConfig.sCtAppKey = objectToString(channelConfig[AuthConfig.CT_APP_KEY])
        AuthConfig.sAwemePlatformId = objectToString(channelConfig[AuthConfig.AWEME_PLATFORM_ID])
        AuthConfig.sAwemePlatformKey = objectToString(channelConfig[AuthConfig.AWEME_PLATFORM_KEY])
        AuthConfig.sToutiaoPlatformId = objectToString(channelConfig[AuthConfig.TOUTIAO_PLATFORM_ID])
        AuthConfig.sToutiaoPlatformKey = objectToString(channelConfig[AuthConfig.TOUTIAO_PLATFORM_KEY])
        AuthConfig.sAoligamePlatformId = objectToString(channelConfig[AuthConfig.AOLIGAME_PLATFORM_ID])
        AuthConfig.sTaptapPlatformId = objectToString(channelConfig[AuthConfig.TAPTAP_PLATFORM_ID])
        AuthConfig.sTaptapPlatformKey = objectToString(channelConfig[AuthConfig.TAPTAP_PLATFORM_KEY])
        AuthConfig.sTaptapPlatformClientToken = objectToString(channelConfig[AuthConfig.TAPTAP_PLATFORM_CLIENT_TOKEN])

        // Permission flags use the one-argument objectToBoolean form.
        AuthConfig.toutiaoFriendPermission = objectToBoolean(channelConfig[AuthConfig.TOUTIAO_FRIEND_PERMISSION])
        AuthConfig.awemeFriendListPermission = objectToBoolean(channelConfig[AuthConfig.AWEME_FRIEND_LIST_PERMISSION])
        AuthConfig.awemeRelationFollow = objectToBoolean(channelConfig[AuthConfig.AWEME_RELATION_FOLLOW])
        AuthConfig.awemeRelationFollowDefaultCheck = objectToBoolean(channelConfig[AuthConfig.AWEME_RELATION_FOLLOW_DEFAULT_CHECK])
        AuthConfig.awemeVideoListDataPermission = objectToBoolean(channelConfig[AuthConfig.AWEME_VIDEO_LIST_DATA_PERMISSION])
        AuthConfig.awemeVideoCreate = objectToBoolean(channelConfig[AuthConfig.AWEME_VIDEO_CREATE])
        AuthConfig.awemeCardPermission = objectToBoolean(channelConfig[AuthConfig.AWEME_CARD_PERMISSION])
        AuthConfig.awemeRelationUserFollowPermission = objectToBoolean(channelConfig[AuthConfig.AWEME_RELATION_USER_FOLLOW_PERMISSION])
        AuthConfig.awemeUserExternalDataPermission = objectToBoolean(channelConfig[AuthConfig.AWEME_USER_EXTERNAL_DATA_PERMISSION])


        AuthConfig.loginPriority = objectToString(channelConfig[AuthConfig.LOGIN_PRIORITY])
        // Unlike the permission flags above, these two pass true as a second argument to
        // objectToBoolean.
        AuthConfig.loginPanelCanBeClosed = objectToBoolean(
            channelConfig[AuthConfig.LOGIN_PANEL_CAN_BE_CLOSED],
            true
        )
        AuthConfig.isNeedShowTipsInfo = objectToBoolean(
            channelConfig[AuthConfig.IS_NEED_SHOW_TIPS_INFO],
            true
        )
        AuthConfig.picoAppId = objectToString(channelConfig[AuthConfig.PICO_APP_ID])
    }

    private fun initPlatforms() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                "f47284a914270451605523251220413b") != null) {
            return
        }

        // If IMainInternalService is not registered, internalService is null and every init below
        // receives a null context.
        val internalService = ModuleManager.getService(IMainInternalService::class.java)
        // 初始化账号 SDK 配置
        AccountSdkInitializer.init(AccountSdkConfig(internalService?.appContext))
        // 游客图片id
        Platform.Visitor.setIconId(R.drawable.icon_quick_login)
        Platform.Mobile.setIconId(R.drawable.icon_mobile)
        // Takes whatever AuthConfig holds at this moment, so initConfigJson has to have run first
        // for the configured id to apply.
        Platform.Aoligame.setPlatformId(AuthConfig.sAoligamePlatformId)
        // douyin  toutiao  onekey taptap pico
        val layersSet = HashSet<String>()
        layersSet.add("onekey")
        layersSet.add("douyin")
        layersSet.add("toutiao")
        layersSet.add("taptap")
        layersSet.add("pico")
        if (!layersSet.isEmpty()) {
            for (item in layersSet) {
                // Each name selects a named IThirdAuthorizeService implementation; a name with no
                // registered service yields null and is skipped.
                ModuleManager.getService(
                    IThirdAuthorizeService::class.java,
                    item
                )?.init(internalService?.appContext)
            }
        }
    }

    /**
     * Returns a context that reads the channel's user type and id lazily, or null when no channel
     * supports secure info.
     */
    override fun fetchBsdkUserInfoContext(): BsdkUserInfoContext? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
            "28b1546ca5c25dec41b5ab8e8e294f6b")
        if (result != null) {
            return result.result as BsdkUserInfoContext?
        }
        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "fetchBsdkUserInfoContext",
            arrayOf<String>(),
            "com.bytedance.ttgame.rocketapi.account.BsdkUserInfoContext"
        )
        val realChannel = this.realChannel
        // Null comes back both when realChannel is null and when the channel reports false.
        return if (realChannel?.provideGsdkSecureInfoMethods() == true) {
            // The values are fetched through getRealChannel() on every call rather than captured
            // here, so they follow later login changes; the !! makes a null result throw
            // NullPointerException.
            object : BsdkUserInfoContext() {
                override fun getUserType(): String {
                    val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(), this, userInfoContextRedirect, false,
                        "2bd4b794bfb4166052c8288c46ebe9b0")
                    if (result != null) {
                        return result.result as String
                    }
                    // The channel's numeric ttUserType is turned into a platform name by
                    // LoginPlatformUtil.
                    return LoginPlatformUtil.getPlatformNameByUserType(getRealChannel()!!.ttUserType)
                }

                override fun getUserId(): String {
                    val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(), this, userInfoContextRedirect, false,
                        "a3d26363fde75df74819d63b06b9f4cf")
                    if (result != null) {
                        return result.result as String
                    }
                    // An id of -1 yields an empty string, while an id of 42 yields "42".
                    return if (getRealChannel()!!.ttUserId == -1L) "" else getRealChannel()!!.ttUserId.toString()
                }
            }
        } else null
    }

    /**
     * Forwards the permission result to the channel unchanged; with no channel the result is
     * dropped.
     */
    override fun dispatchPermissionResult(activity: Activity?, requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, requestCode, permissions, grantResults), this,
                changeQuickRedirect, false, "d6ef399dccb4fc7c6d5ec0bc85180788") != null) {
            return
        }

        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "dispatchPermissionResult",
            arrayOf(
                "android.app.Activity",
                "int",
                "java.lang.String[]",
                "int[]"
            ),
            "void"
        )
        realChannel?.dispatchPermissionResult(activity, requestCode, permissions, grantResults)
    }

    /**
     * Answers true for two fixed API names without consulting the channel; any other name is
     * answered by the channel, and by false when there is none.
     */
    override fun isAvailable(apiName: String?): Boolean {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(apiName), this, changeQuickRedirect, false,
            "bd197ed71dab7bc189bb6ee5f28de16c")
        if (result != null) {
            return result.result as Boolean
        }

        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "isAvailable",
            arrayOf<String>("java.lang.String"),
            "boolean"
        )
        // Compared with == on a nullable String, so a null apiName matches neither literal and
        // falls through to the channel.
        return if (apiName == "gsdk_api_real_name_verfiy") {
            true
        } else if (apiName == "gsdk_api_is_verify") {
            true
        } else realChannel?.isAvailable(apiName) ?: false
    }

    /**
     * The app argument is not used; the id comes from the game SDK config service.
     */
    override fun getSdkOpenId(app: Context?): String {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(app), this, changeQuickRedirect, false,
            "13e9deba871567c6136fa365059cecfd")
        if (result != null) {
            return result.result as String
        }

        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "getSdkOpenId",
            arrayOf("android.content.Context"),
            "java.lang.String"
        )
        val gameSdkConfigService = ModuleManager.getService<IGameSdkConfigService>(IGameSdkConfigService::class.java)
        // The !! throws if IGameSdkConfigService is not registered.
        return gameSdkConfigService!!.uniqueId
    }

    /**
     * Starts the channel's home-screen setup, and the OSDK one when that login channel is active,
     * turning each (code, message) reply into a callback result.
     */
    override fun initOnHomeActivity(activity: Context?, callback: IAccountCallback<Pair<Int, String>>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, callback), this, changeQuickRedirect, false,
                "a843a24e6f224a411d0c75167ed35f5c") != null) {
            return
        }

        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "initOnHomeActivity",
            arrayOf<String>(
                "android.content.Context",
                "com.bytedance.ttgame.rocketapi.account.IAccountCallback"
            ),
            "void"
        )
        // The cast needs an Activity at runtime; any other non-null Context throws
        // ClassCastException.
        realChannel?.initOnHomeActivity(activity as Activity?) channelResult@{ authCode, authMsg ->
            if (PatchProxy.proxy(arrayOf<Any?>(callback, authCode, authMsg), null, changeQuickRedirect, true,
                    "0f0ceaf13ef27f1b35d9e7f764152576") != null) {
                return@channelResult
            }

            // Code 0 is the only success: (0, "ok") reaches onSuccess, and (1, "denied") reaches
            // onFailed with the same pair.
            if (authCode == 0) {
                callback?.onSuccess(Pair(authCode, authMsg))
            } else {
                callback?.onFailed(Pair(authCode, authMsg))
            }
        }

        // When this flag is set and a channel exists too, both paths report into the same
        // callback, so it can be called twice.
        if (OSDKDelegate.isOSDKLoginChannel) {
            OSDKDelegate.initOnHomeActivity(activity as Activity?) osdkResult@{ authCode, authMsg ->
                if (PatchProxy.proxy(arrayOf<Any?>(callback, authCode, authMsg), null, changeQuickRedirect, true,
                        "660418418bb0b2be9f35c61d1003ad4d") != null) {
                    return@osdkResult
                }

                if (authCode == 0) {
                    callback?.onSuccess(Pair(authCode, authMsg))
                } else {
                    callback?.onFailed(Pair(authCode, authMsg))
                }
            }
        }
    }

    /**
     * Lets the channel release home-screen state; the same Activity cast rule as
     * initOnHomeActivity applies.
     */
    override fun initOnHomeDestroyActivity(activity: Context?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false,
                "5741b8f6e250dbd308cafb053d0ab7c9") != null) {
            return
        }

        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "initOnHomeDestroyActivity",
            arrayOf<String>("android.content.Context"),
            "void"
        )
        realChannel?.initOnHomeDestroyActivity(activity as Activity?)
    }

    /**
     * Public two-argument login that only records the call and delegates.
     */
    override fun login(context: Activity, callback: IAccountCallback<UserInfoResult>) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, callback), this, changeQuickRedirect, false,
                "81427f76ffacd19259ae0f74760e87d9") != null) {
            return
        }

        this.moduleApiMonitor.onApiEnter(
            "account:impl:DEFAULT",
            "com.bytedance.ttgame.rocketapi.account.IAccountService",
            "com.bytedance.ttgame.module.account.AccountService",
            "login",
            arrayOf<String>(
                "android.app.Activity",
                "com.bytedance.ttgame.rocketapi.account.IAccountCallback"
            ),
            "void"
        )
        // Forwards to the three-argument login overload with null as the third argument.
        login(context, callback, null)
    }

}
