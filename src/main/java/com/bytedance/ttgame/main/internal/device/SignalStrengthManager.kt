/*
 * Reports a signal level for the active connection, on a 0 to 4 scale or -1 when no cellular
 * reading is known. On Wi-Fi the level is read on demand from WifiManager; otherwise it returns
 * phoneSignal, which is cached by a telephony listener that calculatePhoneSignal updates.
 * getSignalStrength registers that listener lazily, once, so the cellular value stays -1 until the
 * first callback arrives.
 */
package com.bytedance.ttgame.main.internal.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService

object SignalStrengthManager {

  private var phoneSignal = -1
  private var registered = false

  fun getSignalStrength(context: Context): Int {
    registerSignalStrengthsListener(context)

    return if (isWifi(context)) getWifiLevel() else phoneSignal
  }

  private fun registerSignalStrengthsListener(context: Context) {
    if (registered) return

    // Set before registering, so a registration that throws is not retried on later calls.
    registered = true

    val phone = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      phone.registerTelephonyCallback(context.mainExecutor, object : TelephonyCallback(),
          TelephonyCallback.SignalStrengthsListener {
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
          calculatePhoneSignal(signalStrength)
        }
      })
    } else {
      @Suppress("DEPRECATION")
      phone.listen(object : PhoneStateListener() {
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
          calculatePhoneSignal(signalStrength)
        }
      }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }
  }

  private fun calculatePhoneSignal(signalStrength: SignalStrength?) {
    // A thrown exception leaves phoneSignal at its previous value.
    try {
      if (signalStrength != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          phoneSignal = signalStrength.level
        } else {
          // Older platforms expose only the GSM ASU. For example, ASU 20 gives 20*2-113 = -73 dBm,
          // which maps to level 4, and ASU 10 gives -93 dBm, which maps to level 2.
          val asu = signalStrength.gsmSignalStrength
          val dbm = if (asu != Int.MAX_VALUE) {
            getRssiDbmFromAsu(asu)
          } else {
            Int.MAX_VALUE
          }
          phoneSignal = getCellLevelFromDbm(dbm)
        }
      } else {
        phoneSignal = -1
      }
    } catch (ignore: Exception) {
    }
  }

  // Valid ASU values are 0..31; anything else is reported as invalid (Int.MAX_VALUE).
  private fun getRssiDbmFromAsu(asu: Int): Int {
    if (asu > 31 || asu < 0) {
      return Int.MAX_VALUE
    } else {
      // The range runs from ASU 0 at -113 dBm to ASU 31 at -51 dBm.
      return asu * 2 - 113
    }
  }

  private fun isWifi(context: Context): Boolean {
    val connManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network this is null and the result is false, so the cached cellular value is
    // returned.
    val networkInfo = connManager.activeNetworkInfo
    return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
  }

  private fun getWifiLevel(): Int {
    // Uses the application context from ICoreInternalService rather than a caller's context; the
    // !! throws if that service is not available.
    val con1 = ModuleManager.getService(ICoreInternalService::class.java)!!
      .appContext
      .applicationContext
    val wifiMgr = con1.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val wifiInfo = wifiMgr.connectionInfo
    val wifi_sig = wifiInfo.rssi
    // Five levels yield 0 to 4, the same scale as the cellular path.
    return WifiManager.calculateSignalLevel(wifi_sig, 5)
  }

  /**
   * The buckets are inclusive at their lower bound: -75 gives 4, -90 gives 2, -100 gives 1, and
   * -101 gives 0.
   */
  private fun getCellLevelFromDbm(dbm: Int): Int {
    if (dbm == Int.MAX_VALUE) {
      return -1
    } else if (dbm >= -75) {
      return 4
    } else if (dbm >= -85) {
      return 3
    } else if (dbm >= -95) {
      return 2
    } else if (dbm >= -100) {
      return 1
    } else {
      return 0
    }
  }
}
