/*
 * Wraps an optional IDynamicListener and passes each dynamic-page callback on to it. When the
 * wrapped listener is null, the call is dropped. Every override first offers the call to
 * PatchProxy.proxy with its arguments. A non-null return means the call was answered there, and
 * the method returns without forwarding. Only onFailed adds behaviour of its own: it logs the
 * message before passing it on.
 */
package gsdk.impl.compliance.realname

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.module.dynamic.api.IDynamicListener
import com.bytedance.ttgame.module.rn.api.model.UnityMessage
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DynamicListenerProxy(private val listener: IDynamicListener?) : IDynamicListener {
    companion object {
        /**
         * Shared by all instances and read on every callback; while it is null, each call goes
         * straight to the forwarding code.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onWindowCreated(id: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(id), this, patchRedirect, false, "a15eabd1c7fe83da0d220ee72149dca5") != null) {
            return
        }
        listener?.onWindowCreated(id)
    }

    override fun onPageCreated() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, "d92a13aff271ed9300d1deaa9ba3ae39") != null) {
            return
        }
        listener?.onPageCreated()
    }

    override fun onFailed(message: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(message), this, patchRedirect, false, "f8e8201685a1480eee4270288203f01d") != null) {
            return
        }
        // The failure is logged even when there is no wrapped listener, so it is still recorded
        // when the forward below is skipped.
        ComplianceLogger.e("complaincedynamic", "onFailed: $message")
        listener?.onFailed(message)
    }

    override fun onDegrade(degrade: HashMap<String, Any>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(degrade), this, patchRedirect, false, "95fe245d08bfcf48389f3b8e299cee48") != null) {
            return
        }
        listener?.onDegrade(degrade)
    }

    override fun onError(error: GSDKError) {
        if (PatchProxy.proxy(arrayOf<Any?>(error), this, patchRedirect, false, "f3b9198ce9947cc0080fe36db2a28942") != null) {
            return
        }
        listener?.onError(error)
    }

    override fun onMessage(message: UnityMessage) {
        if (PatchProxy.proxy(arrayOf<Any?>(message), this, patchRedirect, false, "a1e1587353334818fc5c37ca990994eb") != null) {
            return
        }
        listener?.onMessage(message)
    }
}
