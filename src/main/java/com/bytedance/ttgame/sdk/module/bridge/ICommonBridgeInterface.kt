package com.bytedance.ttgame.sdk.module.bridge

import android.app.Activity
import android.content.Intent

/**
 * A bridge that SDK pages call by its name: each call names a method and carries a map of
 * parameters; the answer goes to the call's callback.
 */
abstract class ICommonBridgeInterface {

    abstract fun onBridgeCalled(method: String?, map: HashMap<*, *>?, callback: IResultCallback?)

    /** Whether this bridge consumed the activity result. */
    abstract fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?): Boolean

    abstract fun getName(): String
}
