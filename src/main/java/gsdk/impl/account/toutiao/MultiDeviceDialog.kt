/*
 * Shows a dialog that lists the devices logged into the current account and lets the user log one
 * of them out, reporting analytics events for each step. The flow starts in show, which builds an
 * NBDialog. Once the view is shown, the dialog reads the current account, starts the device-list
 * request and binds the buttons and the list. A successful response replaces devices and rebuilds
 * the RecyclerView. Tapping logout on a row opens a confirm popup, and confirming pushes
 * parameters into the shared logout view model and observes its logoutResult with a
 * LogoutObserver. Both observers use observeForever, so dismissing the dialog must remove them.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.net.ApiResponse
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.main.internal.net.NetworkOnlyBoundResource
import com.bytedance.ttgame.main.internal.net.Resource
import com.bytedance.ttgame.module.account.api.GAccountToast
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo
import com.bytedance.ttgame.module.account.toutiao.account.pojo.LogoutDeviceResponse
import com.bytedance.ttgame.rocketapi.account.internal.DeviceInfoData
import com.bytedance.ttgame.sdk.module.account.api.AccountApi
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil
import com.bytedance.ttgame.sdk.module.ui.BaseDialogCancelable
import com.bytedance.ttgame.sdk.module.ui.NBDialog
import com.bytedance.ttgame.sdk.module.ui.OnClickListener
import com.bytedance.ttgame.sdk.module.ui.clearAllDialog
import com.bytedance.ttgame.sdk.module.ui.nbDialog
import java.util.HashMap
import java.util.Locale

/**
 * One instance holds all state for a single showing. show must run before the other methods, since
 * they read activity, dialog and currentAccount set along that path.
 */
internal class MultiDeviceDialog {

    /**
     * Set by show. Every toast, the confirm popup and the verification dialog use it as their
     * host, and the confirm popup is skipped while it is null.
     */
    private var activity: Activity? = null

    private var dialog: NBDialog? = null

    private var closeButton: ImageView? = null
    private var backButton: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: DeviceListAdapter? = null

    private var currentAccount: TTUserInfo? = null
    /**
     * Written by setDevices or by a successful response. buildDeviceItems reads it, so a list set
     * before the view appears is drawn first and then replaced when the response arrives.
     */
    private var devices: List<DeviceInfoData>? = null // original devices payload
    /**
     * Becomes true once trackDevicesShown has seen a non-empty list, which keeps onDevicesResponse
     * from reporting the card-show event a second time.
     */
    private var hasDevices: Boolean = false
    /**
     * Taken from the shared view model in onViewShown. While it is null, requestLogout's
     * observeForever call does nothing, so no result handling runs.
     */
    private var logoutResult: LiveData<Resource<LogoutDeviceResponse>>? = null
    /**
     * At most one observer is attached at a time; requestLogout detaches the previous one before
     * attaching a new one.
     */
    private var logoutObserver: LogoutObserver? = null
    // devices list request live data
    private var devicesLiveData: LiveData<Resource<DevicesInfoResponse>>? = null

    private val TAG = "NBMultiDeviceManagerDialog"

    // dialog layer level
    private val pageLevel = lazy {
        // The level is 1 plus the bundle's page_level, which getInt gives as 0 when the key is
        // absent. The default empty Bundle gives 1, and page_level 2 gives 3. The lazy value is
        // fixed at its first read, which happens after dialog is assigned.
        var level = 1
        dialog?.bundle?.let { level += it.getInt("page_level") }
        level
    }

    /**
     * Page name for every report except the confirm popup, which uses its own page name and a
     * level one higher.
     */
    private val pageName = "usercenter_login_management"
    /**
     * One list is reused and cleared on each rebuild. Every adapter created by setupRecyclerView
     * receives this same instance.
     */
    private val deviceItems = mutableListOf<DeviceItem>()
    // Devices API observer
    private val devicesObserver = Observer<Resource<DevicesInfoResponse>> { onDevicesResponse(it) }

    /**
     * The callbacks registered here drive everything else. View inflation leads to onViewShown,
     * the show event to a page view, clicks to handleClick and dismissal to observer cleanup.
     */
    fun show(activity: Activity, bundle: Bundle = Bundle()) {
        this.activity = activity
        dialog = nbDialog {
            element {
                context = activity
                layout = R.layout.fragment_multi_device
                this.bundle = bundle
                forceWidthHeight = true
            }
            onViewShow = { onViewShown(activity, it) }
            // Only a true flag counts as shown; a false value triggers no report.
            onDialogShow = { if (it) onDialogShown() }
            onClick = { if (it != null) onDialogClick(it) }
            onDismiss = { onDialogDismissed() }
            // Returning false leaves the back event unconsumed, so the dialog's own back handling
            // still runs after the click is reported.
            onBackPressed = {
                LoginLogger.d(TAG, "onBackPressed")
                AccountLogReporter.reportButtonClick(
                    computePageLevel(),
                    pageName,
                    "android_system_back",
                    currentAccount!!.userType
                )
                false // don't consume
            }
        }
        dialog?.show()
    }

    private fun computePageLevel(): Int {
        return pageLevel.value
    }
    /**
     * Accessors for the raw device payload. Setting it before show lets the first list be drawn
     * without waiting for the request.
     */
    fun getDevices(): List<DeviceInfoData>? = devices
    fun setDevices(devices: List<DeviceInfoData>?) { this.devices = devices }

    private fun onViewShown(activity: Activity, view: View) {
        // Read first, because loadDevices takes the token from it and buildDeviceItems returns an
        // empty list while it is null.
        currentAccount = AccountManager.getInstance().getUserInfo()
        loadDevices()
        closeButton = view.findViewById(R.id.img_close)
        // The dialog itself is the click listener; handleClick then tells the two buttons apart by
        // view id.
        closeButton!!.setOnClickListener(dialog)
        backButton = view.findViewById(R.id.img_back)
        backButton!!.setOnClickListener(dialog)
        recyclerView = view.findViewById(R.id.ry_list)
        // Runs now with whatever devices holds, often nothing, and runs again from
        // onDevicesResponse once data arrives.
        setupRecyclerView()

        // 获取viewModel
        val viewModel = getViewModel()
        // requestLogout attaches its LogoutObserver to this LiveData.
        logoutResult = viewModel?.getLogoutResult()
    }

    private fun onDialogShown() {
        trackDevicesShown()
    }

    private fun onDialogClick(v: View) {
        handleClick(v)
    }

    /**
     * Needed because both observers were added with observeForever and are not tied to any
     * lifecycle; without this they would outlive the dialog.
     */
    private fun onDialogDismissed() {
        unregisterObservers()
    }

    /**
     * Close posts a login-status error with the literal codes shown and clears every dialog. Back
     * dismisses only this one, which also triggers observer cleanup.
     */
    private fun handleClick(v: View) {
        when (v.id) {
            R.id.img_close -> {
                AccountLogReporter.reportCardClose("login_manage")
                AccountLogReporter.reportButtonClick(
                    computePageLevel(),
                    pageName,
                    "close",
                    currentAccount!!.userType
                )
                AccountEventPoster
                    .postLoginStatusError(19, 5, GSDKError(-102801, ""))
                clearAllDialog()
            }

            R.id.img_back -> {
                AccountLogReporter.reportCardBack("login_manage")
                AccountLogReporter.reportButtonClick(
                    computePageLevel(),
                    pageName,
                    "back",
                    currentAccount!!.userType
                )
                dialog?.dismiss()
            }
        }
    }

    /**
     * A page view is reported on every call. The card-show event, carrying the first device's
     * name, is reported only for a non-empty list.
     */
    private fun trackDevicesShown() {
        AccountLogReporter.reportPageView(
            computePageLevel(),
            pageName,
            currentAccount!!.userType
        )
        val list = devices
        // Comparing with true treats a null list the same as an empty one.
        if (list?.isNotEmpty() == true) {
            hasDevices = true
            AccountLogger.reportLoginManageCardShow(list[0].name)
        }
    }

    /**
     * Each call rebuilds the items and attaches a fresh adapter rather than updating the old one.
     */
    private fun setupRecyclerView() {
        recyclerView!!.setLayoutManager(
            LinearLayoutManager(
                ModuleManager.getService(IMainInternalService::class.java)!!.appContext
            )
        )
        val deviceItems = buildDeviceItems()

        // A first row with an app name gets 30dp of horizontal padding; otherwise the list gets
        // 7dp of top padding. Dp converts to px with rounding: at density 3.0, 30 × 3.0 + 0.5 =
        // 90.5, which truncates to 90 px.
        if (deviceItems.isNotEmpty() && !TextUtils.isEmpty(deviceItems[0].appName)) {
            val padding = (30 * ModuleManager.getService(IMainInternalService::class.java)!!
                .appContext.resources.displayMetrics.density + 0.5f).toInt()
            recyclerView!!.setPadding(padding, 0, padding, 0)
        } else {
            val tOpPadding = (7 * ModuleManager.getService(IMainInternalService::class.java)!!
                .appContext.resources.displayMetrics.density + 0.5f).toInt()
            recyclerView!!.setPadding(0, tOpPadding, 0, 0)
        }
        adapter = DeviceListAdapter(deviceItems)
        recyclerView!!.setAdapter(adapter)
        adapter!!.notifyDataSetChanged()
        // Rows call onDeviceLogoutClick with the tapped logout TextView.
        adapter!!.setOnItemClickListener(::onDeviceLogoutClick)
    }

    /**
     * Relies on tags the adapter put on the logout view: device_id_key as String, login_app_id as
     * Int, plus device_name and last_login_time as String. A missing or differently typed tag
     * makes the casts throw.
     */
    private fun onDeviceLogoutClick(view: View) {
        AccountLogReporter.reportButtonClick(
            computePageLevel(),
            pageName,
            "logout",
            currentAccount!!.userType
        )
        showLogoutConfirm(
            view.getTag(R.id.device_id_key) as String,
            view.getTag(R.id.login_app_id) as Int,
            view as TextView
        )
        AccountLogger.reportUnauthClick(
            view.getTag(R.id.device_name) as String,
            view.getTag(R.id.last_login_time) as String
        )
    }

    private fun showLogoutConfirm(deviceId: String, loginAppId: Int, txtLogout: TextView) {
        // Shows nothing unless the main dialog is still showing and an activity is known.
        if (dialog?.isShowing != true || activity == null) return
        // The popup is one layer deeper than this dialog, so level 1 becomes 2 for all its
        // reports.
        val pageLevel = computePageLevel() + 1
        AccountLogReporter.reportPageView(
            pageLevel,
            "usercenter_login_management_logout",
            currentAccount!!.userType
        )
        val appContext = ModuleManager.getService(IMainInternalService::class.java)!!.appContext
        // This local popup shadows the dialog field; the field still refers to the device list
        // dialog.
        val dialog = BaseDialogCancelable(activity!!)
        dialog.show(
            appContext.getString(R.string.gsdk_account_multi_other_device_cancel),
            appContext.getString(R.string.gsdk_account_confirm),
            appContext.getString(R.string.gsdk_account_cancel),
            object : OnClickListener { // onConfirm
                override fun onClick() {
                    AccountLogReporter.reportButtonClick(
                        pageLevel,
                        "usercenter_login_management_logout",
                        "confirm",
                        currentAccount!!.userType
                    )
                    // The logout request is sent only from the confirm button; cancel only
                    // reports.
                    requestLogout(deviceId, loginAppId, txtLogout)
                    AccountLogReporter.reportUnauthConfirmClick(
                        txtLogout.getTag(R.id.device_name) as String,
                        txtLogout.getTag(R.id.last_login_time) as String
                    )
                }
            },
            object : OnClickListener { // onCancel
                override fun onClick() {
                    AccountLogReporter.reportButtonClick(
                        pageLevel,
                        "usercenter_login_management_logout",
                        "cancel",
                        currentAccount!!.userType
                    )
                    AccountLogger.reportUnauthCancelClick()
                }
            })
        // Reported right after the popup is shown, independently of which button is later tapped.
        AccountLogger.reportUnauthConfirmCardShow()
    }

    /**
     * Parameters are pushed into the shared view model only when an account is known: token,
     * device id, the config's login way converted to its int form, the literal 1 and the row's app
     * id. Result handling is then bound to the tapped TextView.
     */
    private fun requestLogout(deviceId: String, loginAppId: Int, txtLogout: TextView) {
        currentAccount?.let {
            val viewModel = getViewModel()
            viewModel?.updateLogoutParams(
                it.token,
                deviceId,
                LoginPlatformUtil.getIntLoginWayByStringLoginWay(
                    ModuleManager.getService(IGameSdkConfigService::class.java)!!.loginWay
                ),
                1,
                loginAppId
            )
        }

        // Detaching the previous observer first keeps an earlier row's observer from reacting to
        // this request's result.
        logoutObserver?.let { logoutResult?.removeObserver(it) }
        LogoutObserver(txtLogout).apply {
            // Kept so unregisterObservers can detach it on dismiss.
            this@MultiDeviceDialog.logoutObserver = this // 保存引用以便后续解绑
            logoutResult?.observeForever(this)
        }
    }

    /**
     * Set the live data of the device info request
     */
    fun setDevicesLiveData(liveData: LiveData<Resource<DevicesInfoResponse>>?) {
        // loadDevices overwrites whatever is set here. unregisterObservers removes devicesObserver
        // from whichever LiveData is stored at dismiss time.
        devicesLiveData = liveData
    }

    fun getDevicesLiveData(): LiveData<Resource<DevicesInfoResponse>>? = devicesLiveData

    // Load devices list and bind the observer
    private fun loadDevices() {
        // The token is added only when an account is known; otherwise the request is sent with an
        // empty map.
        val params: HashMap<String, Any> = HashMap()
        if (currentAccount != null) {
            params["token"] = currentAccount!!.token
        }
        // createCall builds the device query through the account Retrofit service; asLiveData
        // exposes its Resource updates.
        val liveData = object : NetworkOnlyBoundResource<DevicesInfoResponse>() {
            override fun createCall(): LiveData<ApiResponse<DevicesInfoResponse>> {
                return ModuleManager.getService(IRetrofitService::class.java)!!
                    .createAccountBsdkRetrofit()
                    .create(AccountApi::class.java)
                    .queryDeviceInfo(true, params)
            }
        }.asLiveData()
        devicesLiveData = liveData
        // Bound with observeForever, so the observer keeps receiving updates until
        // unregisterObservers removes it on dismiss.
        liveData?.observeForever(devicesObserver)
    }

    /**
     * Returns the same observer instance, so a caller holding the LiveData can remove it.
     */
    fun getDevicesObserver(): Observer<Resource<DevicesInfoResponse>> = devicesObserver

    // Handle the device info response
    private fun onDevicesResponse(resource: Resource<DevicesInfoResponse>) {
        // Only SUCCESS and ERROR are handled; any other status is ignored. A success with code 0
        // replaces devices and rebuilds the list, while a non-zero code shows the server message
        // and reports a "bsdk_fail" failure.
        if (resource.status === Resource.Status.SUCCESS) {
            resource.data?.let { response ->
                if (response.code == 0) {
                    val data = response.data
                    val list = data.devices
                    devices = list
                    setupRecyclerView()
                    // Calls trackDevicesShown again only if no non-empty list was reported before;
                    // that call also reports another page view.
                    if (!hasDevices) {
                        trackDevicesShown()
                    }
                } else {
                    // Error toast
                    val errorMsg = response.message
                    if (errorMsg != null) {
                        GAccountToast.newBuilder(activity, errorMsg)
                    } else {
                        // Fallback path that hands the code to ErrorMessageProvider when the
                        // response carries no message.
                        ErrorMessageProvider.showError(activity, response.code, response.message)
                    }
                    // Reported for every non-zero code, whichever toast branch ran.
                    AccountStatsReporter.reportFailure(response.code, response.message, "bsdk_fail")
                }
            }
        } else if (resource.status === Resource.Status.ERROR) {
            // Network error
            GAccountToast.newBuilder(
                activity,
                ModuleManager.getService(IMainInternalService::class.java)!!
                    .appContext.resources.getString(R.string.gsdk_account_network_error)
            )
        }
    }

    private fun unregisterObservers() {
        // Both removals are null-safe, so dismissing before any request or logout is harmless.
        devicesLiveData?.removeObserver(devicesObserver)
        logoutObserver?.let { logoutResult?.removeObserver(it) }
    }

    /**
     * Builds one row per device in three shapes. With no app name and a non-current device, it
     * uses the not-current location text. With no app name and the current device, it uses the
     * plain location text. With an app name, it uses not-current location and time texts, adds a
     * login-game line and the app id, and keeps is_current as given. Login times are always
     * formatted with Locale.ENGLISH.
     */
    private fun buildDeviceItems(): MutableList<DeviceItem> {
        deviceItems.clear()
        // A null account yields an empty list even when devices are present.
        if (currentAccount == null) return deviceItems
        val list = devices
        if (list.isNullOrEmpty()) return deviceItems
        for (i in list.indices) {
            val info = list[i]
            val appContext = ModuleManager.getService(IMainInternalService::class.java)!!
                .appContext
            // The device name is inserted into the title format, for example a format like "%s"
            // with name "Pixel" gives "Pixel".
            val title = String.format(
                appContext.resources.getString(R.string.gsdk_account_multi_device_title),
                info.name
            )
            if (TextUtils.isEmpty(info.appName)) {
                if (!info.is_current) {
                    val locationTip = String.format(
                        appContext.resources.getString(R.string.gsdk_account_multi_device_location_not_current),
                        info.location
                    )
                    val loginTimeTip = String.format(
                        appContext.resources.getString(R.string.gsdk_account_multi_device_last_login_time),
                        TimeFormatter.formatTime(info.login_time, Locale.ENGLISH)
                    )
                    val deviceInfo = DeviceItem(title, loginTimeTip, locationTip, info.device_id, false)
                    deviceItems.add(deviceInfo)
                } else {
                    val locationTip = String.format(
                        appContext.resources.getString(R.string.gsdk_account_multi_device_location),
                        info.location
                    )
                    val loginTimeTip = String.format(
                        appContext.resources.getString(R.string.gsdk_account_multi_device_last_login_time),
                        TimeFormatter.formatTime(info.login_time, Locale.ENGLISH)
                    )
                    val deviceInfo = DeviceItem(title, loginTimeTip, locationTip, info.device_id, true)
                    deviceItems.add(deviceInfo)
                }
            } else {
                val locationTip = String.format(
                    appContext.resources.getString(R.string.gsdk_account_multi_device_location_not_current),
                    info.location
                )
                val loginTimeTip = String.format(
                    appContext.resources.getString(R.string.gsdk_account_multi_device_last_login_time_not_current),
                    TimeFormatter.formatTime(info.login_time, Locale.ENGLISH)
                )
                val loginAppName = String.format(
                    appContext.resources.getString(R.string.gsdk_account_multi_device_login_game),
                    info.appName
                )
                val deviceInfo = DeviceItem(
                    title,
                    loginTimeTip,
                    locationTip,
                    info.device_id,
                    info.is_current,
                    loginAppName,
                    info.appId
                )
                deviceItems.add(deviceInfo)
            }
        }
        return deviceItems
    }

    /**
     * Tied to the logout TextView tapped for one request; its tags give the row index and the
     * report fields.
     */
    inner class LogoutObserver(private val view: TextView?) : Observer<Resource<LogoutDeviceResponse>> {
        override fun onChanged(data: Resource<LogoutDeviceResponse>) = onLogoutResult(data)

        /**
         * 获取对应的view
         */
        fun getView(): TextView? = view

        /**
         * Success with code 0 toasts and removes the row at the device_index tag, reporting "1".
         * Any other code reports "0" with the converted error. ERROR reports the converted network
         * error and always shows the network toast.
         */
        fun onLogoutResult(resource: Resource<LogoutDeviceResponse>) {
            if (resource.status === Resource.Status.SUCCESS) {
                resource.data?.let { response ->
                    if (response.code == 0) {
                        GAccountToast.newBuilder(
                            activity,
                            ModuleManager.getService(IMainInternalService::class.java)!!
                                .appContext.resources.getString(R.string.gsdk_account_multi_device_logout)
                        )
                        if (view != null) {
                            if (adapter != null) {
                                adapter?.removeItem(view.getTag(R.id.device_index) as Int)
                            }
                            AccountLogReporter.reportUnauthResult(
                                view.getTag(R.id.device_name) as String,
                                view.getTag(R.id.last_login_time) as String,
                                "1",
                                response.code.toString(),
                                response.message
                            )
                        }
                    } else {
                        // Null when the service is absent; the reports then carry nulls, and the
                        // fallback code is 0.
                        val errorCode = ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertServerError(response)
                        if (view != null) {
                            AccountLogReporter.reportUnauthResult(
                                view.getTag(R.id.device_name) as String,
                                view.getTag(R.id.last_login_time) as String,
                                "0",
                                "${errorCode?.extraErrorCode}",
                                errorCode?.message
                            )
                        }
                        // This code, with a known account, opens a verification dialog given the
                        // account's mobile and the error message instead of a toast.
                        if (errorCode?.code == -101015 && currentAccount != null) {
                            val args = Bundle()
                            args.putString("phone", currentAccount!!.mobile)
                            args.putString("error_msg", errorCode.message)
                            activity?.let { MobileVerificationCodeDialog().show(it, args) }
                        } else if (errorCode?.message != null) {
                            GAccountToast.newBuilder(activity, errorCode.message)
                        } else {
                            ErrorMessageProvider.showError(activity, errorCode?.extraErrorCode ?: 0, errorCode?.message)
                        }
                    }
                }
            } else if (resource.status === Resource.Status.ERROR) {
                if (view != null) {
                    // Converts the request's throwable so the report carries a code and message
                    // even for transport failures.
                    val errorCode = ModuleManager.getService(IAccountErrorHandleService::class.java)?.networkError?.createGSDKError(resource.throwable)
                    AccountLogReporter.reportUnauthResult(
                        view.getTag(R.id.device_name) as String,
                        view.getTag(R.id.last_login_time) as String,
                        "0",
                        errorCode?.extraErrorCode?.toString(),
                        errorCode?.extraErrorMessage
                    )
                }
                // Shown whether or not a view was bound, so the user always sees the failure.
                GAccountToast.newBuilder(
                    activity,
                    ModuleManager.getService(IMainInternalService::class.java)!!
                        .appContext.resources.getString(R.string.gsdk_account_network_error)
                )
            }
        }

    }
}
