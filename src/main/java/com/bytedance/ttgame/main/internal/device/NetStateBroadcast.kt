package com.bytedance.ttgame.main.internal.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.bytedance.ttgame.main.internal.NetStateManager
import com.bytedance.ttgame.rocketapi.callback.NetStateCallback

/**
 * Receives connectivity changes and tells the callback the new network state when it differs from
 * the last one NetStateChangeManager reported.
 */
class NetStateBroadcast(private val netStateCallback: NetStateCallback?) : BroadcastReceiver() {

    val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun onReceive(context: Context, intent: Intent?) {
        val netState = NetStateManager.getCurrentNetState(context)
        if (netState != NetStateChangeManager.lastNetState) {
            NetStateChangeManager.lastNetState = netState
            netStateCallback?.stateChanged(netState)
        }
    }
}
