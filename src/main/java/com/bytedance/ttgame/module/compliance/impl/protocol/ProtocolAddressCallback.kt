/*
 * Converts a cloud-service load result into the compliance `ProtocolAddressData` and passes it to
 * the caller's `ICallback` on the activity's UI thread. Both `onSuccess` and `onFailed` cast the
 * untyped payload to the account-module `ProtocolAddressData` and log it. Each then posts a
 * runnable that copies `userAgreementUrl` and `privacyPolicy` into a new compliance-API object.
 * The activity, the callback and the payload are all dereferenced with `!!`, so each must be
 * non-null.
 */
package com.bytedance.ttgame.module.compliance.impl.protocol

import android.app.Activity
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.module.cloud.api.ICloudServiceCallback
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolAddressData
import gsdk.impl.compliance.protocol.ComplianceLog

class ProtocolAddressCallback(
        private val activity: Activity?, private val callback: ICallback<ProtocolAddressData>?
) : ICloudServiceCallback {

    /**
     * The payload must be null or the account-module `ProtocolAddressData`; any other type makes
     * the cast throw before anything is logged or posted.
     */
    override fun onFailed(data: Any?) {
        notifyFailure(data as com.bytedance.ttgame.sdk.module.account.pojo.ProtocolAddressData?)
    }

    override fun onSuccess(data: Any?){
        notifySuccess(data as com.bytedance.ttgame.sdk.module.account.pojo.ProtocolAddressData?)
    }

    fun notifySuccess(data: com.bytedance.ttgame.sdk.module.account.pojo.ProtocolAddressData?) {
        ComplianceLog.i("ProtocolService", "protocol: $data")
        // `runOnUiThread` makes the caller's callback run on the UI thread, whichever thread the
        // cloud service reports from.
        activity!!.runOnUiThread { notifySuccessOnUi(callback, data) }
    }

    private fun notifySuccessOnUi(callback: ICallback<ProtocolAddressData>?, data: com.bytedance.ttgame.sdk.module.account.pojo.ProtocolAddressData?) {
        callback!!.onSuccess(
            ProtocolAddressData(
                data!!.userAgreementUrl, data.privacyPolicy
            ))
    }

    fun notifyFailure(data: com.bytedance.ttgame.sdk.module.account.pojo.ProtocolAddressData?) {
        ComplianceLog.i("ProtocolService", "protocol: $data")
        activity!!.runOnUiThread { notifyFailureOnUi(callback, data) }
    }

    // a failed load still reports the addresses it carries
    private fun notifyFailureOnUi(callback: ICallback<ProtocolAddressData>?, data: com.bytedance.ttgame.sdk.module.account.pojo.ProtocolAddressData?) {
        callback!!.onSuccess(
            ProtocolAddressData(
                    data!!.userAgreementUrl, data.privacyPolicy
            )
        )
    }
}
