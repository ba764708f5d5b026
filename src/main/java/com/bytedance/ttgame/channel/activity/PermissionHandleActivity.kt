/*
 * Runs a permission request for a caller that cannot handle the result itself.
 * jump2RequestPermission packs the request code, permissions, reject texts and a ResultReceiver
 * into an Intent. onCreate restores the receiver and the reject texts, then asks
 * PermissionMediator to check the permissions. The mediator callbacks store a result bundle and
 * finish the activity only when the permissions are granted. System permission results are passed
 * back to the mediator along with three reject strings. onDestroy sends the last stored bundle to
 * the receiver, unless the activity is only being recreated.
 */
package com.bytedance.ttgame.channel.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ttgame.framework.module.util.PermissionMediator
import timber.log.Timber

/**
 * Requests the given permissions and reports the result to the caller's ResultReceiver when destroyed.
 */
class PermissionHandleActivity : AppCompatActivity() {

    /**
     * This field is restored in onCreate and saved in onSaveInstanceState, so the caller still
     * gets its reply after recreation.
     */
    private var resultReceiver: ResultReceiver? = null
    /**
     * The blanks are replaced in onCreate, and the field can become null if the Intent or the
     * saved state has no list.
     */
    private var rejectInfo: List<String>? = mutableListOf("", "", "")
    /**
     * Each mediator callback replaces this bundle, and the last one stored before onDestroy is
     * what the receiver gets.
     */
    private var resultBundle: Bundle = Bundle()
    private val TAG = "PermissionHandleActivity"

    companion object {
        private const val KEY_REQUEST_CODE = "request_code"
        const val KEY_PERMISSIONS_REQUEST = "permissions_request"
        const val KEY_GRANT_RESULTS = "grant_results"
        const val KEY_REJECT_INFO = "reject_info"
        const val KEY_RESULT_RECEIVER = "result_receiver"
        const val KEY_IS_ALL_GRANTED = "is_all_granted"

        /**
         * The request code comes back as the resultCode of ResultReceiver.send, so the caller can
         * match replies to requests.
         */
        fun jump2RequestPermission(
            ctx: Activity,
            requestCode: Int,
            permissions: Array<String>?,
            rejectInfos: ArrayList<String>?,
            receiver: ResultReceiver?
        ) {
            val intent = Intent(
                ctx, PermissionHandleActivity::class.java
            )
            intent.putExtra(KEY_REQUEST_CODE, requestCode)
            intent.putExtra(KEY_PERMISSIONS_REQUEST, permissions)
            intent.putExtra(KEY_REJECT_INFO, rejectInfos)
            intent.putExtra(KEY_RESULT_RECEIVER, receiver)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissionsRequest = intent.getStringArrayExtra(
            KEY_PERMISSIONS_REQUEST
        )

        // On recreation, the values written in onSaveInstanceState are used instead of the Intent
        // extras.
        if (savedInstanceState == null) {
            rejectInfo = intent.getStringArrayListExtra(KEY_REJECT_INFO)
            resultReceiver = intent.getParcelableExtra(KEY_RESULT_RECEIVER)
        } else {
            rejectInfo = savedInstanceState.getStringArrayList(KEY_REJECT_INFO)
            resultReceiver = savedInstanceState.getParcelable(KEY_RESULT_RECEIVER)
        }
        Timber.tag(TAG).d("start checkPermission")
        // The permission list is read from the Intent on every onCreate, so the check runs again
        // after each recreation.
        PermissionMediator.checkPermission(this, permissionsRequest, object : PermissionMediator.DefaultPermissionRequest() {
            override fun onPermissionRequest(isAllGranted: Boolean, permissions: Array<String?>, grantResults: IntArray) {
                super.onPermissionRequest(isAllGranted, permissions, grantResults)
                Timber.tag(TAG).d("onPermissionRequest, isAllGranted: $isAllGranted")
                // On denial the bundle is stored but the activity stays open, and the result is
                // sent only when something else finishes it.
                resultBundle = Bundle().apply {
                    putBoolean(KEY_IS_ALL_GRANTED, isAllGranted)
                    putStringArray(KEY_PERMISSIONS_REQUEST, permissions)
                    putIntArray(KEY_GRANT_RESULTS, grantResults)
                }
                if (isAllGranted) {
                    finish()
                }
            }

            // The single-permission callback stores no grant results, so KEY_GRANT_RESULTS is
            // missing from the bundle. For example, a denied CAMERA request yields false and
            // ["CAMERA"] only.
            override fun onPermissionRequest(isGranted: Boolean, permission: String) {
                super.onPermissionRequest(isGranted, permission)
                Timber.tag(TAG).d("onPermissionRequest, granted: $isGranted")
                resultBundle = Bundle().apply {
                    putBoolean(KEY_IS_ALL_GRANTED, isGranted)
                    putStringArray(KEY_PERMISSIONS_REQUEST, arrayOf(permission))
                }
                if (isGranted) {
                    finish()
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.tag(TAG).d("onRequestPermissionsResult")
        // Null or empty falls back to three blanks. Missing entries in a shorter list read as
        // blanks below.
        if (rejectInfo.isNullOrEmpty()) {
            rejectInfo = mutableListOf("", "", "")
        }
        // The three reject strings fill fixed positions. For example, a list of ["x"] sends "x",
        // "" and "".
        PermissionMediator.dispatchPermissionResultNew(
            "main",
            this@PermissionHandleActivity,
            requestCode,
            permissions,
            grantResults,
            rejectInfo?.getOrNull(0) ?: "",
            rejectInfo?.getOrNull(1) ?: "",
            rejectInfo?.getOrNull(2) ?: "",
            true
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_RESULT_RECEIVER, resultReceiver)
        rejectInfo?.also {
            // The list is copied into an ArrayList because putStringArrayList takes that type. A
            // null list is not written, so after recreation rejectInfo reads null and the blank
            // fallback applies.
            outState.putStringArrayList(KEY_REJECT_INFO, ArrayList(it))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag(TAG).d("onDestroy")
        // Skipped when the activity is recreated for a configuration change. If no callback has
        // fired yet, the receiver gets an empty bundle.
        // A missing request code is reported as 0.
        if (!isChangingConfigurations) {
            // A missing request code is reported as 0, and a bundle with no callback result
            // arrives empty.
            resultReceiver?.send(intent.getIntExtra(KEY_REQUEST_CODE, 0), resultBundle)
        }
    }

}
