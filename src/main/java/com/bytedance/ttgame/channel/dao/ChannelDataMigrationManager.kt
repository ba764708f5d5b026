package com.bytedance.ttgame.channel.dao

import android.content.Context
import com.bytedance.ttgame.library.module_manager.ModuleManager
import org.json.JSONObject

/**
 * Keeps the order notices still to be confirmed (order id -> sdk open id) in the app's private
 * storage, so they survive a restart and are sent again after the next login. Notices an older
 * SDK version left in its own store are moved here by startChannelMigrateData, unless the
 * "gsdk_data_storage" settings turn that off (enable_channel_migrate: false).
 */
object ChannelDataMigrationManager {
    private const val STORE = "gsdk_channel_notify_order"
    private const val LEGACY_STORE = "channel_pay_notify_order"

    @Volatile
    private var migrateEnabled = true

    private fun store(name: String) =
        ModuleManager.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun initDataStorageSettings(settings: JSONObject) {
        migrateEnabled = settings.optBoolean("enable_channel_migrate", true)
    }

    @Synchronized
    fun startChannelMigrateData() {
        if (!migrateEnabled) {
            return
        }
        val legacy = store(LEGACY_STORE)
        val entries = legacy.all
        if (entries.isEmpty()) {
            return
        }
        val editor = store(STORE).edit()
        for ((orderId, openId) in entries) {
            editor.putString(orderId, openId.toString())
        }
        editor.apply()
        legacy.edit().clear().apply()
    }

    @Synchronized
    fun getAllFailedNotifyData(sdkOpenId: String): List<NotifyOrderInfoData?>? {
        return store(STORE).all.filter { it.value == sdkOpenId }.map { (orderId, openId) ->
            NotifyOrderInfoData().also {
                it.orderId = orderId
                it.sdkOpenId = openId.toString()
            }
        }
    }

    @Synchronized
    fun insertNotifyOrder(data: NotifyOrderInfoData) {
        store(STORE).edit().putString(data.orderId, data.sdkOpenId).apply()
    }

    @Synchronized
    fun deleteOrderInfo(orderId: String) {
        store(STORE).edit().remove(orderId).apply()
    }
}
