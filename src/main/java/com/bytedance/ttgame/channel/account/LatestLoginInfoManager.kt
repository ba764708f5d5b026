package com.bytedance.ttgame.channel.account

import android.content.Context
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo
import com.bytedance.ttgame.rocketapi.account.UserInfo

/**
 * The device's latest SDK login, kept in shared preferences so it outlives the process: whether
 * that account is still logged in, and its open id, type and verification.
 */
object LatestLoginInfoManager {
    private const val SP_NAME = "gsdk_latest_login_info"
    private const val KEY_IS_LOGIN = "is_login"
    private const val KEY_SDK_OPEN_ID = "sdk_open_id"
    private const val KEY_USER_TYPE = "user_type"
    private const val KEY_IS_GUEST = "is_guest"
    private const val KEY_IS_VERIFIED = "is_verified"

    private fun sp() = ModuleManager.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getGsdkAccountIsLogin(): Boolean = sp().getBoolean(KEY_IS_LOGIN, false)

    /** The latest account, or null when no account has logged in on this device. */
    @JvmStatic
    fun getLatestUserInfo(): LatestUserInfo? {
        val sp = sp()
        val openId = sp.getString(KEY_SDK_OPEN_ID, null) ?: return null
        return LatestUserInfo().apply {
            gameUserInfo = LatestUserInfo.GameUserInfo().apply {
                sdkOpenId = openId
                userType = sp.getInt(KEY_USER_TYPE, 0)
                isGuest = sp.getBoolean(KEY_IS_GUEST, false)
                isVerified = sp.getBoolean(KEY_IS_VERIFIED, false)
            }
        }
    }

    @JvmStatic
    fun onLogin(userInfo: UserInfo) {
        sp().edit()
            .putBoolean(KEY_IS_LOGIN, true)
            .putString(KEY_SDK_OPEN_ID, userInfo.sdkOpenId)
            .putInt(KEY_USER_TYPE, userInfo.userType)
            .putBoolean(KEY_IS_GUEST, userInfo.isGuest)
            .putBoolean(KEY_IS_VERIFIED, userInfo.extraData?.isVerified ?: false)
            .apply()
    }

    @JvmStatic
    fun onLogout() {
        sp().edit().putBoolean(KEY_IS_LOGIN, false).apply()
    }

    @JvmStatic
    fun onGuestReleased() {
        sp().edit().putBoolean(KEY_IS_GUEST, false).apply()
    }
}
