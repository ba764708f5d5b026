/*
 * Links the signed-in game account to external platforms, lists existing links and removes them,
 * reporting each outcome to an ICallback<LinkResult> and to AppLog events. Every public entry
 * point records itself with moduleApiMonitor, may set the shared uiFlag on the config service,
 * sends a start event and then sends a request through LinkApi. Linking first obtains an
 * authorization code, from the third-party authorize service, a cloud-game authorize call or a
 * phone flow, and then posts that code to the server. Retrofit callbacks and the five error
 * helpers all finish the same way: one LinkResult to the caller, then one success or fail event.
 * The phone flow answers through EventBus, and third-party auth needs the host to forward activity
 * results.
 */
package com.bytedance.ttgame.module.account.link

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.platform.base.ActivityResultHandler
import com.bytedance.sdk.account.platform.base.a_2
import com.bytedance.sdk.account.platform.base.c
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.link.api.LinkApi
import com.bytedance.ttgame.module.account.link.pojo.LinkReleaseModel
import com.bytedance.ttgame.module.account.passport.IBdTuringService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.gameroom.api.IGameRoomService
import com.bytedance.ttgame.module.osdk.api.IOSDKCloudGameService
import com.bytedance.ttgame.module.osdk.api.IOSDKCommonService
import com.bytedance.ttgame.module.osdk.api.pojo.CloudAuthorizeResult
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform
import gsdk.impl.account.DEFAULT.ApiResponse2
import gsdk.impl.account.DEFAULT.ErrorHelper
import gsdk.impl.account.DEFAULT.LinkAction
import gsdk.impl.account.DEFAULT.LinkQueryData
import gsdk.impl.account.DEFAULT.PhoneAuthLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

/**
 * One instance holds per-flow state: activityResultHandler from the last third-party auth and
 * linkPhoneCallback from the last phone link. A new flow of the same kind replaces the stored
 * value.
 */
class LinkService : ILinkService {
    companion object {
        private const val TAG = "gsdk_account_link"
    }

    /**
     * Called first in each public override with the interface name, method name, parameter types
     * and return type; the private helpers and callbacks do not call it.
     */
    val moduleApiMonitor: ModuleApiMonitor = ModuleApiMonitor()

    /**
     * The three services are looked up lazily, so building this object does not resolve them; each
     * may still be null, which is why every use goes through ?.
     */
    private val douyinServiceDelegate = lazy { ModuleManager.getService(IThirdAuthorizeService::class.java) }
    private val linkApiDelegate = lazy { RetrofitUtils.createSsService(LinkApi::class.java) }
    private val gameSdkConfigServiceDelegate = lazy { ModuleManager.getService(IGameSdkConfigService::class.java) }

    /**
     * Registers for EventBus so onEvent can receive the LinkResult produced by the phone link
     * flow; the isRegistered check prevents a second register call from throwing.
     */
    init {
        LoginLogger.d(TAG, "start initTicketSDK")
        ModuleManager.getService(IGameRoomService::class.java)?.initTicketSDK()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private val douyinService by douyinServiceDelegate
    private val linkApi by linkApiDelegate
    private val gameSdkConfigService by gameSdkConfigServiceDelegate

    /**
     * Set by startAwemeLinkAuth from the value sendAuth returns; onActivityResult forwards to it,
     * so the host Activity must pass its results through this service.
     */
    private var activityResultHandler: ActivityResultHandler? = null
    /**
     * Kept after delivery and never cleared, so every later LinkResult posted on EventBus also
     * goes to this same callback until another phone link replaces it.
     */
    private var linkPhoneCallback: ICallback<LinkResult>? = null

    /**
     * Builds scope defaults from the third-party service's data Bundle; each of the three keys
     * becomes a set, so a missing key or null service yields an empty set and duplicate entries
     * collapse.
     */
    override fun getDefaultScopeInfo(): ScopeInfo {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "getDefaultScopeInfo", arrayOf(), "com.bytedance.ttgame.module.account.link.ScopeInfo")
        val info = ScopeInfo()
        val scopes = mutableSetOf<String>()
        douyinService?.data?.getStringArrayList("scope")?.apply {
            scopes.addAll(this)
        }
        info.scope = scopes

        val nsScopes = mutableSetOf<String>()
        douyinService?.data?.getStringArrayList("optional_scope_not_selected")?.apply {
            nsScopes.addAll(this)
        }
        info.optionalScopeNotSelected = nsScopes

        val sScopes = mutableSetOf<String>()
        douyinService?.data?.getStringArrayList("optional_scope_selected")?.apply {
            sScopes.addAll(this)
        }
        info.optionalScopeSelected = sScopes
        // extra always starts as a new empty Bundle; nothing is read from the service for it.
        info.extra = Bundle()
        return info
    }

    override fun queryLinkInfo(isNeedAnEncryptionToken: Boolean, callback: ICallback<LinkResult>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "queryLinkInfo", arrayOf("boolean", "com.bytedance.ttgame.module.account.link.ICallback"), "void")
        // The two-argument form always reports uiFlag 0.
        queryLinkInfo(isNeedAnEncryptionToken, callback, false)
    }

    override fun queryLinkInfo(isNeedAnEncryptionToken: Boolean, callback: ICallback<LinkResult>?, hasUI: Boolean) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "queryLinkInfo", arrayOf("boolean", "com.bytedance.ttgame.module.account.link.ICallback", "boolean"), "void")
        LoginLogger.d(TAG, "start query link info")

        val action = LinkAction.QUERY
        val startTime = System.currentTimeMillis()
        // uiFlag lives on the shared config service, not on this object, so the value set here
        // stays until the next call that sets it.
        gameSdkConfigService?.uiFlag = if (hasUI) 1 else 0
        appLogStartReport(action, 0)
        // The query sends the current access token ("" if none), is_encrypt as 1 or 0, and
        // all_links=1 so the server returns every link.
        linkApi?.queryLinkInfo(true, mapOf(
                "access_token" to (gameSdkConfigService?.accessToken ?: ""),
                "is_encrypt" to (if (isNeedAnEncryptionToken) 1 else 0),
                "all_links" to 1
        ))?.enqueue(QueryCallback(startTime, this@LinkService, action, callback))
                ?: run {
                    // Reached when linkApi is null or the call cannot be built; the caller still
                    // gets exactly one LinkResult, with a message-only error and platform code 0
                    // in the fail event.
                    LoginLogger.d(TAG, "query link info failed: null pointer exception")
                    val currentTime = System.currentTimeMillis()
                    internalErrorHandle(action, (currentTime - startTime), "query link info failed, a null pointer exception has occurred.", callback)
                }
    }

    override fun linkAuth(activity: Activity?, scopeInfo: ScopeInfo?, callback: ICallback<LinkResult>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "linkAuth", arrayOf("android.app.Activity", "com.bytedance.ttgame.module.account.link.ScopeInfo", "com.bytedance.ttgame.module.account.link.ICallback"), "void")
        // hasUI is inferred: true only when scopeInfo is non-null and its platformCode is 2.
        linkAuth(activity, scopeInfo, callback, (scopeInfo != null && scopeInfo.platformCode == 2))
    }

    override fun linkAuth(activity: Activity?, scopeInfo: ScopeInfo?, callback: ICallback<LinkResult>?, hasUI: Boolean) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "linkAuth", arrayOf("android.app.Activity", "com.bytedance.ttgame.module.account.link.ScopeInfo", "com.bytedance.ttgame.module.account.link.ICallback", "boolean"), "void")
        LoginLogger.d(TAG, "link auth start, platformCode:${scopeInfo?.platformCode}" +
                "scope:${scopeInfo?.scope}, optionalScopeSelected:${scopeInfo?.optionalScopeSelected}, optionalScopeNotSelected:${scopeInfo?.optionalScopeNotSelected}, extraInfo:${scopeInfo?.extra},isNeedAnEncryptionToken:${scopeInfo?.isNeedAnEncryptionToken}")

        // Set before any branch so that startGSDKLinkAuth later sends this value as ui_flag.
        gameSdkConfigService?.uiFlag = if (hasUI) 1 else 0

        val startTime = System.currentTimeMillis()
        // Platforms other than 4 go on without the Douyin service; platform 4 (or no scope info) needs it
        if ((scopeInfo != null && scopeInfo.platformCode != 4) || douyinService != null) {
            // A null scopeInfo is treated as platform 4. Example: scopeInfo null with the service
            // present takes this branch and reports platform 4; with the service absent it falls
            // to the final else and gets buildDefault().
            if (scopeInfo == null || scopeInfo.platformCode == 4) {
                appLogStartReport(LinkAction.LINK, scopeInfo?.platformCode ?: 4)
                startAwemeLinkAuth(activity, scopeInfo, callback)
            } else if (scopeInfo.platformCode == 2) {
                // runOnUiThread returns Unit, so the elvis fallback runs only when activity is
                // null; that case and any code other than 2 or 4 are reported as a parameter
                // error. This branch sends no start event.
                activity?.runOnUiThread {
                    startPhoneLinkAuth(activity, scopeInfo, callback)
                } ?: commonErrorHandle(LinkAction.LINK, System.currentTimeMillis() - startTime, ErrorHelper.buildWithMessage("参数错误"), callback, scopeInfo.platformCode)
            } else {
                // Any platformCode other than 2 or 4, for example 3, ends here with a message
                // error and no request sent.
                commonErrorHandle(LinkAction.LINK, System.currentTimeMillis() - startTime, ErrorHelper.buildWithMessage("参数错误"), callback, scopeInfo.platformCode)
            }
        } else {
            // Platform 4, or a null scopeInfo, without the third-party service: nothing can obtain
            // an auth code, so a default error is returned at once.
            commonErrorHandle(LinkAction.LINK, System.currentTimeMillis() - startTime, ErrorHelper.buildDefault(), callback, scopeInfo?.platformCode ?: 4)
        }
    }

    override fun linkAuthCloudGame(activity: Activity?, scopeInfo: ScopeInfo?, callback: ICallback<LinkResult>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "linkAuthCloudGame", arrayOf("android.app.Activity", "com.bytedance.ttgame.module.account.link.ScopeInfo", "com.bytedance.ttgame.module.account.link.ICallback"), "void")
        LoginLogger.d(TAG, "linkAuthCloudGame, scope:${scopeInfo?.scope}, isNeedAnEncryptionToken:${scopeInfo?.isNeedAnEncryptionToken}")

        val startTime = System.currentTimeMillis()
        // The builder starts non-empty, so a comma always goes before each extra scope. Example:
        // scope {"a","b"} gives "user_info,a,b"; null or empty scope gives "user_info".
        val scope = StringBuilder("user_info")
        scopeInfo?.scope?.apply {
            forEach { s ->
                if (scope.isNotEmpty()) {
                    scope.append(",")
                }
                scope.append("$s")
            }
        }
        appLogStartReport(LinkAction.LINK, scopeInfo?.platformCode ?: 4)
        // Looked up under the name "cloudgame"; when absent the start event has already been sent,
        // so the fail event that follows closes it.
        val cloudGameService = ModuleManager.getService(IOSDKCloudGameService::class.java, "cloudgame")
        if (cloudGameService == null) {
            commonErrorHandle(LinkAction.LINK, System.currentTimeMillis() - startTime, ErrorHelper.buildDefault(), callback, scopeInfo?.platformCode ?: 4)
            return
        }
        // Unlike linkAuth, this path does not set uiFlag, so ui_flag in the later request is
        // whatever an earlier call left on the config service.
        cloudGameService.cloudAuthorize(activity, scope.toString(), object : IAccountCallback<CloudAuthorizeResult> {
            override fun onSuccess(result: CloudAuthorizeResult?) {
                LoginLogger.d(TAG, "linkAuthCloudGame cloudAuthorize onSuccess")
                // A null result or authCode still goes to the server step, with an empty
                // authorize_code.
                startGSDKLinkAuth(scopeInfo, result?.authCode ?: "", startTime, callback)
            }

            override fun onFailed(result: CloudAuthorizeResult?) {
                LoginLogger.d(TAG, "linkAuthCloudGame cloudAuthorize onFailed:${result}")
                // When the result carries no gsdkError, the fixed code -105999 with an empty
                // message is reported.
                commonErrorHandle(LinkAction.LINK, System.currentTimeMillis() - startTime, result?.gsdkError ?: GSDKError(-105999, ""), callback, scopeInfo?.platformCode ?: 4)
            }
        })
    }

    override fun linkRelease(isNeedAnEncryptionToken: Boolean, callback: ICallback<LinkResult>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "linkRelease", arrayOf("boolean", "com.bytedance.ttgame.module.account.link.ICallback"), "void")
        // This form always releases platform code 4 with uiFlag 0.
        linkRelease(LinkReleaseModel(4, isNeedAnEncryptionToken), callback, false)
    }

    override fun linkRelease(linkModel: LinkReleaseModel?, callback: ICallback<LinkResult>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "linkRelease", arrayOf("com.bytedance.ttgame.module.account.link.pojo.LinkReleaseModel", "com.bytedance.ttgame.module.account.link.ICallback"), "void")
        linkRelease(linkModel, callback, false)
    }

    override fun linkRelease(linkModel: LinkReleaseModel?, callback: ICallback<LinkResult>?, hasUI: Boolean) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "linkRelease", arrayOf("com.bytedance.ttgame.module.account.link.pojo.LinkReleaseModel", "com.bytedance.ttgame.module.account.link.ICallback", "boolean"), "void")
        LoginLogger.d(TAG, "start link release")

        // Only uiFlag is set here; the release request itself does not send it.
        gameSdkConfigService?.uiFlag = if (hasUI) 1 else 0

        val action = LinkAction.UNLINK
        val startTime = System.currentTimeMillis()
        appLogStartReport(action, linkModel?.platformCode ?: 0)
        // A null linkModel sends platform_code 0 and is_encrypt 0; the same 0 is used in the
        // start, success and fail events.
        linkApi?.linkRelease(true, mapOf("access_token" to (gameSdkConfigService?.accessToken ?: ""),
                "platform_code" to (linkModel?.platformCode ?: 0),
                "is_encrypt" to if (linkModel?.isNeedAnEncryptionToken == true) 1 else 0,
                "all_links" to 1
        ))?.enqueue(ReleaseCallback(startTime, this@LinkService, action, callback, linkModel))
                ?: run {
                    LoginLogger.d(TAG, "link release failed: null pointer exception")
                    val currentTime = System.currentTimeMillis()
                    // Same fallback as the query: a local message error when no call could be
                    // enqueued.
                    internalErrorHandle(action, (currentTime - startTime), "link release failed, a null pointer exception has occurred.", callback, linkModel?.platformCode ?: 0)
                }
    }

    /**
     * Retrofit callback for the query request; it reports platform code 0 on every path because
     * the helpers' default is used, and the elapsed time is measured from the startTime the caller
     * captured.
     */
    class QueryCallback(private val startTime: Long, private val service: LinkService,
                        private val action: LinkAction, private val callback: ICallback<LinkResult>?) : Callback<ApiResponse2> {
        override fun onResponse(call: Call<ApiResponse2>?, response: SsResponse<ApiResponse2>?) {
            LoginLogger.d(TAG, "query link info received a response")
            val currentTime = System.currentTimeMillis()
            // Three outcomes: HTTP success with a body whose isSuccess is true goes to
            // successHandle; isSuccess false carries the server code and message; a null body or
            // non-success HTTP status counts as a network error with no Throwable.
            if (response != null && response.isSuccessful) {
                response.body()?.apply {
                    if (isSuccess) {
                        LoginLogger.d(TAG, "query link info success")
                        service.successHandle(action, queryData(), callback)
                    } else {
                        LoginLogger.d(TAG, "query link info failed， code:$code, message:$message")
                        service.serverErrorHandle(action, (currentTime - startTime), code, message, callback)
                    }
                } ?: run {
                    LoginLogger.d(TAG, "query link info failed: response body is null")
                    service.networkErrorHandle(action, (currentTime - startTime), callback, 0, null)
                }
            } else {
                LoginLogger.d(TAG, "query link info failed: ${response?.errorBody()}")
                service.networkErrorHandle(action, (currentTime - startTime), callback, 0, null)
            }
        }

        override fun onFailure(call: Call<ApiResponse2>?, t: Throwable?) {
            LoginLogger.d(TAG, "query link info failed: ${t?.message}")
            val currentTime = System.currentTimeMillis()
            service.networkErrorHandle(action, (currentTime - startTime), callback, 0, t)
        }
    }

    /**
     * Callback for the final link request; every path reports scopeInfo's platform code, or 4 when
     * scopeInfo is null, matching the default used when the request was built.
     */
    internal class AuthCallback(private val startTime: Long, private val service: LinkService,
                                private val callback: ICallback<LinkResult>?, private val scopeInfo: ScopeInfo?) : Callback<ApiResponse2> {
        override fun onResponse(call: Call<ApiResponse2>?, response: SsResponse<ApiResponse2>?) {
            val currentTime = System.currentTimeMillis()
            if (response != null && response.isSuccessful) {
                response.body()?.apply {
                    if (isSuccess) {
                        LoginLogger.d(TAG, "link auth succeed")
                        // queryData() from the link response is passed on, so a successful link
                        // hands the caller the updated link list.
                        service.successHandle(LinkAction.LINK, queryData(), callback, scopeInfo?.platformCode
                                ?: 4)
                    } else {
                        LoginLogger.d(TAG, "link auth failed, code:$code, message:$message")
                        service.serverErrorHandle(LinkAction.LINK, (currentTime - startTime), code, message, callback, scopeInfo?.platformCode
                                ?: 4)
                    }
                } ?: run {
                    LoginLogger.d(TAG, "link auth failed: response body is null")
                    service.networkErrorHandle(LinkAction.LINK, (currentTime - startTime), callback, scopeInfo?.platformCode
                            ?: 4, null)
                }

            } else {
                LoginLogger.d(TAG, "link auth failed: ${response?.errorBody()}")
                service.networkErrorHandle(LinkAction.LINK, (currentTime - startTime), callback, scopeInfo?.platformCode
                        ?: 4, null)
            }
        }

        override fun onFailure(call: Call<ApiResponse2>?, t: Throwable?) {
            LoginLogger.d(TAG, "link auth failed: ${t?.message}")
            val currentTime = System.currentTimeMillis()
            service.networkErrorHandle(LinkAction.LINK, (currentTime - startTime), callback, scopeInfo?.platformCode
                    ?: 4, t)
        }
    }

    /**
     * Callback for the release request; platform code comes from the model, or 0 when it is null,
     * matching the value sent in the request.
     */
    internal class ReleaseCallback(private val startTime: Long, private val service: LinkService,
                                   private val action: LinkAction,
                                   private val callback: ICallback<LinkResult>?,
                                   private val model: LinkReleaseModel?) : Callback<ApiResponse2> {
        override fun onResponse(call: Call<ApiResponse2>?, response: SsResponse<ApiResponse2>?) {
            val currentTime = System.currentTimeMillis()
            if (response != null && response.isSuccessful) {
                response.body()?.apply {
                    if (isSuccess) {
                        LoginLogger.d(TAG, "link release succeed")
                        service.successHandle(action, queryData(), callback, model?.platformCode
                                ?: 0)
                    } else {
                        LoginLogger.d(TAG, "link release failed, code:$code, message:$message")
                        service.serverErrorHandle(action, (currentTime - startTime), code, message, callback, model?.platformCode
                                ?: 0)
                    }
                } ?: run {
                    LoginLogger.d(TAG, "link release failed: response body is null")
                    service.networkErrorHandle(action, (currentTime - startTime), callback, model?.platformCode
                            ?: 0, null)
                }
            } else {
                LoginLogger.d(TAG, "link release failed: ${response?.errorBody()}")
                service.networkErrorHandle(action, (currentTime - startTime), callback, model?.platformCode
                        ?: 0, null)
            }
        }

        override fun onFailure(call: Call<ApiResponse2>?, t: Throwable?) {
            LoginLogger.d(TAG, "link release failed: ${t?.message}")
            val currentTime = System.currentTimeMillis()
            service.networkErrorHandle(action, (currentTime - startTime), callback, model?.platformCode
                    ?: 0, t)
        }
    }

    /**
     * Success never reports elapsed time; the caller gets buildSuccess() plus the link infos,
     * which stay null when queryData is null.
     */
    private fun successHandle(action: LinkAction, queryData: LinkQueryData?, callback: ICallback<LinkResult>?, platformCode: Int = 0) {
        val linkInfos = queryData?.linkInfos()
        callback?.onResponse(LinkResult().apply {
            gsdkError = ErrorHelper.buildSuccess()
            linkInfo = linkInfos
        })
        // The callback runs before the event is sent, so an exception thrown by the callback stops
        // the success event.
        appLogSuccessReport(action, linkInfos, platformCode)
    }

    /**
     * Turns the server's business code and message into the error, then reports the same error in
     * the fail event with the elapsed milliseconds.
     */
    private fun serverErrorHandle(action: LinkAction, timeConsuming: Long, code: Int, message: String?, callback: ICallback<LinkResult>?, platformCode: Int = 0) {
        val error = ErrorHelper.buildFromServer(code, message)
        callback?.onResponse(LinkResult().apply {
            gsdkError = error
        })
        appLogFailReport(action, error, platformCode, timeConsuming)
    }

    /**
     * Prefers an error built from the Throwable by the registered account error-handle service; if
     * that service or its networkError is missing, or the result is null, buildNetworkDefault() is
     * used. t is null for bad HTTP status or an empty body.
     */
    private fun networkErrorHandle(action: LinkAction, timeConsuming: Long, callback: ICallback<LinkResult>?, platformCode: Int = 0, t: Throwable?) {
        var error: GSDKError? = null
        ModuleManager.getService(IAccountErrorHandleService::class.java)?.apply {
            networkError?.apply {
                error = createGSDKError(t)
            }
        }
        error = error ?: ErrorHelper.buildNetworkDefault()
        callback?.onResponse(LinkResult().apply {
            gsdkError = error
        })
        appLogFailReport(action, error, platformCode, timeConsuming)
    }

    /**
     * Used when no request could be sent at all; the message goes into the error unchanged.
     */
    private fun internalErrorHandle(action: LinkAction, timeConsuming: Long, message: String, callback: ICallback<LinkResult>?, platformCode: Int = 0) {
        val error = ErrorHelper.buildWithMessage(message)
        callback?.onResponse(LinkResult().apply {
            gsdkError = error
        })
        appLogFailReport(action, error, platformCode, timeConsuming)
    }

    /**
     * Takes an error already built, possibly null, and reports it unchanged to the caller and the
     * fail event.
     */
    private fun commonErrorHandle(action: LinkAction, timeConsuming: Long, error: GSDKError?, callback: ICallback<LinkResult>?, platformCode: Int = 0) {
        callback?.onResponse(LinkResult().apply {
            gsdkError = error
        })
        appLogFailReport(action, error, platformCode, timeConsuming)
    }

    /**
     * QUERY has its own start event with no platform; LINK and UNLINK share the bind event and
     * differ only in the first argument, 2 or 3, plus the cloud-runtime flag.
     */
    private fun appLogStartReport(action: LinkAction, platformCode: Int) {
        when (action) {
            LinkAction.QUERY -> AppLogEventUtils.sendUserCenterACCADMLinkQueryStart()
            LinkAction.LINK -> AppLogEventUtils.sendUserCenterACCADMBindStart(2, platformCode, isDouyinCloud())
            LinkAction.UNLINK -> AppLogEventUtils.sendUserCenterACCADMBindStart(3, platformCode, isDouyinCloud())
            else -> {}
        }
    }

    /**
     * On QUERY success the event gets the platform names of all link infos joined by commas.
     * Example: two links give "nameA,nameB"; null or empty gives "".
     */
    private fun appLogSuccessReport(action: LinkAction, linkInfos: List<LinkInfo>?, platformCode: Int) {
        when (action) {
            LinkAction.QUERY -> AppLogEventUtils.sendUserCenterACCADMLinkQuerySuccess(if (linkInfos.isNullOrEmpty()) {
                ""
            } else {
                linkInfos.joinToString(",") { LoginPlatformUtil.getPlatformNameByUserType(it.platformCode) }
            })
            LinkAction.LINK -> AppLogEventUtils.sendUserCenterACCADMBindSuccess(2, platformCode, isDouyinCloud())
            LinkAction.UNLINK -> AppLogEventUtils.sendUserCenterACCADMBindSuccess(3, platformCode, isDouyinCloud())
            else -> {}
        }
    }

    /**
     * consume is the elapsed milliseconds passed by the error helpers; platformCode is ignored for
     * QUERY.
     */
    private fun appLogFailReport(action: LinkAction, error: GSDKError?, platformCode: Int, consume: Long) {
        when (action) {
            LinkAction.QUERY -> AppLogEventUtils.sendUserCenterACCADMLinkQueryFail(error, consume)
            LinkAction.LINK -> AppLogEventUtils.sendUserCenterACCADMBindFail(2, platformCode, error, consume, isDouyinCloud())
            LinkAction.UNLINK -> AppLogEventUtils.sendUserCenterACCADMBindFail(3, platformCode, error, consume, isDouyinCloud())
            else -> {}
        }
    }

    /**
     * True only when the common service exists and reports isCloudRuntime true; a missing service
     * counts as false.
     */
    private fun isDouyinCloud(): Boolean {
        return ModuleManager.getService(IOSDKCommonService::class.java)?.isCloudRuntime == true
    }

    /**
     * startTime is taken here, so for this path elapsed time runs from the sendAuth call rather
     * than from linkAuth.
     */
    private fun startAwemeLinkAuth(activity: Activity?, scopeInfo: ScopeInfo?, callback: ICallback<LinkResult>?) {
        val startTime = System.currentTimeMillis()
        // A null scopeInfo passes a null map; otherwise only the non-null fields are added, under
        // the same keys getDefaultScopeInfo reads.
        activityResultHandler = douyinService?.sendAuth(activity, if (scopeInfo != null) {
            val resultMap = mutableMapOf<String, Any>()
            scopeInfo.scope?.apply {
                resultMap["scope"] = this
            }
            scopeInfo.optionalScopeNotSelected?.apply {
                resultMap["optional_scope_not_selected"] = this
            }
            scopeInfo.optionalScopeSelected?.apply {
                resultMap["optional_scope_selected"] = this
            }
            scopeInfo.extra?.apply {
                resultMap["extra"] = this
            }
            resultMap
        } else {
            null
        }, object : a_2 {
            // The Bundle overload continues to the server step with the auth_code string, or ""
            // when it is missing.
            override fun a(bundle: Bundle?) {
                LoginLogger.d(TAG, "douyin send auth on success")
                startGSDKLinkAuth(scopeInfo, bundle?.getString("auth_code") ?: "", startTime, callback)
            }

            // The overload taking c reports a failure built from its b, c and d fields, with b
            // read as false when the value is null.
            override fun a(error: c?) {
                LoginLogger.d(TAG, "douyin send auth on error, isCancel:${error?.b}, code:${error?.c}, message:${error?.d}, detail:${error?.e}")
                commonErrorHandle(LinkAction.LINK, System.currentTimeMillis() - startTime, ErrorHelper.buildFromAuth(error?.b
                        ?: false, error?.c, error?.d), callback, scopeInfo?.platformCode ?: 4)
            }
        })
    }

    /**
     * Shared by the third-party and cloud-game paths: it posts the code with the access token, the
     * current uiFlag (-1 when the config service is null), is_encrypt and the platform code (4
     * when scopeInfo is null).
     */
    fun startGSDKLinkAuth(scopeInfo: ScopeInfo?, authCode: String?, startTime: Long, callback: ICallback<LinkResult>?) {

        linkApi?.linkAuthorize(true, mutableMapOf<String, Any>(
                "access_token" to (gameSdkConfigService?.accessToken ?: ""),
                "authorize_code" to (authCode ?: ""),
                "ui_flag" to (gameSdkConfigService?.uiFlag ?: -1),
                "is_encrypt" to if (scopeInfo?.isNeedAnEncryptionToken == true) 1 else 0,
                "platform_code" to (scopeInfo?.platformCode
                        ?: 4)
        ).apply {
            // client_key is added only for platform 4 or a null scopeInfo; all_links is always 1
            // so the response lists every link.
            if (scopeInfo == null || scopeInfo.platformCode == 4) put("client_key", Platform.Aweme.platformKey)
            put("all_links", 1)
        })
                ?.enqueue(AuthCallback(startTime, this@LinkService, callback, scopeInfo))
                ?: run {
                    LoginLogger.d(TAG, "link auth failed: null pointer exception")
                    val currentTime = System.currentTimeMillis()
                    internalErrorHandle(LinkAction.LINK, (currentTime - startTime), "link auth failed, a null pointer exception has occurred.", callback, scopeInfo?.platformCode
                            ?: 4)
                }
    }

    /**
     * Hands the activity to the turing service as a weak reference for its dialogs, then starts
     * the phone flow, whose result returns through onEvent rather than through this method.
     */
    private fun startPhoneLinkAuth(activity: Activity?, scopeInfo: ScopeInfo?, callback: ICallback<LinkResult>?) {
        ModuleManager.getService(IBdTuringService::class.java)?.registerDialogContext(WeakReference(activity))
        // Stored before launch so that a LinkResult posted during or after the launch reaches this
        // caller.
        linkPhoneCallback = callback
        var phoneAuthLauncher = PhoneAuthLauncher()
        var bundle = Bundle()
        // from_usercenter is always set and depends only on whether the key exists: a stored value
        // of false still gives true.
        if (scopeInfo?.extra?.containsKey("from_usercenter") ?: false) {
            bundle.putBoolean("from_usercenter", true)
        } else {
            bundle.putBoolean("from_usercenter", false)
        }

        // page_level and modify_link_mobile are copied only when present, so PhoneAuthLauncher
        // sees them missing rather than with default values.
        if (scopeInfo?.extra?.containsKey("page_level") ?: false) {
            bundle.putInt("page_level", scopeInfo?.extra?.getInt("page_level") ?: 0)
        }
        if (scopeInfo?.extra?.containsKey("modify_link_mobile") ?: false) {
            bundle.putBoolean("modify_link_mobile", scopeInfo?.extra?.getBoolean("modify_link_mobile")
                    ?: false)
        }
        // A null activity is passed through as is; this method does no check of its own.
        phoneAuthLauncher.launch(activity, bundle)
    }

    /**
     * Receives any LinkResult posted on the default EventBus, not only phone results, and passes
     * it on only when a phone callback is stored.
     */
    @Subscribe
    fun onEvent(event: LinkResult) {
        linkPhoneCallback?.onResponse(event)
    }


    /**
     * Does nothing until a third-party auth has stored a handler; afterwards every result is
     * forwarded to that handler, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.module.account.link.ILinkService", "com.bytedance.ttgame.module.account.link.LinkService", "onActivityResult", arrayOf("int", "int", "android.content.Intent"), "void")
        activityResultHandler?.onActivityResult(requestCode, resultCode, data)
    }
}
