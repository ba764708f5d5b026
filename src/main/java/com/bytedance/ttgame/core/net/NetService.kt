/*
 * Implements INetService as a thin layer over other helpers. UUID and common-parameter calls go
 * straight to TTNetUtil, the log client is a new GsdkLogNetworkClient, and the connection type
 * comes from CronetDependAdapter.instance. The proxy and VPN checks query Android's
 * ConnectivityManager directly. Every method first calls moduleApiMonitor.onApiEnter with a fixed
 * tag, the interface and class names, the method name, its parameter type names and its return
 * type name, and only then does its work. The monitor is the only state the class keeps.
 */
package com.bytedance.ttgame.core.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.ProxyInfo
import android.os.Build
import com.bytedance.ttgame.main.internal.INetService
import com.bytedance.ttgame.main.internal.net.CronetDependAdapter
import com.bytedance.ttgame.main.internal.net.INetworkClient
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor

class NetService : INetService {
  
  @JvmField
  val moduleApiMonitor = ModuleApiMonitor()
  
  override fun createNewUUID(): String {
    // The strings spell out this method's Java signature: interface, class, method name, an empty
    // parameter list and return type. Keep them in step with the signature if it changes.
    moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService",
            "com.bytedance.ttgame.core.net.NetService", "createNewUUID",
            arrayOf(), "java.lang.String");
    return  TTNetUtil.createNewUUID()
  }

  override fun setClientUUID(uuid: String?) {
    moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService",
            "com.bytedance.ttgame.core.net.NetService", "setClientUUID",
            arrayOf("java.lang.String"), "void");
    TTNetUtil.setClientUUID(uuid)
  }

  override fun getClientUUID(): String? {
    moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService",
            "com.bytedance.ttgame.core.net.NetService", "getClientUUID",
            arrayOf(), "java.lang.String");
    return TTNetUtil.getClientUUID()
  }

  override fun addCommonParams(url: String?, isApi: Boolean, sdkParams: MutableMap<String, String>?): String {
    moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService",
            "com.bytedance.ttgame.core.net.NetService", "addCommonParams",
            arrayOf("java.lang.String", "boolean", "java.util.Map"), "java.lang.String");
    return TTNetUtil.addCommonParams(url, isApi, sdkParams)
  }

  override fun addCommonParamsWithlevel(url: String?, isApi: Boolean, level: Int, sdkParams: MutableMap<String, String>?): MutableMap<String, String>? {
    moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService",
            "com.bytedance.ttgame.core.net.NetService", "addCommonParamsWithlevel",
            arrayOf("java.lang.String", "boolean", "int", "java.util.Map"), "java.util.Map");
    // The arguments are reordered for getCommonParamsByLevel (level, isApi, sdkParams, url), and
    // the result is a parameter map rather than a rewritten URL as in addCommonParams.
    return TTNetUtil.getCommonParamsByLevel(level, isApi, sdkParams, url)
  }

  override fun newTTLogNetworkClient(context: Context): INetworkClient {
    moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService",
            "com.bytedance.ttgame.core.net.NetService", "newTTLogNetworkClient",
            arrayOf("android.content.Context"), "com.bytedance.ttgame.main.internal.net.INetworkClient");
    // A fresh client is built on every call; nothing is cached here.
    return GsdkLogNetworkClient(context);
  }

  override fun getNetEffectiveConnectionType(): Int {
    moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService",
            "com.bytedance.ttgame.core.net.NetService", "getNetEffectiveConnectionType",
            arrayOf(), "int");
    return CronetDependAdapter.instance.getNetEffectiveConnectionType()
  }

  override fun isUsingProxy(context: Context?): Boolean{
    moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService",
            "com.bytedance.ttgame.core.net.NetService", "isUsingProxy",
            arrayOf("android.content.Context"), "boolean");
    // A null context gives false without touching any system service.
    if (context != null) {

      var connectivityManager: ConnectivityManager =
              context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager;
      var proxyInfo: ProxyInfo? = null;
      // getDefaultProxy exists only from API 23 (M), so on older devices proxyInfo stays null and
      // the method returns false.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Any exception from the query is swallowed and leaves proxyInfo null, so failure reads as
        // no proxy.
        try {
          proxyInfo = connectivityManager.defaultProxy;
        } catch (exception: Exception) {
        }
      }
      // Only the presence of a ProxyInfo counts; its host and port are not inspected.
      if (proxyInfo != null) {
        return true
      }
    }
    return false
  }

  override fun isVpnOn(context: Context?): Boolean{
    moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.INetService",
            "com.bytedance.ttgame.core.net.NetService", "isVpnOn",
            arrayOf("android.content.Context"), "boolean");
    // allNetworks and getNetworkCapabilities need API 21, so earlier devices always report false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
      return false
    }
    if (context != null) {
      var connectivityManager: ConnectivityManager =
              context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager;
      try {
        var networks: Array<Network> = connectivityManager.allNetworks;
        // Example: with a connected Wi-Fi network and a connected VPN network, the first fails the
        // transport check and the second returns true. Order only affects when the loop stops.
        for (i in networks.indices) {
          var networkInfo: NetworkInfo? = connectivityManager.getNetworkInfo(networks[i]);
          // Networks that are not connected are skipped even if they carry VPN transport.
          if (networkInfo != null && networkInfo.isConnected()) {
            var nc: NetworkCapabilities? =
                    connectivityManager.getNetworkCapabilities(networks[i]);
            if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
              return true
            }
          }
        }
      } catch (exception: Exception) {
      }
    }
    return false
  }
}
