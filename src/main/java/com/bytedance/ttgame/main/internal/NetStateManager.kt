/*
 * Reports the device's current connection as an integer code: 0 when no usable network is found, 1
 * for Wi-Fi, 2 to 5 for mobile generations, and -1 when the type cannot be told.
 * getCurrentNetState first asks whether a network is available and only then classifies it. Below
 * API 23 it uses the active NetworkInfo; from API 23 on it uses NetworkCapabilities for
 * availability and scans all networks to classify. Both classifiers map mobile subtypes through
 * getTypeBySubtype. The object keeps no mutable state, and each call queries ConnectivityManager
 * afresh.
 */
package com.bytedance.ttgame.main.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.gameprotect.api.ISecureService
import java.util.Locale
import timber.log.Timber

/**
 * GSDK 网络状态管理器
 */
internal object NetStateManager {

    private const val TAG = "NetStateManager"

    /**
     * These codes are returned as they are, so each value equals its mobile generation number,
     * next to 1 for Wi-Fi and 0 for no network.
     */
    private const val TYPE_2G = 2

    private const val TYPE_3G = 3

    private const val TYPE_4G = 4

    private const val TYPE_5G = 5


    /**
     * 获取当前网络类型。
     * @return Int 返回网络类型，取值范围：
     *         - 0：无网络。
     *         - 1：WIFI。
     *         - 2：2G 移动网络。
     *         - 3：3G 移动网络。
     *         - 4：4G 移动网络。
     *         - 5：5G 移动网络。
     *         - -1：未知网络类型。
     */
    fun getCurrentNetState(context: Context): Int {
        // Availability gates classification, so an unavailable network gives 0 without
        // classifying; an available one can still come back as -1 from the classifier.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return if (isNetworkAvailable23Low(context)) checkState23Low(context) else 0
        } else {
            return if (isNetworkAvailable23orHigh(context)) checkState23orHigh(context) else 0
        }
    }


    private fun checkState23Low(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // If there is no Wi-Fi NetworkInfo at all, -1 is returned at once and mobile is never
        // checked; Wi-Fi that exists but is not connected falls through to the mobile check.
        if (network != null) {
            if (network.isConnected) {
                return 1
            }
        } else {
            return -1
        }
        // Mobile is reported only when the active network is mobile; for example, a mobile subtype
        // of NETWORK_TYPE_LTE yields 4.
        if (cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE) {
            val nwtMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            if (nwtMobile != null) {
                return getTypeBySubtype(nwtMobile.subtype)
            }
        }
        return -1
    }


    private fun checkState23orHigh(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var netState = -1
        val allNet = cm.allNetworks
        // Wi-Fi wins: the first connected Wi-Fi sets 1 and stops the loop. Each connected mobile
        // network overwrites netState, so without Wi-Fi the last mobile network in allNetworks
        // decides. Null infos and other types such as ethernet are skipped, so an ethernet-only
        // device gives -1.
        for (i in allNet.indices) {
            val nwt = cm.getNetworkInfo(allNet[i])
            if (nwt == null) {
                continue
            }
            val connectedType = nwt.type
            if (nwt.isConnected && (connectedType == ConnectivityManager.TYPE_MOBILE || connectedType == ConnectivityManager.TYPE_WIFI)) {
                if (connectedType == ConnectivityManager.TYPE_WIFI) {
                    netState = 1
                    break
                } else if (connectedType == ConnectivityManager.TYPE_MOBILE) {
                    netState = getTypeBySubtype(nwt.subtype)
                }
            }
        }
        return netState
    }


    private fun isNetworkAvailable23Low(context: Context): Boolean {
        Timber.tag(TAG).v("isNetworkAvailable23Low")
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        Timber.tag(TAG).v("networkInfo: $networkInfo")
        return networkInfo != null && networkInfo.isAvailable
    }


    private fun isNetworkAvailable23orHigh(context: Context): Boolean {
        Timber.tag(TAG).v("isNetworkAvailable23orHigh")
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities: NetworkCapabilities? =
                connMgr.getNetworkCapabilities(connMgr.activeNetwork)
            Timber.tag(TAG).v("networkCapabilities: $networkCapabilities")
            // Available means the active network has both INTERNET and VALIDATED; otherwise the
            // emulator check decides. A null capabilities object, as when there is no active
            // network, yields false.
            if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                && networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                Timber.tag(TAG).v("hasCapability: NetworkCapabilities.NET_CAPABILITY_VALIDATED")
                return true
            } else {
                return (networkCapabilities?.let { isNetworkAvailable23orHighForEmulator(it) } ?: false)
            }
        } else {
            val info = connMgr.activeNetworkInfo
            return info?.isConnected ?: false
        }
    }


    private fun isNetworkAvailable23orHighForEmulator(networkCapabilities: NetworkCapabilities): Boolean {
        val emulatorService: ISecureService? =
            ModuleManager.getService(ISecureService::class.java)
        // The relaxed rule applies only when the ISecureService module is registered and reports
        // an emulator type. The name is compared case-insensitively through lowercase(Locale.US),
        // and INTERNET plus NOT_RESTRICTED is then enough without VALIDATED.
        if (emulatorService != null && emulatorService.emulatorType != null) {
            Timber.tag(TAG).v("emulatorType: ${emulatorService.emulatorType}")

            // 蓝叠模拟器：通过 NET_CAPABILITY_NOT_RESTRICTED 检测网络是否不受限制
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                "bluestacks" == emulatorService.emulatorType.lowercase(Locale.US) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)) {
                Timber.tag(TAG).v("hasCapability: NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED")
                return true
            }
        }
        return false
    }

    private fun getTypeBySubtype(subType: Int): Int {
        return when (subType) {
            // Any subtype not listed below, including NETWORK_TYPE_UNKNOWN and NETWORK_TYPE_IWLAN,
            // falls to the else branch and gives -1.
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM -> TYPE_2G

            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EHRPD -> TYPE_3G

            TelephonyManager.NETWORK_TYPE_LTE -> TYPE_4G

            TelephonyManager.NETWORK_TYPE_NR -> TYPE_5G

            else -> -1
        }
    }
}
