/*
 * Returns a JSON string holding the network operator code and name. Below Android N it reads the
 * default TelephonyManager; from N on, it uses one scoped to the default data subscription.
 */
package com.bytedance.ttgame.main.internal.device

import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log

import org.json.JSONException
import org.json.JSONObject

object TelSubscriptionManager {
  private const val TAG = "TelSubscriptionManager"

  private const val KEY_NETWORK_OPERATOR = "network_operator"
  private const val KEY_NETWORK_OPERATOR_NAME = "network_operator_name"

  fun getNetworkOperator(context: Context): String {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
      val json = JSONObject()
      try {
        // org.json's put removes the key when the value is null, so a missing TelephonyManager
        // yields "{}".
        json.put(KEY_NETWORK_OPERATOR, tm?.networkOperator)
        json.put(KEY_NETWORK_OPERATOR_NAME, tm?.networkOperatorName)
      } catch (e: JSONException) {
        Log.e(TAG, "getNetworkOperator: ", e)
      }
      return json.toString()
    }

    // getDefaultDataSubscriptionId and createForSubscriptionId both need API 24, which the check
    // above guarantees.
    val subId = SubscriptionManager.getDefaultDataSubscriptionId()
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val subTm = tm?.createForSubscriptionId(subId)

    val json = JSONObject()
    try {
      json.put(KEY_NETWORK_OPERATOR, subTm?.networkOperator)
      json.put(KEY_NETWORK_OPERATOR_NAME, subTm?.networkOperatorName)
    } catch (e: JSONException) {
      Log.e(TAG, "getNetworkOperator: ", e)
    }

    return json.toString()
  }
}
