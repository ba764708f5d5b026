/*
 * Implements `IProtocolService` with five jobs: opening the protocol and privacy panels through
 * `ProtocolPanelLauncher`, reading and clearing the stored license update type, starting
 * `LicenseUpdateActivity`, and fetching protocol addresses from `ICloudService`. Each launch
 * stores a callback and registers this object on the default `EventBus` first. The result then
 * comes back as a `ProtocolManageEvent`, and `onEvent` delivers it once and clears the stored
 * callback. Every public API method begins by reporting its entry to `moduleApiMonitor`. The
 * update type lives in shared preferences under `KEY_UPDATE_TYPE`, where 0 means no pending
 * update.
 */
package com.bytedance.ttgame.module.compliance.impl.protocol

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.util.SpUtil
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.cloud.api.ICloudService
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolPanelCallback
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService
import com.bytedance.ttgame.module.compliance.api.protocol.LicenseUpdateType
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolAddressData
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolInfo
import com.bytedance.ttgame.module.compliance.impl.protocol.ui.LicenseUpdateActivity
import com.bytedance.ttgame.sdk.module.core.internal.Constants
import gsdk.impl.compliance.protocol.ComplianceLog
import gsdk.impl.compliance.protocol.ProtocolLogger
import gsdk.impl.compliance.protocol.ProtocolPanelLauncher
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProtocolService : IProtocolService {

    /**
     * Set by both panel-opening methods and consumed once by event type 4. A second open before a
     * result arrives replaces the earlier callback.
     */
    private var closeOpenPanelCallback: IProtocolPanelCallback? = null

    /**
     * These are compared against the launching intent's `protocol_from` extra in
     * `openProtocolPanel`. A missing extra reads as 0 and takes the default branch.
     */
    private val DEFAULT = 0
    private val GAME = 1
    private val USERCENTER = 2
    private val UPDATE = 3
    /**
     * Set only by `showLicenseUpdateGuideInner`. It is delivered at most once, either by event
     * type 6 or immediately when no update is pending, and nulled after delivery.
     */
    private var iLicenseUpdateCallback: ICallback<Boolean>? = null

    /**
     * Volatile so a write from `setOpenPrivacyPanel` on one thread is seen by the delivery paths
     * on another. Both license-update delivery paths reset it to false.
     */
    @Volatile private var openPrivacyPanel: Boolean = false

    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    /**
     * Receives events only while registered. Registration happens in the two panel-opening methods
     * and in `showLicenseUpdateGuideInner`.
     */
    @Subscribe
    fun onEvent(event: ProtocolManageEvent?) {
        if (event == null) return
        when (event.eventType) {
            // result of the protocol panel
            4 -> {
                // A panel result that arrives with no pending callback is ignored.
                if (closeOpenPanelCallback == null) return
                ComplianceLog.i("protocol", "onEvent: ${event.result.code} ")
                // Only code 19 triggers `OnPanelClosedByUser`. Any other code still clears the
                // callback without calling it.
                when (event.result.code) {
                    // panel closed by the user
                    19 -> {
                        closeOpenPanelCallback?.OnPanelClosedByUser()
                    }
                }
                closeOpenPanelCallback = null
            }
            // result of the license update page
            6 -> {
                // Only this license-update branch and the no-update path in
                // `showLicenseUpdateGuideInner` unregister. The panel branch above leaves the
                // subscription in place.
                if(iLicenseUpdateCallback != null){
                    openPrivacyPanel = false
                    iLicenseUpdateCallback!!.onSuccess(event.hasAgreed)
                    iLicenseUpdateCallback = null
                    EventBus.getDefault().unregister(this)
                }
            }
        }
    }

    override fun openProtocolPanel(
        activity: Activity?, closeOpenPanelCallback: IProtocolPanelCallback?) {
        moduleApiMonitor.onApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService",
                "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService",
                "openProtocolPanel",
                arrayOf("android.app.Activity",
                        "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolPanelCallback"
                ),
                "void")
        // The check avoids registering twice, because `EventBus` throws when an already-registered
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        this.closeOpenPanelCallback = closeOpenPanelCallback
        val intent: Intent? = activity?.intent
        // Base keys are set first. `opt_type` is copied from the launching intent (default 3) and
        // `is_need_back` likewise (default false). `protocol_info` is the list from
        // `getProtocolData`, which may be null. The branches below may add keys or overwrite
        // `protocol_info`.
        val bundle = Bundle().apply {
            if (intent != null) {
                putInt("opt_type", intent.getIntExtra("opt_type", 3))
                putBoolean("is_need_back", intent.getBooleanExtra("is_need_back", false))
            }
            putBoolean("is_need_close_event", closeOpenPanelCallback != null)
            putSerializable("protocol_info", getProtocolData() as Serializable?)
        }

        // With `protocol_from` 1, any `protocol_info` on the intent replaces the built list and
        // game flags are added. With 2, the built list stays, `protocol_from_usercenter` is set
        // and `SEND_EVENT_AGREEMENT` is 1, but `is_open_protocol_panel` is not set. With 3, it
        // behaves like 1 but sets `protocol_from_update`. Another nonzero value, for example 7,
        // matches no branch and launches with only the base keys.
        if (intent != null && intent.getIntExtra("protocol_from", 0) != DEFAULT) {
            if (intent.getIntExtra("protocol_from", 0) == GAME) {
                if(intent.getSerializableExtra("protocol_info") != null){
                    bundle.putSerializable("protocol_info",intent.getSerializableExtra("protocol_info"))
                }
                bundle.putBoolean("is_open_protocol_panel", true)
                bundle.putBoolean("protocol_from_game", true)
                ComplianceLog.i(TAG, "openProtocolPanel: PROTOCOL_FROM_GAME")
            } else if(intent.getIntExtra("protocol_from", 0) == USERCENTER){
                bundle.putBoolean("protocol_from_usercenter", true)
                bundle.putInt(Constants.SEND_EVENT_AGREEMENT,1)
                ComplianceLog.i(TAG, "openProtocolPanel: PROTOCOL_FROM_USERCENTER")
            } else if(intent.getIntExtra("protocol_from", 0) == UPDATE){
                if(intent.getSerializableExtra("protocol_info") != null){
                    bundle.putSerializable("protocol_info",intent.getSerializableExtra("protocol_info"))
                }
                bundle.putBoolean("is_open_protocol_panel", true)
                bundle.putBoolean("protocol_from_update", true)
                ComplianceLog.i(TAG, "openProtocolPanel: PROTOCOL_FROM_GAME")
            }
        } else {
            bundle.putBoolean("is_open_protocol_panel", true)
            bundle.putBoolean("protocol_from_game", true)
            ComplianceLog.i(TAG, "openProtocolPanel: PROTOCOL_DEFAULT")
        }
        ProtocolPanelLauncher.open(activity, bundle)
    }

    /**
     * Uses a fixed bundle and takes only `is_need_back` from the launching intent. `opt_type` is
     * always 3 and `open_privacy_page` is true, alongside the same game-panel flags as the default
     * branch.
     */
    override fun openPrivacyPanel(activity: Activity?, closeOpenPanelCallback: IProtocolPanelCallback?) {
        moduleApiMonitor.onApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService",
            "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService",
            "openPrivacyPanel",
            arrayOf("android.app.Activity",
                "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolPanelCallback"
            ),
            "void")
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        this.closeOpenPanelCallback = closeOpenPanelCallback
        val intent: Intent? = activity?.intent

        val bundle = Bundle().apply {
            putSerializable("protocol_info", getProtocolData() as Serializable?)
            putBoolean("is_open_protocol_panel", true)
            putBoolean("protocol_from_game", true)
            putBoolean("open_privacy_page", true)
            putInt("opt_type", 3)
            putBoolean("is_need_back", intent?.getBooleanExtra("is_need_back", false) ?: false)
            putBoolean("is_need_close_event", closeOpenPanelCallback != null)
            ComplianceLog.i(TAG, "openProtocolPanel: PROTOCOL_DEFAULT")
        }


        ProtocolPanelLauncher.open(activity, bundle)
    }
    /**
     * Delegates with a null callback, so `is_need_close_event` is false and `onEvent` drops the
     * panel result. The monitor records two entries for this call, this one and the delegate's.
     */
    override fun openProtocolPanel(activity: Activity?) {
        moduleApiMonitor.onApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService",
                "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService",
                "openProtocolPanel",
                arrayOf("android.app.Activity"
                ),
                "void")
        openProtocolPanel(activity, null)
    }

    /**
     * Returns a two-entry list with the user agreement first and the privacy policy second. Titles
     * come from string resources and URLs from the cloud service. It returns null when the app
     * context or its resources are null.
     */
    fun getProtocolData():ArrayList<ProtocolInfo>?{
        val cloudService = ModuleManager.getService(ICloudService::class.java)
        // Requires `IMainInternalService` to be registered with `ModuleManager`, and in the
        // non-null branch also `ICloudService`.
        val instance = ModuleManager.getService(IMainInternalService::class.java)!!.appContext
        var protocolInfoPrivate : ProtocolInfo? = null
        var protocolInfoUser : ProtocolInfo? = null
        if(instance != null && instance.resources != null){
            protocolInfoUser = ProtocolInfo().apply{
                instance.let{
                    protocolTitle = it.resources.getString(R.string.gsdk_account_user_center_user_agreement)
                    protocolUrl = cloudService!!.userProtocolUrl()
                }
            }
            protocolInfoPrivate = ProtocolInfo().apply{
                instance.let{
                    protocolTitle = it.resources.getString(R.string.gsdk_account_user_center_privacy_policy)
                    protocolUrl = cloudService!!.privatePolicyUrl()
                }
            }
            val info = ArrayList<ProtocolInfo>().apply{
                add(protocolInfoUser!!)
                add(protocolInfoPrivate!!)
            }
            ComplianceLog.i(TAG, "getProtocolData,protocolInfoUser : $protocolInfoUser protocolInfoPrivate : $protocolInfoPrivate")
            return info
        }else{
            ComplianceLog.i(TAG, "getProtocolData : null")
            return null
        }

    }

    override fun checkProtocolVersion(): Boolean {

        moduleApiMonitor.onApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService",
                "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService",
                "checkProtocolVersion",
                arrayOf(),
                "boolean")
        // Any nonzero stored type counts as a pending update. `compareTo(false)` turns the boolean
        // into 1 for true and 0 for false. The leading 0 marks this report as coming from this
        // check, where the license guide reports 1.
        val type: Int = SpUtil.getSharedPreferences(KEY_UPDATE_TYPE, ModuleManager.getService(IMainInternalService::class.java)!!.appContext,0)
        val result = type != 0
        ProtocolLogger.reportUpdateProtocolResult(0, result.compareTo(false))
        ComplianceLog.i(TAG, "checkProtocolVersion: ${type != 0 }")
        return (type != 0);
    }

    override fun checkProtocolUpdateType(): LicenseUpdateType {

        moduleApiMonitor.onApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService",
                "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService",
                "checkProtocolUpdateType",
                arrayOf(),
                "com.bytedance.ttgame.module.compliance.api.protocol.LicenseUpdateType")

        val type: Int = SpUtil.getSharedPreferences(KEY_UPDATE_TYPE, ModuleManager.getService(IMainInternalService::class.java)!!.appContext, 0)
        ComplianceLog.i(TAG, "checkProtocolUpdateType: $type")
        // The stored int is used directly as an ordinal. A stored 0 maps to the first
        // `LicenseUpdateType` constant, and a value outside the enum's range makes the array index
        // throw.
        ComplianceLog.i(TAG, "checkProtocolUpdateType: ${LicenseUpdateType.values()[type]}")
        return LicenseUpdateType.values()[type];
    }

    override fun setUserHasAgreedProtocolsUpdate() {

        moduleApiMonitor.onApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService",
                "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService",
                "setUserHasAgreedProtocolsUpdate",
                arrayOf(),
                "void")

        val mainInternalService = ModuleManager.getService(IMainInternalService::class.java)
        // Writing 0 makes `checkProtocolVersion` return false and makes
        // `showLicenseUpdateGuideInner` skip the update page.
        SpUtil.setSharedPreferences(KEY_UPDATE_TYPE, 0,
                mainInternalService!!.appContext)
    }

    private fun showLicenseUpdateGuideInner(
        activity: Activity?,
        skipExit: Boolean,
        callback: ICallback<Boolean>) {

        // With no activity, it reports agreement as true at once, without registering, logging or
        // reading the stored type.
        if(activity == null) {
            callback.onSuccess(true)
            return
        }
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Stored so that event type 6 can deliver the update page's `hasAgreed` result.
        iLicenseUpdateCallback = LicenseUpdateCallback(callback)
        val mainInternalService = ModuleManager.getService(IMainInternalService::class.java)
        val type: Int = SpUtil.getSharedPreferences(
            KEY_UPDATE_TYPE, mainInternalService!!.appContext,
            0
        );
        val result = type != 0
        ProtocolLogger.reportUpdateProtocolResult(1, result.compareTo(false))
        // For a pending update, it sets `key_cb_agree_protocol` in the "Login" preferences to
        // false, then starts `LicenseUpdateActivity`. The result arrives later through `onEvent`.
        if(type != 0){
            activity.applicationContext.getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putBoolean("key_cb_agree_protocol", false).apply()
            val intent = Intent(activity, LicenseUpdateActivity::class.java)
            val bundle = Bundle()
            // The bundle is empty; `skip_exit` is the only extra the page receives.
            intent.putExtras(bundle)
            intent.putExtra("skip_exit", skipExit)
            activity.startActivity(intent)
        } else {
            // No pending update: it delivers true immediately and unregisters, the same cleanup as
            // event type 6.
            if(iLicenseUpdateCallback != null){
                openPrivacyPanel = false
                iLicenseUpdateCallback!!.onSuccess(true)
                iLicenseUpdateCallback = null
                EventBus.getDefault().unregister(this)
            }
        }
    }

    /**
     * Identical to `showLicenseUpdateGuideSkipExit` except that it passes `skipExit` as false.
     */
    override fun showLicenseUpdateGuide(activity: Activity?, callback: ICallback<Boolean>) {

        moduleApiMonitor.onApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService",
                "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService",
                "showLicenseUpdateGuide",
                arrayOf("android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"),
                "void")
        showLicenseUpdateGuideInner(activity, false, callback)
    }

    override fun showLicenseUpdateGuideSkipExit(activity: Activity?, callback: ICallback<Boolean>) {

        moduleApiMonitor.onApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService",
                "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService",
                "showLicenseUpdateGuideSkipExit",
                arrayOf("android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"),
                "void")

        showLicenseUpdateGuideInner(activity, true, callback)
    }

    /**
     * Only stores the flag. The next license-update delivery sets it back to false.
     */
    override fun setOpenPrivacyPanel(openPrivacyPanel: Boolean) {
        moduleApiMonitor.onApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService",
            "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService",
            "setOpenPrivacyPanel",
            arrayOf("boolean"),
            "void")
        ComplianceLog.i("openPrivacyPanel","setOpenPrivacyPanel:$openPrivacyPanel")
        this.openPrivacyPanel = openPrivacyPanel
    }

    override fun protocolAddress(
        activity: Activity?,
        callback: ICallback<ProtocolAddressData>?
    ) {
        moduleApiMonitor.onApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService",
            "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService",
            "protocolAddress",
            arrayOf("android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"),
            "void"
            )
        val cloudService = ModuleManager.getService(ICloudService::class.java)!!
        //只加载一次  下次 直接请求
        if (cloudService.isRequestSuccess()) {
            val data = ProtocolAddressData()
            // Both fetched values are cast to `String`, so each key must hold a non-null string
            // once the request has succeeded.
            data.userAgreementUrl = cloudService.fetchValue(USER_PROTOCOL_URL) as String
            data.privacyPolicy = cloudService.fetchValue(PRIVACY_POLICY_URL) as String
            ComplianceLog.i(TAG, "protocol: $data")
            // Delivers on the UI thread, matching the path through `ProtocolAddressCallback`, and
            // requires a non-null activity and callback.
            activity!!.runOnUiThread(Runnable { callback!!.onSuccess(data) })
        } else {
            // Before the first successful request, the load result reaches the caller through
            // `ProtocolAddressCallback`, which also posts to the UI thread.
            cloudService.loadCloudInfo(ProtocolAddressCallback(activity, callback))
        }
    }

    /**
     * Records the API entry only; `agree` is not stored or forwarded.
     */
    override fun setAgreeConsent(activity: Activity?, agree: Boolean) {
        moduleApiMonitor.onApiEnter("compliance:impl:protocol", "com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService",
            "com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolService",
            "setAgreeConsent",
            arrayOf("android.app.Activity", "boolean"),
            "void"
            )
    }

    companion object {
        private const val TAG = "ProtocolService"
        /**
         * The shared-preferences key read by the version checks and the license guide, and reset
         * to 0 by `setUserHasAgreedProtocolsUpdate`.
         */
        private const val KEY_UPDATE_TYPE = "updateType"
        /**
         * This key and the one below are looked up with `fetchValue` once the cloud request has
         * succeeded.
         */
        private const val USER_PROTOCOL_URL = "protocol_url"
        private const val PRIVACY_POLICY_URL = "policy_url"
    }
}
