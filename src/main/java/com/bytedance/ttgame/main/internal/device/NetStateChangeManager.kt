/*
 * Forwards network-state changes to a NetStateCallback, using a ConnectivityManager network
 * callback on Lollipop and newer and a broadcast receiver below that. Callers must pair
 * netStateRegisterReceiver with netStateUnregisterReceiver, which choose the path by the same API
 * check. Each path keeps its registered object in a field, so unregistering can find it and then
 * clears it for a later registration. On the callback path, lastNetState suppresses repeated
 * reports of an unchanged state.
 */
package com.bytedance.ttgame.main.internal.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import com.bytedance.ttgame.main.internal.NetStateManager
import com.bytedance.ttgame.rocketapi.callback.NetStateCallback

object NetStateChangeManager {

  private var mNetStateBroadcast: NetStateBroadcast? = null
  private var networkCallback: ConnectivityManager.NetworkCallback? = null
  /**
   * Starts at Int.MAX_VALUE, so the first reading is reported unless it equals that value; it is
   * shared by both overrides below.
   */
  internal var lastNetState = Int.MAX_VALUE

  fun netStateRegisterReceiver(context: Context, netStateCallback: NetStateCallback) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      registerCallback(context, netStateCallback)
    } else {
      registerReceiver(context, netStateCallback)
    }
  }

  fun netStateUnregisterReceiver(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      unregisterCallback(context)
    } else {
      unregisterReceiver(context)
    }
  }

  private fun registerCallback(context: Context, netStateCallback: NetStateCallback) {
    // A callback already registered stays registered; the platform refuses it a second time.
    if (networkCallback != null) return
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Adding two transport types matches a network that has either one, so cellular and Wi-Fi
    // changes both arrive here.
    val networkRequest = NetworkRequest.Builder()
      .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
      .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
      .build()
    if (networkCallback == null) {
      networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
          network: Network, networkCapabilities: NetworkCapabilities
        ) {
          super.onCapabilitiesChanged(network, networkCapabilities)
          // The state is re-read from NetStateManager instead of taken from networkCapabilities,
          // so the report reflects the device's overall state rather than this one network.
          val netState = NetStateManager.getCurrentNetState(context)
          if (netState != lastNetState) {
            netStateCallback.stateChanged(netState)
            lastNetState = netState
          }
        }

        override fun onLost(network: Network) {
          super.onLost(network)
          // Losing one network can leave another active, so the re-read state may equal
          // lastNetState and nothing is reported.
          val netState = NetStateManager.getCurrentNetState(context)
          if (netState != lastNetState) {
            netStateCallback.stateChanged(netState)
            lastNetState = netState
          }
        }
      }
    }
    networkCallback?.let {
      manager.registerNetworkCallback(networkRequest, it)
    }
  }

  private fun unregisterCallback(context: Context) {
    val callback = networkCallback ?: return
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    manager.unregisterNetworkCallback(callback)
    // Clearing the field lets the next registerCallback build and register a new callback.
    networkCallback = null
  }

  private fun registerReceiver(context: Context, netStateCallback: NetStateCallback) {
    // An existing receiver is reused, so a different netStateCallback passed on a later call is
    // ignored until unregisterReceiver clears it.
    if (mNetStateBroadcast == null) {
      mNetStateBroadcast = NetStateBroadcast(netStateCallback)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context.applicationContext.registerReceiver(
        mNetStateBroadcast,
        mNetStateBroadcast?.intentFilter,
        Context.RECEIVER_EXPORTED
      )
    } else {
      context.applicationContext.registerReceiver(
        mNetStateBroadcast,
        mNetStateBroadcast?.intentFilter
      )
    }
  }

  private fun unregisterReceiver(context: Context) {
    mNetStateBroadcast?.let {
      // Uses the same application context that registerReceiver used, which the platform requires
      // for unregistering.
      context.applicationContext.unregisterReceiver(it)
      mNetStateBroadcast = null
    }
  }
}
