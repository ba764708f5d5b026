/*
 * Runs the payment flow for a game purchase. After login and config checks, pay() picks a channel
 * and takes one of three paths: it hands the raw pay info straight to a channel adapter loaded by
 * reflection, or it creates a server order first and then launches the channel's or the cloud
 * game's pay UI with the returned payInfo. Shared mutable fields tie each pay() call to its
 * asynchronous callbacks: mIsPaying, mPurchaseId, mCurrentSessionId and mCallbackWrapper.
 * CreateOrderCallback drops any result whose session id no longer matches. Paid orders are
 * reported to a notice server; each notice is stored first and deleted only once the server needs
 * no re-notify, and loginNotifyServerOrderInfo resends stored notices after login. enterCJPay
 * depends on an earlier pay() having stored currentRocketPayInfo and mPayResultICallback.
 */
package com.bytedance.ttgame.module.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.dao.ChannelDataMigrationManager
import com.bytedance.ttgame.channel.dao.NotifyOrderInfoData
import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.channel.event.PayLogEventUtils
import com.bytedance.ttgame.channel.pay.ActivityGoodsDataSource
import com.bytedance.ttgame.channel.pay.NoticeServer
import com.bytedance.ttgame.channel.pay.OrderDataSource
import com.bytedance.ttgame.channel.pay.PayInnerTools
import com.bytedance.ttgame.channel.pay.RocketPayCallbackWrapper
import com.bytedance.ttgame.channel.pay.entity.NoticeServerResponse
import com.bytedance.ttgame.channel.pay.monitor.CreateOrderMonitor
import com.bytedance.ttgame.channel.utils.pay.CryptUtils
import com.bytedance.ttgame.channelapi.ChannelPayResult
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.channelapi.IChannelPay
import com.bytedance.ttgame.channelapi.SmallUtils
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import com.bytedance.ttgame.module.account.api.OrderParams
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTCloudGamePayListener
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTCloudGamePayService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.cloud.api.ICloudService
import com.bytedance.ttgame.module.gameprotect.api.ISecureService
import com.bytedance.ttgame.module.osdk.api.IOSDKCloudGameService
import com.bytedance.ttgame.module.osdk.api.IOSDKCommonService
import com.bytedance.ttgame.module.osdk.api.IOSDKDataLinkService
import com.bytedance.ttgame.module.pay.api.IPayService
import com.bytedance.ttgame.module.pay.api.OrderResponse
import com.bytedance.ttgame.rocketapi.account.IAccountService
import com.bytedance.ttgame.rocketapi.pay.IPayCallback
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams
import com.bytedance.ttgame.rocketapi.pay.RocketGoods
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils
import com.google.gson.Gson

import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class PayService : IPayService {

    /**
     * Created by reflection in initChannelAdapterPay and stays null if that class cannot be
     * loaded; each use goes through ?. or a null check, so with no adapter the channel calls are
     * skipped.
     */
    var channelAdapterPay: IChannelPay? = null

    /**
     * Volatile because channel and order callbacks write it while pay() reads it. It is set true
     * once pay() passes its checks and set false on the result paths; only the bsdk branch of
     * pay() refuses a new payment while it is true.
     */
    @Volatile
    private var mIsPaying = false

    /**
     * A new one is built per order on the bsdk and enterCJPay paths; CreateOrderCallback reports
     * order-creation success or failure to it.
     */
    private var mCreateOrderMonitor: CreateOrderMonitor? = null
    /**
     * Wall-clock time of the last accepted bsdk or enterCJPay payment, compared with
     * MIN_INTERVAL_MS to reject repeated calls.
     */
    private var mLastPayMillis: Long = 0
    /**
     * Ties a CreateOrderCallback to the payment that created it. Each bsdk pay and each enterCJPay
     * replaces it with a new UUID, and CreateOrderCallback sets it to null once it has acted, so
     * late or repeated callbacks from an older session are ignored.
     */
    var mCurrentSessionId: String? = null
    /**
     * Set only on the skip-create-order path of pay(); enterCJPay reads it and aborts when it is
     * null.
     */
    private var currentRocketPayInfo: RocketPayInfo? = null

    lateinit var app: Context

    /** pay.module处理支付结果的类 */
    private var mCallbackWrapper: RocketPayCallbackWrapper? = null
    /** 支付回调 */
    var mPayResultICallback: IPayCallback<RocketPayResult>? = null
    private var paramMap: Map<String, Any>? = null
    @JvmField val moduleApiMonitor: ModuleApiMonitor = ModuleApiMonitor()

    /**
     * Looked up once when the service is built and may be null; isCloudRuntime() and the cloud
     * branch of CreateOrderCallback depend on it.
     */
    private val mTTCloudGamePayService =
        ModuleManager.getService(ITTCloudGamePayService::class.java)
    private var mIsMiClose = false
    // gsdk全局业务，支付业务的唯一标识id，该id在一次支付流程中应该保持不变
    var mPurchaseId = ""

    /**
     * Runs at construction, before init(): it reads the mi_close switch and tries to load the
     * channel adapter.
     */
    init {

        mIsMiClose = isMiClose()
        Timber.tag(PAY_TAG).d("mi close mIsMiClose: $mIsMiClose")

        initChannelAdapterPay()
    }

    override fun init(app: Context?, extra: String?) {
        // Each public IPayService entry point starts with this call, which gives the monitor the
        // interface, implementation, method, parameter types and return type.
        moduleApiMonitor.onApiEnter(
            "pay:impl:DEFAULT",
            "com.bytedance.ttgame.module.pay.api.IPayService",
            "com.bytedance.ttgame.module.pay.PayService",
            "init",
            arrayOf("android.content.Context", "java.lang.String"),
            "void"
        )
        Timber.tag(PAY_TAG).d("PayService start init")
        // No callback is passed, so ChannelInitCallback is built with null.
        initRealChannel(app, null)

        // 初始化tps的client
        CryptUtils.initTpsClient()
    }

    /**
     * Calls initChannelAdapterPay again first; that call loads the adapter only if the load at
     * construction left it null. Any exception from the service lookup, the adapter's init or the
     * cloud init is rethrown as a RuntimeException, so a failed channel setup aborts init().
     */
    private fun initRealChannel(app: Context?, callback: IChannelCallback<String?>?) {
        try {
            initChannelAdapterPay()
            // The !! throws if IMainInternalService is not registered, and the catch below wraps
            // that exception too.
            val channelConfig = ModuleManager.getService(
                IMainInternalService::class.java
            )!!.channelConfig
            if (channelAdapterPay != null) {
                // The adapter receives the channel config as a Gson JSON string, together with
                // whether the current process is the main process.
                channelAdapterPay!!.init(
                    app, ProcessUtils.isInMainProcess(app),  Gson().toJson(channelConfig),
                    ChannelInitCallback(callback)
                )
            }
            // Only when isDouyinLiveAndCloud() is true does the cloud game service registered as
            // "cloudgame" get initialised, with the same config JSON.
            if (isDouyinLiveAndCloud()) {
                Timber.tag(PAY_TAG).d("isDouyinLiveAndCloud init")
                ModuleManager.getService(
                    IOSDKCloudGameService::class.java,
                    "cloudgame"
                )?.init(
                    app, ProcessUtils.isInMainProcess(app),  Gson().toJson(channelConfig),
                    CloudInitCallback()
                )
            }

        } catch (e: Exception) {
            throw RuntimeException("渠道初始化失败，请检查。", e)
        }
    }

    override fun loginNotifyServerOrderInfo(sdkOpenId: String) {
        moduleApiMonitor.onApiEnter(
            "pay:impl:DEFAULT",
            "com.bytedance.ttgame.module.pay.api.IPayService",
            "com.bytedance.ttgame.module.pay.PayService",
            "loginNotifyServerOrderInfo",
            arrayOf("java.lang.String"),
            "void"
        )

        val cacheService = ModuleManager.getService(ICacheService::class.java)
        // A missing cache service or a missing "gsdk_data_storage" entry falls back to an empty
        // JSONObject, so the storage settings are always initialised with some object.
        val payConfig = cacheService?.optJsonObject("gsdk_data_storage") ?: JSONObject()

        Timber.tag(PAY_TAG)
            .d("loginNotifyServerOrderInfo: settings delivery configuration:$payConfig")

        // Runs on the AsyncTask pool, off the caller's thread. The order is fixed: apply the
        // storage settings, migrate stored data, then read this user's failed notice records.
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            ChannelDataMigrationManager.initDataStorageSettings(payConfig)
            ChannelDataMigrationManager.startChannelMigrateData()
            val dataList = ChannelDataMigrationManager.getAllFailedNotifyData(sdkOpenId)
            if (dataList != null && !dataList.isEmpty()) {
                // Each stored record is sent again through notifyServer, which writes it back
                // before sending and removes it only after a confirmed notice. A null list, an
                // empty list or null entries send nothing.
                for (data in dataList) {
                    if (data != null) {
                        val openId = data.sdkOpenId
                        val orderId = data.orderId
                        notifyServer(openId, orderId)
                    }
                }
            }
        }
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        moduleApiMonitor.onApiEnter(
            "pay:impl:DEFAULT",
            "com.bytedance.ttgame.module.pay.api.IPayService",
            "com.bytedance.ttgame.module.pay.PayService",
            "onActivityResult",
            arrayOf("android.app.Activity", "int", "int", "android.content.Intent"),
            "void"
        )
        // Lets channels that start their own activity receive its result; nothing happens when no
        // adapter is loaded.
        channelAdapterPay?.onActivityResult(activity, requestCode, resultCode, data)
    }

    private fun notifyServer(sdkOpenId: String, orderId: String) {
        // Returns at once when the adapter is missing or gives an empty URL, so in that case
        // nothing is stored and nothing is sent.
        if (TextUtils.isEmpty(channelAdapterPay?.noticeServerUrl())) {
            return
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            val data = NotifyOrderInfoData()
            data.sdkOpenId = sdkOpenId
            data.orderId = orderId
            // The record is stored before the request, so if the request fails or the app stops it
            // stays in storage and is sent again after a later login.
            ChannelDataMigrationManager.insertNotifyOrder(data)
            val params: MutableMap<String, Any> = HashMap()
            params["order_id"] = orderId
            // The request carries only the order id and the current access token. The !! throws
            // inside the pool task if IGameSdkConfigService is absent.
            params["access_token"] = ModuleManager.getService(
                IGameSdkConfigService::class.java
            )!!.accessToken
            val noticeServer = NoticeServer()
            noticeServer.noticeServer(
                channelAdapterPay?.noticeServerUrl(),
                params,
                object : ICallback<NoticeServerResponse> {

                    private fun handleNoticeSuccess(response: NoticeServerResponse?) {
                        if (response != null && response.data != null) {
                            // The record is deleted only when the response has data and
                            // need_re_notify is false. A null response, null data or
                            // need_re_notify true keep it for a later retry.
                            if (!response.data.need_re_notify) {
                                // 通知成功，删除数据库的记录
                                AsyncTask.THREAD_POOL_EXECUTOR.execute { deleteOrder(orderId) }
                            }
                        }
                    }

                    private fun handleNoticeFailure(t: NoticeServerResponse?) {
                        // 通知失败，暂无处理
                    }

                    private fun deleteOrder(orderId: String) {
                        ChannelDataMigrationManager.deleteOrderInfo(orderId)
                    }

                    override fun onSuccess(t: NoticeServerResponse?) {
                        handleNoticeSuccess(t)
                    }

                    // Failure deletes nothing, so the stored record is retried on the next
                    // loginNotifyServerOrderInfo.
                    override fun onFailed(t: NoticeServerResponse?) {
                        handleNoticeFailure(t)
                    }
                })
        }
    }

    private fun isLogin(): Boolean {
        val accountService = ModuleManager.getService<IAccountService>(
            IAccountService::class.java
        )
        // A missing account service counts as not logged in.
        return accountService?.isLogin() ?: false
    }

    /**
     * Takes one of three paths once the checks pass. If the adapter skips order creation, it gets
     * the serialized RocketPayInfo directly. A bsdk channel creates a server order, sometimes
     * behind an emulator check, and finishes in CreateOrderCallback. Any other channel creates the
     * order through the adapter via PayOrderCallback.
     */
    override fun pay(
        activity: Activity?,
        rocketPayInfo: RocketPayInfo?,
        payResultICallback: IPayCallback<RocketPayResult>?
    ) {
        moduleApiMonitor.onApiEnter(
            "pay:impl:DEFAULT",
            "com.bytedance.ttgame.module.pay.api.IPayService",
            "com.bytedance.ttgame.module.pay.PayService",
            "pay",
            arrayOf("android.app.Activity", "com.bytedance.ttgame.rocketapi.pay.RocketPayInfo", "com.bytedance.ttgame.rocketapi.pay.IPayCallback"),
            "void"
        )
        // Not being logged in fails with -399800 and the product id before any log or state
        // change, so mIsPaying is left as it was.
        if (!isLogin()) {
            val rocketPayResult = RocketPayResult()
            rocketPayResult.gameProductId = rocketPayInfo?.productId ?: ""
            rocketPayResult.gsdkError = GSDKError(-399800, "please login.")
            payResultICallback!!.onFailed(rocketPayResult)
            return
        }
        val config = ModuleManager.getService(IMainInternalService::class.java)!!.sdkConfig

        // A missing sdkConfig fails with -390002; the product id falls back to "" when
        // rocketPayInfo is null.
        if (config == null) {
            val payResult = RocketPayResult()
            payResult.gsdkError = GSDKError(-390002, "config.json exception")
            payResult.gameProductId = rocketPayInfo?.productId ?: ""
            payResultICallback!!.onFailed(payResult)
            return
        }
        val configService = ModuleManager.getService(ICoreInternalService::class.java)!!
        // Later overrides win. Start from sdkConfig.channel; a non-empty payChannel switches to
        // payChannelOp; then the union check and isDouyinLiveAndCloud may replace it. Example:
        // channel "a", payChannel "b", payChannelOp "c", no cloud gives "c".
        var channel: String = configService.sdkConfig.channel
        if (!TextUtils.isEmpty(
                ModuleManager.getService(ICoreInternalService::class.java)!!.sdkConfig.payChannel
            )
        ) {
            channel = ModuleManager.getService(ICoreInternalService::class.java)!!.sdkConfig.payChannelOp
        }
        // Global field read by PayLogEventUtils. It is assigned before the "osdk" override, so
        // cloud payments log the configured channel instead.
        PayLogEventUtils.LOG_PAYMENTCHANNEL = channel
        if (isMiDeviceAndUnionPay()) {
            PayLogEventUtils.LOG_PAYMENTCHANNEL = "xiaomi_union"
            channel = "bsdk_xiaomi"
        }
        if (isDouyinLiveAndCloud()) {
            channel = "osdk"
        }
        // Only bsdk payments get the interval and one-at-a-time checks. Example: the last accepted
        // pay was at 10 000 ms and a new call comes at 10 600 ms; 600 < 1000, so the call logs and
        // returns with no callback and no state change.
        if (isBsdkChannel()) {
            if (System.currentTimeMillis() - mLastPayMillis < MIN_INTERVAL_MS) {
                Timber.tag(PAY_TAG).i("you are pay too frequently.")
                return
            }
            // While a bsdk pay is in progress, a new call logs a pay call with exist_unfinished
            // "1" and the previous purchase id, then returns without invoking the new callback.
            if (mIsPaying) {
                Timber.tag(PAY_TAG).e("The last is paying")
                val extra = JSONObject()
                extra.put("exist_unfinished", "1")
                extra.put("purchase_id", mPurchaseId)
                extra.put("scene_type", "-1")
                PayLogEventUtils.payCall(rocketPayInfo!!, extra)
                return
            }
            // A new purchase id is made only after both checks pass; every later log of this
            // payment carries it.
            mPurchaseId = UUID.randomUUID().toString()
            val extra = JSONObject()
            extra.put("exist_unfinished", "0")
            extra.put("purchase_id", mPurchaseId)
            extra.put("scene_type", "-1")
            PayLogEventUtils.payCall(rocketPayInfo!!, extra)
            Timber.tag(PAY_TAG).i("begin to pay, params: %s", Gson().toJson(rocketPayInfo))
            // Only the bsdk path sets the timestamp, session id and callback wrapper;
            // CreateOrderCallback reads them.
            mLastPayMillis = System.currentTimeMillis()
            mCurrentSessionId = UUID.randomUUID().toString()
            mCallbackWrapper = RocketPayCallbackWrapper(payResultICallback)
        } else {
            // Non-bsdk channels skip the interval and in-progress checks but log the same pay-call
            // event with a new purchase id.
            mPurchaseId = UUID.randomUUID().toString()
            val extra = JSONObject()
            extra.put("exist_unfinished", "0")
            extra.put("purchase_id", mPurchaseId)
            extra.put("scene_type", "-1")
            PayLogEventUtils.payCall(rocketPayInfo!!, extra)
        }
        // Kept so that enterCJPay can reuse it later; every path that reaches this point sets
        // mIsPaying.
        mPayResultICallback = payResultICallback
        mIsPaying = true

        // The create-order start event is logged only when an adapter exists and does not skip
        // order creation.
        channelAdapterPay?.takeIf {
            !it.skipCreateOrder()
        }?.run {
            val extra = JSONObject()
            extra.put("purchase_id", mPurchaseId)
            PayLogEventUtils.payStartCreateOrder(rocketPayInfo, extra)
        }
        val orderDataSource = OrderDataSource()
        val deviceId = ModuleManager.getService(ICoreInternalService::class.java)!!.deviceId
        // Built on every path; the skip-create path does not read it.
        val orderParams = OrderParams(channel, rocketPayInfo, deviceId)
        // 2.跳过创单
        if (channelAdapterPay != null && channelAdapterPay!!.skipCreateOrder()) {
            // No server order is made here: the whole RocketPayInfo goes to the adapter as JSON
            // and is kept in currentRocketPayInfo for a later enterCJPay.
            val rocketPayInfoString: String = Gson().toJson(rocketPayInfo).toString()
            val mStartTime = SystemClock.uptimeMillis()
            this.currentRocketPayInfo = rocketPayInfo
            channelAdapterPay?.pay(
                activity,
                rocketPayInfoString,
                rocketPayInfo.productId,
                rocketPayInfo.extraInfo
            ) { code, extra ->
                Timber.tag("gsdk_pay").d("code = $code, extra = $extra")
                // duration is the uptime spent in the adapter. Example: started at 5 000 ms and
                // returned at 7 350 ms gives 2 350.
                rocketPayInfo.duration = (SystemClock.uptimeMillis() - mStartTime).toInt()
                mIsPaying = false
                Timber.tag(PAY_TAG).d("channel pay return, code: $code")
                val payEventMap = HashMap<String, Any>()
                val productId = rocketPayInfo.productId ?: ""
                // Code 0 with a result is a success and triggers the server notice. A non-zero
                // code passes on the channel's code and message. A null result fails with -1 and
                // "pay failed".
                if (extra != null) {
                    if (code == 0) {
                        payEventMap["real_pay_currency"] = extra.currency
                        payEventMap["real_pay_amount"] = extra.amount
                        payEventMap["amount"] = extra.amount
                        payEventMap["order_id"] = extra.orderId
                        val payResult = PayInnerTools.newPayResult(0, extra.channelMsg, extra.orderId)
                        payResult.gameProductId = productId
                        payResultICallback!!.onSuccess(payResult)

                        // 通知服务端
                        notifyServer(rocketPayInfo.sdkOpenId, extra.orderId)
                    } else {
                        payEventMap["error_code"] = extra.channelCode.toString()
                        payEventMap["error_msg"] = extra.channelMsg
                        payEventMap["amount"] = extra.amount
                        payEventMap["order_id"] = extra.orderId
                        val payResult =
                            PayInnerTools.newPayResult(
                                extra.channelCode,
                                extra.channelMsg,
                                extra.orderId
                            )
                        payResult.gameProductId = productId
                        payResultICallback!!.onFailed(payResult)
                    }
                } else {
                    val payResult = PayInnerTools.newPayResult(-1, "pay failed", "")
                    payResult.gameProductId = productId
                    payResultICallback!!.onFailed(payResult)
                }
            }
        } else {
            if (isBsdkChannel()) {
                // Fills the same fields that buildOrderParams fills, inline.
                orderParams.purchaseId = mPurchaseId
                orderParams.purchaseScene = "normal"
                orderParams.isDouyinLiveAndCloud = isDouyinLiveAndCloud()
                if (isDouyinLiveAndCloud()) {
                    orderParams.extraParams =
                        ModuleManager.getService(
                            IOSDKCloudGameService::class.java,
                            "cloudgame"
                        )?.extraParams
                }
                mCreateOrderMonitor =
                    CreateOrderMonitor(orderParams.productId, orderParams.sdkOpenId)
                mCreateOrderMonitor!!.beginMonitorCreateOrder()

                // 7.模拟器风险拦截
                Timber.tag("gsdk").e("start check isEmulator, " + System.currentTimeMillis())
                PayLogEventUtils.simulatorCall()
                val start = System.currentTimeMillis()
                val payParams = JSONObject()

                // The cloud setting pass_emulator_payment turns off the emulator check. The as
                // Boolean cast throws if the fetched value is null or not a Boolean, and the !!
                // throws if ICloudService is absent.
                val passDebug = ModuleManager.getService(ICloudService::class.java)!!
                    .fetchValue("pass_emulator_payment") as Boolean
                Timber.tag("gsdk").w("pass_emulator_payment value: $passDebug")
                // The check runs only when the switch is off and the app is not in the cloud
                // runtime. With ISecureService present, order creation is handed to
                // EmulatorCheckCallback along with the start time; without it, the order is
                // created at once.
                if (!passDebug && !orderParams.isDouyinLiveAndCloud) {
                    val securityService =
                        ModuleManager.getService(ISecureService::class.java)
                    if (securityService != null) {
                        securityService.isEmulatorBackUp(EmulatorCheckCallback(orderParams, orderDataSource,
                            activity, this, rocketPayInfo, payParams, start))
                    } else {
                        orderDataSource.createOrder(activity, orderParams,
                            CreateOrderCallback(mCurrentSessionId!!, rocketPayInfo, activity))
                    }
                } else {
                    // In the cloud runtime a bsdk channel also creates the order through the
                    // adapter. Otherwise OrderDataSource creates it and CreateOrderCallback
                    // finishes it.
                    if (isDouyinLiveAndCloud()) {
                        // 5.订单创建
                        handleAdapterPayOrderCreate(orderDataSource, activity, orderParams, rocketPayInfo, payResultICallback)
                    } else {
                        // 5.订单创建
                        orderDataSource.createOrder(activity, orderParams,
                            CreateOrderCallback(mCurrentSessionId!!, rocketPayInfo, activity))
                    }
                }
            } else {
                // Non-bsdk channels only get the purchase id; they get no new session id and no
                // CreateOrderMonitor.
                orderParams.purchaseId = mPurchaseId
                handleAdapterPayOrderCreate(orderDataSource, activity, orderParams, rocketPayInfo, payResultICallback)
            }
        }
        // Reached by every call that passed the early returns, right after the payment has been
        // started asynchronously.
        val securityService =
            ModuleManager.getService(ISecureService::class.java)
        securityService?.reportRiskInfo("pay")
    }

    /**
     * 拼装创建订单所需参数
     *
     * @param orderParams 创建订单需要的参数
     * @return 模拟器是否过检
     */
    private fun buildOrderParams(orderParams: OrderParams): Boolean {
        // Fills the same order fields and starts the same monitor as the bsdk branch of pay(). It
        // returns the pass_emulator_payment switch, where true means the emulator check is
        // skipped.
        orderParams.purchaseId = mPurchaseId
        orderParams.purchaseScene = "normal"
        orderParams.isDouyinLiveAndCloud = isDouyinLiveAndCloud()
        if (isDouyinLiveAndCloud()) {
            orderParams.extraParams = ModuleManager.getService(
                IOSDKCloudGameService::class.java,
                "cloudgame"
            )?.extraParams
        }
        mCreateOrderMonitor =
            CreateOrderMonitor(orderParams.productId, orderParams.sdkOpenId)
        mCreateOrderMonitor!!.beginMonitorCreateOrder()

        // 7.检查模拟器
        Timber.tag("gsdk_pay").e("start check isEmulator, " + System.currentTimeMillis())
        PayLogEventUtils.simulatorCall()

        val passDebug = ModuleManager.getService(ICloudService::class.java)!!
            .fetchValue("pass_emulator_payment") as Boolean
        Timber.tag("gsdk_pay").w("pass_emulator_payment value: $passDebug")
        return passDebug
    }

    override fun enterCJPay(activity: Activity?) {
        moduleApiMonitor.onApiEnter(
            "pay:impl:DEFAULT",
            "com.bytedance.ttgame.module.pay.api.IPayService",
            "com.bytedance.ttgame.module.pay.PayService",
            "enterCJPay",
            arrayOf("android.app.Activity"),
            "void"
        )

        // Creates a server order for the payment stored by an earlier skip-create pay(), so it
        // must follow such a call: currentRocketPayInfo is set nowhere else, and
        // mPayResultICallback must be non-null. The channel is always sdkConfig.channel, without
        // pay()'s payChannel or cloud overrides.
        val configService = ModuleManager.getService(ICoreInternalService::class.java)!!
        val channel: String = configService.sdkConfig.channel

        Timber.tag(PAY_TAG).i(
            "begin to pay, params: %s",
            Gson().toJson(currentRocketPayInfo) + "activity: " + activity
        )
        // The purchase id, timestamp and session id are replaced before the null checks below, so
        // an aborted call still changes them. This method neither checks nor sets mIsPaying.
        mPurchaseId = UUID.randomUUID().toString()
        mLastPayMillis = System.currentTimeMillis()
        mCurrentSessionId = UUID.randomUUID().toString()

        val payResultICallback = mPayResultICallback
        if (payResultICallback == null) {
            Timber.tag("gsdk_pay").e("enterCJPay aborted: mPayResultICallback is null")
            return
        }

        // A new wrapper around the stored callback, through which CreateOrderCallback reports this
        // attempt.
        mCallbackWrapper = RocketPayCallbackWrapper(payResultICallback)

        val orderDataSource = OrderDataSource()
        val rocketPayInfo = currentRocketPayInfo

        if (rocketPayInfo == null) {
            Timber.tag("gsdk_pay").e("start cjpay failed rocketPayInfo is null, " + System.currentTimeMillis())
            return
        }

        val extra = JSONObject()
        extra.put("purchase_id", mPurchaseId)
        PayLogEventUtils.payStartCreateOrder(rocketPayInfo, extra)

        val orderParams = OrderParams(channel, currentRocketPayInfo,
            ModuleManager.getService(ICoreInternalService::class.java)!!.deviceId)
        // 5.构建通用下单参数
        buildOrderParams(orderParams)

        // 8.订单创建
        Timber.tag("gsdk_pay").e("start cjpay success, " + System.currentTimeMillis())
        // mCurrentSessionId was assigned earlier in this call; a null activity stops the call
        // before the order is created.
        val currentSessionId = mCurrentSessionId
        if (currentSessionId != null) {
            if (activity == null) {
                Timber.tag("gsdk_pay").e("enterCJPay aborted: activity is null")
                return
            }
            orderDataSource.createOrder(activity, orderParams,
                CreateOrderCallback(currentSessionId, rocketPayInfo, activity))
        } else {
            Timber.tag("gsdk_pay").e("start cjpay failed mCurrentSessionId is null, " + System.currentTimeMillis())
        }
    }

    // 通过渠道适配层创建订单
    private fun handleAdapterPayOrderCreate(
        orderDataSource: OrderDataSource,
        activity: Activity?,
        orderParams: OrderParams,
        rocketPayInfo: RocketPayInfo?,
        payResultICallback: IPayCallback<RocketPayResult>?
    ) {
        // The adapter is passed in so OrderDataSource can create the order through the channel.
        // PayOrderCallback gets this service back so it can call handleAdapterPayRes.
        orderDataSource.createOrder(activity, orderParams, channelAdapterPay,
            PayOrderCallback(rocketPayInfo, payResultICallback, this, activity))
    }

    // 处理渠道适配层返回的支付结果
    fun handleAdapterPayRes(
        code: Int,
        extra: ChannelPayResult?,
        rocketPayInfo: RocketPayInfo?,
        mStartTime: Long,
        payResultICallback: IPayCallback<RocketPayResult>?
    ) {
        // The !! throws on a null rocketPayInfo before any callback runs. Results map as on the
        // skip-create path of pay(), with two additions: success and failure events logged with
        // the purchase id, and an onPay report to IOSDKDataLinkService on success.
        rocketPayInfo!!.duration = (SystemClock.uptimeMillis() - mStartTime).toInt()
        mIsPaying = false
        Timber.tag(PAY_TAG).d("channel pay return, code: $code")
        val payEventMap = HashMap<String, Any>()
        val productId = rocketPayInfo.productId ?: ""
        // A null result fails with -1 and "pay failed" and logs no failure event.
        if (extra != null) {
            if (code == 0) {
                payEventMap["real_pay_currency"] = extra.currency
                payEventMap["real_pay_amount"] = extra.amount
                payEventMap["amount"] = extra.amount
                payEventMap["order_id"] = extra.orderId
                val logExtra = JSONObject()
                logExtra.put("order_id", extra.orderId)
                logExtra.put("purchase_id", mPurchaseId)
                PayLogEventUtils.paySuccess(rocketPayInfo, logExtra)
                val payResult = PayInnerTools.newPayResult(0, extra.channelMsg, extra.orderId)
                payResult.gameProductId = productId
                payResultICallback!!.onSuccess(payResult)
                // The server notice starts after the caller's success callback has returned.
                notifyServer(rocketPayInfo.sdkOpenId, extra.orderId)
                ModuleManager.getService(IOSDKDataLinkService::class.java)?.onPay(
                    rocketPayInfo.sdkOpenId, rocketPayInfo.roleId, extra.orderId,
                    rocketPayInfo.amount, rocketPayInfo.productId, "", ""
                )
            } else {
                payEventMap["error_code"] = extra.channelCode.toString()
                payEventMap["error_msg"] = extra.channelMsg
                payEventMap["amount"] = extra.amount
                payEventMap["order_id"] = extra.orderId
                val logExtra = JSONObject()
                logExtra.put("order_id", extra.orderId)
                logExtra.put("purchase_id", mPurchaseId)
                logExtra.put("error_code", extra.channelCode.toString())
                logExtra.put("error_msg", extra.channelMsg)
                PayLogEventUtils.payFailed(rocketPayInfo, logExtra)
                val payResult = PayInnerTools.newPayResult(extra.channelCode, extra.channelMsg, extra.orderId)
                payResult.gameProductId = productId
                payResultICallback!!.onFailed(payResult)
            }
        } else {
            val payResult = PayInnerTools.newPayResult(-1, "pay failed", "")
            payResult.gameProductId = productId
            payResultICallback!!.onFailed(payResult)
        }
    }

    override fun queryGoods(context: Context?, params: QueryGoodsParams?, callback: IPayCallback<RocketGoods>?) {
        moduleApiMonitor.onApiEnter(
            "pay:impl:DEFAULT",
            "com.bytedance.ttgame.module.pay.api.IPayService",
            "com.bytedance.ttgame.module.pay.PayService",
            "queryGoods",
            arrayOf("android.content.Context", "com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams", "com.bytedance.ttgame.rocketapi.pay.IPayCallback"),
            "void"
        )
        val queryGoodsDataSource = ActivityGoodsDataSource()
        // The cloud and union flags are written onto params for the goods query and its log; with
        // null params they are skipped and the query still starts.
        params?.isDouyinLiveAndCloud = isDouyinLiveAndCloud()
        params?.isMiDeviceAndUnionPay = isMiDeviceAndUnionPay()
        PayLogEventUtils.queryCommodityListStart(params)
        queryGoodsDataSource.queryActivityGoods(context, params, null, GoodsQueryCallback(params, callback))
    }

    /***
     * 判断是否被 肉鸡 攻击 true 不能购买， false 继续流程
     */
    fun isLocalSharkBlock(orderObject: String?): Boolean {
        // Returns false only when the order's exts JSON holds a non-empty sdk_open_id and
        // device_id that match the last unique id and this device's id. Every other case blocks
        // the payment, including empty input, a missing field and a parse error.
        if (TextUtils.isEmpty(orderObject)) {
            return true
        }
        try {
            val orderObjectJson = JSONObject(orderObject)
            val exts = orderObjectJson.optString("exts")
            // exts is itself a JSON string. When it is absent, optString gives "" and this
            // constructor throws JSONException, which also blocks.
            val orderObjectExt = JSONObject(exts)
            val fromUserId = orderObjectExt.optString("sdk_open_id")
            val fromDeviceId = orderObjectExt.optString("device_id")
            if (!TextUtils.isEmpty(fromUserId)) {
                if (!TextUtils.isEmpty(fromDeviceId)) {
                    // The device id is checked first, then the user. Example: the device ids are
                    // equal but sdk_open_id differs from getsUniqueIdLast(), so it returns true.
                    if (!TextUtils.equals(
                            ModuleManager.getService(
                                IMainInternalService::class.java
                            )!!.deviceId,
                            fromDeviceId
                        )
                    ) {
                        return true
                    } else if (!TextUtils.equals(
                            ModuleManager.getService(
                                IGameSdkConfigService::class.java
                            )!!.getsUniqueIdLast(),
                            fromUserId
                        )
                    ) {
                        return true
                    }
                    return false
                }
            }
        } catch (e: JSONException) {
            Timber.tag("TTPayDelegate").e(" parse to json error:" + e.localizedMessage)
            return true
        }
        return true
    }

    private fun setPayMonitor(serviceName: String, status: Int, logExtr: JSONObject?) {
        Timber.tag(PAY_TAG).d("onPayMonitor:$serviceName,status:$status,logExtr:$logExtr")
        // Sends the same status to both monitor services; if one is absent, only that one is
        // skipped.
        ModuleManager.getService(ICoreInternalService::class.java)
            ?.monitorStatusRate(serviceName, status, logExtr)
        ModuleManager.getService(ISdkMonitorLogService::class.java)
            ?.monitorStatusAndDuration(serviceName, status, null, logExtr)
    }

    private fun logStartPay(rocketPayInfo: RocketPayInfo, orderId: String) {
        // 9.支付开始日志
        try {
            // Called from CreateOrderCallback once the order number is known. A JSON error is
            // logged and swallowed, so logging cannot stop the payment.
            val extra = JSONObject()
            extra.put("order_id", orderId)
            extra.put("purchase_id", mPurchaseId)
            PayLogEventUtils.payStart(rocketPayInfo, extra)
        } catch (e: JSONException) {
            Timber.tag(PAY_TAG).e(e.localizedMessage)
        }
    }

    private fun logPaySuccess(payInfo: ChannelPayResult, rocketPayInfo: RocketPayInfo) {
        try {
            val extra = JSONObject()
            extra.put("order_id", payInfo.orderId)
            // pay_type comes from the result's extraInfo. A missing value is logged as "", and the
            // short form "wx" is rewritten to the longer label.
            var payType = payInfo.extraInfo?.get("pay_type") ?: ""
            if ("wx" == payType) {
                payType = "wechat"
            }
            extra.put("pay_type", payType)
            extra.put("real_pay_amount", payInfo.realAmount)
            extra.put("real_pay_currency", payInfo.currency)
            extra.put("purchase_id", mPurchaseId)
            extra.put("is_replacement_order", "0")
            PayLogEventUtils.paySuccess(rocketPayInfo, extra)
        } catch (e: JSONException) {
            Timber.tag(PAY_TAG).e(e.localizedMessage)
        }
    }

    private fun logPayFail(payInfo: ChannelPayResult?, rocketPayInfo: RocketPayInfo) {
        try {
            val extra = JSONObject()
            // handlePayResult calls this only with a non-null result. A NullPointerException here
            // would not be caught by the JSONException handler.
            extra.put("order_id", payInfo!!.orderId)
            var payType = payInfo.extraInfo?.get("pay_type") ?: ""
            if ("wx" == payType) {
                payType = "wechat"
            }
            extra.put("pay_type", payType)
            extra.put("error_code", payInfo.channelCode.toString())
            extra.put("error_msg", payInfo.channelMsg)
            extra.put("purchase_id", mPurchaseId)
            PayLogEventUtils.payFailed(rocketPayInfo, extra)
        } catch (e: JSONException) {
            Timber.tag(PAY_TAG).e(e.localizedMessage)
        }
    }

    private fun sendPayEvent(event: String?, params: Map<String, String>) {
        // Each cloud pay event goes three ways: the debug log, a cj_pay_log monitor entry, and
        // sendLog with the params as JSON plus a fixed params_for_special field. Put errors are
        // swallowed, so a partly filled JSON may be sent.
        Timber.tag(PAY_TAG).d("onPayEvent:$event,$params")
        sendCjPayLog("onPayEvent:$event,$params")
        val paramsJson = JSONObject()
        try {
            if (params != null) {
                for ((key, value) in params) {
                    paramsJson.put(key, value)
                }
            }
            paramsJson.put("params_for_special", "xuanwu")
        } catch (e: JSONException) {
        }
        ModuleManager.getService(IMainInternalService::class.java)
            ?.sendLog(false, event, paramsJson)
    }

    /**
     * 上报cj_pay_log监控日志
     */
    private fun sendCjPayLog(message: String) {
        // Wraps the message under the key "message" for the monitor's cj_pay_log channel.
        val extra = JSONObject()
        try {
            extra.put("message", message)
        } catch (e: JSONException) {
        }
        ModuleManager.getService(ISdkMonitorLogService::class.java)
            ?.monitorCommonLog("cj_pay_log", extra)
    }

    override fun isBlockedCloseWeb(): Boolean {
        moduleApiMonitor.onApiEnter(
            "pay:impl:DEFAULT",
            "com.bytedance.ttgame.module.pay.api.IPayService",
            "com.bytedance.ttgame.module.pay.PayService",
            "isBlockedCloseWeb",
            arrayOf(),
            "boolean"
        )
        // Returns false on every call, after the call is recorded.
        return false
    }

    // 云游戏
    fun isCloudRuntime() : Boolean {
        // Reads ITTCloudGamePayService, not IOSDKCommonService, so it can disagree with the cloud
        // flag in isDouyinLiveAndCloud. A missing service means not cloud.
        if (mTTCloudGamePayService != null) {
            return mTTCloudGamePayService.isCloudRuntime
        } else {
            return false
        }
    }

    fun isDouyinLiveAndCloud() : Boolean {
        // Both flags come from IOSDKCommonService, and a missing service counts as false for each;
        // the result is true only when both are true.
        val isDouyinActive = ModuleManager.getService(
            IOSDKCommonService::class.java
        )?.isDouyinActive ?: false
        val isCloudRuntime = ModuleManager.getService(
            IOSDKCommonService::class.java
        )?.isCloudRuntime ?: false

        return isDouyinActive && isCloudRuntime
    }

    private fun initChannelAdapterPay() {
        try {
            // Loads ChannelAdapterPay from the adapter package by name and builds it with its
            // no-argument constructor. The null check means a successful load happens at most
            // once. A missing class, a missing constructor or a failed cast is printed and leaves
            // the adapter null.
            if (channelAdapterPay == null) {
                val gSDKChannelApiPack = "com.bytedance.ttgame.channel.adapter"
                channelAdapterPay = Class.forName("$gSDKChannelApiPack.ChannelAdapterPay")
                    .getConstructor().newInstance() as IChannelPay
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 米系设备使用银联支付
    fun isMiDeviceAndUnionPay(): Boolean {
        // Returns false on every call, so the union override in pay() and the flag set in
        // queryGoods always take the false case.
        return false
    }

    fun isMiClose(): Boolean {
        val cacheService = ModuleManager.getService(
            ICacheService::class.java
        )
        return if (cacheService != null) {
            // Reads mi_close from the cached "gsdk_pay" settings, the same keys held by
            // SETTINGS_ID and SETTINGS_MI_CLOSE; a missing cache, section or key gives false.
            val payConfig = cacheService.optJsonObject("gsdk_pay")
            payConfig?.optBoolean("mi_close", false) ?: false
        } else {
            Timber.tag(PAY_TAG).w("cacheService is null.")
            false
        }
    }

    // 配置为bsdk渠道且未单独配置payChannel时走bsdk支付流程
    private fun isBsdkChannel(): Boolean {
        // Example: the config marks bsdk and payChannel is "", which gives true; with any
        // non-empty payChannel it gives false, and pay() takes the adapter path.
        val isPayChannelEmpty = TextUtils.isEmpty(
            ModuleManager.getService(ICoreInternalService::class.java)!!.sdkConfig.payChannel
        )
        return (ModuleManager.getService(IMainInternalService::class.java)!!
            .sdkConfig.isBsdkChannel && isPayChannelEmpty)
    }

    // 创单回调：校验会话后拉起渠道支付或云游戏支付
    inner class CreateOrderCallback(
        private val mSessionId: String,
        private val mRocketPayInfo: RocketPayInfo,
        private var mActivity: Activity?
    ) : ICallback<OrderResponse> {

        override fun onSuccess(result: OrderResponse?) {
            // A result whose session id differs from the current one is dropped with no callback.
            // This includes results that arrive after an earlier callback cleared the session.
            if (!TextUtils.equals(mCurrentSessionId, mSessionId)) {
                return
            }
            if (result == null) {
                // A null response goes to onFailed with -397000, which runs its own session check.
                onFailed(OrderResponse().setCode(-397000).setMessage("success, but OrderResponse is null"))
                return
            }
            mCreateOrderMonitor?.monitorCreateOrderSuccess()
            // payInfo is Base64-encoded JSON holding total_amount and out_order_no. On a parse
            // error the amount becomes -1 and the order number stays null; malformed JSON also
            // makes isLocalSharkBlock block below.
            val payInfoJson = SmallUtils.decodeBase64(result.payInfo)
            var totalAmount = -1L
            var outOrderNo: String? = null
            try {
                val payInfoObject = JSONObject(payInfoJson)
                totalAmount = payInfoObject.getLong("total_amount")
                outOrderNo = payInfoObject.getString("out_order_no")
            } catch (e: JSONException) {
                Timber.tag(PAY_TAG).e("CreateOrderCallback json error: $e")
            }
            mRocketPayInfo.amount = totalAmount
            // A blocked order fails with -4005 through the wrapper and clears mIsPaying, but
            // mCurrentSessionId stays set.
            if (isLocalSharkBlock(payInfoJson)) {
                val extra = JSONObject()
                try {
                    extra.put("error_code", "-4005")
                    extra.put("error_msg", "local shark block")
                    extra.put("purchase_id", mPurchaseId)
                } catch (e: JSONException) {
                }
                PayLogEventUtils.payCreateOrderFail(mRocketPayInfo, extra)
                val payResult = RocketPayResult()
                payResult.gsdkError = PayInnerTools.convertOrderError(-4005, "local shark block")
                payResult.gameOrderId = outOrderNo
                mIsPaying = false
                mCallbackWrapper?.notifyFailed(payResult)
                Timber.tag("GSDK_pay").e("local shark block")
                return
            }
            try {
                val extra = JSONObject()
                extra.put("order_id", outOrderNo)
                extra.put("purchase_id", mPurchaseId)
                PayLogEventUtils.payCreateOrder(mRocketPayInfo, extra)
            } catch (e: JSONException) {
                Timber.tag(PAY_TAG).e(e.localizedMessage)
            }
            val orderNo = outOrderNo
            if (orderNo != null) {
                logStartPay(mRocketPayInfo, orderNo)
            }
            val startTime = SystemClock.uptimeMillis()
            // In the cloud runtime the whole OrderResponse goes to the cloud pay service;
            // otherwise the adapter receives only the Base64 payInfo string.
            if (isCloudRuntime()) {
                mTTCloudGamePayService?.cloudGamePay(mActivity, result, mRocketPayInfo, object : ITTCloudGamePayListener {

                    override fun onPayResult(payCode: Int, msg: String, payInfo: String) {
                        mRocketPayInfo.duration = (SystemClock.uptimeMillis() - startTime).toInt()
                        // Any non-zero cloud code becomes 1 for logging and branching; the raw
                        // payCode still goes into the failure's GSDKError.
                        val code = if (payCode == 0) 0 else 1
                        Timber.tag(PAY_TAG).d("channel pay return, code: $code")
                        val productId = mRocketPayInfo.productId ?: ""
                        val cloudOrderNo: String
                        val cloudAmount: String
                        val cloudCurrency: String
                        try {
                            // The order number, amount and currency are read again from the same
                            // payInfo. If any is missing, the payment fails with -398000 and an
                            // empty game order id.
                            val bytes = Base64.decode(result.payInfo, Base64.DEFAULT)
                            val payData = JSONObject(String(bytes, Charsets.UTF_8))
                            cloudOrderNo = payData.getString("out_order_no")
                            cloudAmount = payData.getString("total_amount")
                            cloudCurrency = payData.getString("currency")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            val payResult = RocketPayResult()
                            payResult.gsdkError = GSDKError(-398000, "JSONException.", payCode, e.toString())
                            payResult.gameOrderId = ""
                            payResult.gameProductId = productId
                            mIsPaying = false
                            mCallbackWrapper?.notifyFailed(payResult)
                            return
                        }
                        try {
                            // Any pay_type other than "wx" is logged as "". A payInfo without
                            // pay_type is logged as "" too.
                            val payType = if ("wx" == JSONObject(payInfo).optString("pay_type")) "wechat" else ""
                            val extra = JSONObject()
                            extra.put("pay_type", payType)
                            extra.put("order_id", cloudOrderNo)
                            if (code == 0) {
                                extra.put("real_pay_amount", cloudAmount)
                                extra.put("real_pay_currency", cloudCurrency)
                                PayLogEventUtils.paySuccess(mRocketPayInfo, extra)
                                val payResult = PayInnerTools.newPayResult(0, "pay success.", cloudOrderNo)
                                payResult.gameProductId = productId
                                mIsPaying = false
                                mCallbackWrapper?.notifySuccess(payResult)
                            } else {
                                extra.put("error_code", payCode)
                                extra.put("error_msg", msg)
                                PayLogEventUtils.payFailed(mRocketPayInfo, extra)
                                val payResult = RocketPayResult()
                                payResult.gsdkError = GSDKError(-398000, "pay failed.", payCode, msg)
                                payResult.gameOrderId = cloudOrderNo
                                payResult.gameProductId = productId
                                mIsPaying = false
                                mCallbackWrapper?.notifyFailed(payResult)
                            }
                        } catch (e: JSONException) {
                            Timber.tag(PAY_TAG).e(e.localizedMessage)
                        }
                    }

                    override fun onPayEvent(action: String, map: Map<String, String>) {
                        sendPayEvent(action, map)
                    }

                    override fun onPayMonitor(serviceName: String, status: Int, logExtr: JSONObject) {
                        setPayMonitor(serviceName, status, logExtr)
                    }
                })
            } else {
                if (channelAdapterPay == null) {
                    Timber.tag(PAY_TAG).w("channelAdapterPay is null")
                }
                // The adapter's result goes to handlePayResult. On success, onPay is then reported
                // with the out_order_no read at creation.
                channelAdapterPay?.pay(
                    mActivity,
                    result.payInfo,
                    mRocketPayInfo.productId,
                    mRocketPayInfo.extraInfo
                ) { code, channelResult ->
                    handlePayResult(code, channelResult, startTime)
                    if (code == 0) {
                        ModuleManager.getService(IOSDKDataLinkService::class.java)?.onPay(
                            mRocketPayInfo.sdkOpenId, mRocketPayInfo.roleId, outOrderNo,
                            mRocketPayInfo.amount, mRocketPayInfo.productId, "", ""
                        )
                    }
                }
            }
            // Cleared right after the payment is launched, before its result returns, so a second
            // onSuccess or an onFailed for this session is ignored. The pay callbacks above hold
            // their own references.
            mCurrentSessionId = null
            mActivity = null
        }

        fun handlePayResult(code: Int, result: ChannelPayResult?, startTime: Long) {
            // duration is computed as in pay(), and both outcomes notify through the wrapper. With
            // a null result, mIsPaying is cleared only when a wrapper exists.
            mRocketPayInfo.duration = (SystemClock.uptimeMillis() - startTime).toInt()
            Timber.tag(PAY_TAG).d("channel pay return, code: $code")
            val productId = mRocketPayInfo.productId ?: ""
            if (result != null) {
                if (code == 0) {
                    logPaySuccess(result, mRocketPayInfo)
                    mIsPaying = false
                    val payResult = PayInnerTools.newPayResult(0, "pay success", result.orderId)
                    payResult.gameProductId = productId
                    mCallbackWrapper?.notifySuccess(payResult)
                } else {
                    logPayFail(result, mRocketPayInfo)
                    mIsPaying = false
                    val payResult = PayInnerTools.newPayResult(result.channelCode, result.channelMsg, result.orderId)
                    payResult.gameProductId = productId
                    mCallbackWrapper?.notifyFailed(payResult)
                }
            } else {
                val payResult = PayInnerTools.newPayResult(-1, "pay failed", "")
                payResult.gameProductId = productId
                if (mCallbackWrapper != null) {
                    mIsPaying = false
                    mCallbackWrapper?.notifyFailed(payResult)
                }
            }
        }

        override fun onFailed(response: OrderResponse?) {
            if (TextUtils.equals(mCurrentSessionId, mSessionId)) {
                // A null response gives code -390001 with its own message.
                val code = response?.code ?: -390001
                val message = if (response == null) "failed, OrderResponse is null" else response.msg
                mCreateOrderMonitor?.monitorCreateOrderFail(code, message)
                val payResult = RocketPayResult()
                payResult.gsdkError = PayInnerTools.convertOrderError(code, message)
                mIsPaying = false
                // Both branches report the failure; the minor-limit (-2023) and need-verify
                // (-2022) codes first send an anti-addiction alert.
                if (code != CODE_PAY_MINOR_LIMIT && code != CODE_PAY_NEED_VERIFY) {
                    mCallbackWrapper?.notifyFailed(payResult)
                } else {
                    AppLogEventUtils.sendAntiAddictionAlert(code, false, message)
                    mCallbackWrapper?.notifyFailed(payResult)
                }
                val extra = JSONObject()
                try {
                    extra.put("error_code", code.toString())
                    extra.put("error_msg", message)
                    extra.put("purchase_id", mPurchaseId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                PayLogEventUtils.payCreateOrderFail(mRocketPayInfo, extra)
                // The session is cleared only when this callback was current; the activity
                // reference is dropped either way.
                mCurrentSessionId = null
            }
            mActivity = null
        }
    }

    companion object {
        /**
         * Minimum gap in wall-clock milliseconds between accepted bsdk payments.
         */
        const val MIN_INTERVAL_MS: Long = 1000
        const val SETTINGS_ID = "gsdk_pay"
        const val SETTINGS_MI_CLOSE = "mi_close"
        const val PAY_TAG = "{PayService}"

        /**
         * Order-creation failure codes that make CreateOrderCallback.onFailed send the
         * anti-addiction alert.
         */
        const val CODE_PAY_NEED_VERIFY = -2022
        const val CODE_PAY_MINOR_LIMIT = -2023
    }
}
