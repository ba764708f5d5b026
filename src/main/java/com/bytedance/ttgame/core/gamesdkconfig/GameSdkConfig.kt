package com.bytedance.ttgame.core.gamesdkconfig

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * The game session's state. What outlives a launch (the player's ids and tokens, how they last
 * logged in, the store region, the ad ids, the patch version) is kept in the "gsdk_game_config"
 * shared preferences; the rest lives as long as the process. Before init every value is its
 * default and nothing is saved.
 */
object GameSdkConfig {
    private const val SP_NAME = "gsdk_game_config"
    private const val KEY_UNIQUE_ID = "unique_id"
    private const val KEY_UNIQUE_ID_LAST = "unique_id_last"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_ACCESS_TOKEN = "access_token"
    private const val KEY_TT_TOKEN = "tt_token"
    private const val KEY_STORE_REGION = "store_region"
    private const val KEY_ADID = "adid"
    private const val KEY_APPS_FLYER_UID = "apps_flyer_uid"
    private const val KEY_LOGIN_WAY = "login_way"
    private const val KEY_LOGIN_TYPE = "login_type"
    private const val KEY_USER_CREATE_TIME = "user_create_time"
    private const val KEY_IS_VERIFY = "is_verify"
    private const val KEY_AGE_TYPE = "age_type"
    private const val KEY_GM_PATCH_VERSION = "gm_patch_version"

    private var sp: SharedPreferences? = null

    private var isSwitchLogout = false
    private var isExitLogout = false
    private var isLogOff = false
    private var isCreateVisitor = false
    private var isLogining = false
    private var uniqueId: String? = null
    private var uniqueIdLast: String? = null
    private var userId = 0L
    private var accessToken: String? = null
    private var ttToken: String? = null
    private var storeRegion: String? = null
    private var adid: String? = null
    private var appsFlyerUID: String? = null
    private var loginWay: String? = null
    private var loginType: String? = null
    private var userCreateTime: String? = null
    private var isVerify = false
    private var ageType = 0
    private var gmPatchVersion: String? = null
    private var loginId: String? = null
    private var loginEventSeq = 0
    private var uiFlag = 0
    private var startSendLoginCallTime = 0L
    private var firstLoginShowTime = 0L
    private var googleGiftId = ""
    private var loginPage = ""
    private var passInfo: HashMap<String, Any>? = null

    var boeHeader: String? = null
    var roleId: String? = null
    var serverID: String? = null
    var roleName: String? = null

    /** Loads the saved values; a null context leaves the state in memory only. */
    @Synchronized
    fun init(context: Context?) {
        val prefs = context?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE) ?: return
        sp = prefs
        uniqueId = prefs.getString(KEY_UNIQUE_ID, null)
        uniqueIdLast = prefs.getString(KEY_UNIQUE_ID_LAST, null)
        userId = prefs.getLong(KEY_USER_ID, 0L)
        accessToken = prefs.getString(KEY_ACCESS_TOKEN, null)
        ttToken = prefs.getString(KEY_TT_TOKEN, null)
        storeRegion = prefs.getString(KEY_STORE_REGION, null)
        adid = prefs.getString(KEY_ADID, null)
        appsFlyerUID = prefs.getString(KEY_APPS_FLYER_UID, null)
        loginWay = prefs.getString(KEY_LOGIN_WAY, null)
        loginType = prefs.getString(KEY_LOGIN_TYPE, null)
        userCreateTime = prefs.getString(KEY_USER_CREATE_TIME, null)
        isVerify = prefs.getBoolean(KEY_IS_VERIFY, false)
        ageType = prefs.getInt(KEY_AGE_TYPE, 0)
        gmPatchVersion = prefs.getString(KEY_GM_PATCH_VERSION, null)
    }

    private fun save(block: SharedPreferences.Editor.() -> Unit) {
        sp?.edit()?.apply { block() }?.apply()
    }

    fun isIsSwitchLogout(): Boolean = isSwitchLogout

    fun setIsSwitchLogout(value: Boolean) {
        isSwitchLogout = value
    }

    fun isIsExitLogout(): Boolean = isExitLogout

    fun setIsExitLogout(value: Boolean) {
        isExitLogout = value
    }

    fun isIsLogOff(): Boolean = isLogOff

    fun setIsLogOff(value: Boolean) {
        isLogOff = value
    }

    /**
     * Stores the logged-in player's unique id; a non-empty one is also kept as the last logged-in
     * player's, which outlives a logout. Answers whether the id changed.
     */
    @Synchronized
    fun setUniqueId(value: String?): Boolean {
        val changed = value != uniqueId
        if (!value.isNullOrEmpty()) {
            uniqueIdLast = value
        }
        uniqueId = value
        save {
            putString(KEY_UNIQUE_ID, value)
            putString(KEY_UNIQUE_ID_LAST, uniqueIdLast)
        }
        return changed
    }

    /** The logged-in player's unique id, empty when no player is logged in. */
    fun getUniqueId(): String = uniqueId ?: ""

    fun getsUniqueIdLast(): String? = uniqueIdLast

    fun getAccessToken(): String? = accessToken

    fun setAccessToken(value: String?) {
        accessToken = value
        save { putString(KEY_ACCESS_TOKEN, value) }
    }

    fun getStoreRegion(): String? = storeRegion

    fun setStoreRegion(value: String?) {
        storeRegion = value
        save { putString(KEY_STORE_REGION, value) }
    }

    fun getTtToken(): String = ttToken ?: ""

    fun setTtToken(value: String?) {
        ttToken = value
        save { putString(KEY_TT_TOKEN, value) }
    }

    fun getAdid(): String? = adid

    fun setAdid(value: String?) {
        adid = value
        save { putString(KEY_ADID, value) }
    }

    fun getAppsFlyerUID(): String? = appsFlyerUID

    fun setAppsFlyerUID(value: String?) {
        appsFlyerUID = value
        save { putString(KEY_APPS_FLYER_UID, value) }
    }

    fun getsUserId(): Long = userId

    fun setsUserId(value: Long) {
        userId = value
        save { putLong(KEY_USER_ID, value) }
    }

    fun getLoginWay(): String? = loginWay

    fun setLoginWay(value: String?) {
        loginWay = value
        save { putString(KEY_LOGIN_WAY, value) }
    }

    fun getLoginType(): String? = loginType

    fun setLoginType(value: String?) {
        loginType = value
        save { putString(KEY_LOGIN_TYPE, value) }
    }

    fun getUserCreateTime(): String? = userCreateTime

    fun setUserCreateTime(value: String?) {
        userCreateTime = value
        save { putString(KEY_USER_CREATE_TIME, value) }
    }

    fun getsIsVerify(): Boolean = isVerify

    fun setsIsVerify(value: Boolean) {
        isVerify = value
        save { putBoolean(KEY_IS_VERIFY, value) }
    }

    fun getAgeType(): Int = ageType

    fun setAgeType(value: Int) {
        ageType = value
        save { putInt(KEY_AGE_TYPE, value) }
    }

    fun getGMPatchVersion(): String? = gmPatchVersion

    fun setGMPatchVersion(value: String?) {
        gmPatchVersion = value
        save { putString(KEY_GM_PATCH_VERSION, value) }
    }

    /** The id of this launch's login flow, made by setLoginId. */
    fun getLoginId(): String? = loginId

    fun setLoginId() {
        loginId = UUID.randomUUID().toString()
    }

    /** The number of the current login attempt; setLoginEventSeq starts the next one. */
    @Synchronized
    fun getLoginEventSeq(): String = loginEventSeq.toString()

    @Synchronized
    fun setLoginEventSeq() {
        loginEventSeq++
    }

    fun getUiFlag(): Int = uiFlag

    fun setUiFlag(value: Int) {
        uiFlag = value
    }

    fun isIsCreateVisitor(): Boolean = isCreateVisitor

    fun setIsCreateVisitor(value: Boolean) {
        isCreateVisitor = value
    }

    fun getStartSendLoginCallTime(): Long = startSendLoginCallTime

    fun setStartSendLoginCallTime(value: Long) {
        startSendLoginCallTime = value
    }

    fun getFirstLoginShowTime(): Long = firstLoginShowTime

    fun setFirstLoginShowTime(value: Long) {
        firstLoginShowTime = value
    }

    fun isLogining(): Boolean = isLogining

    fun setIsLogining(value: Boolean) {
        isLogining = value
    }

    fun getGoogleGiftId(): String = googleGiftId

    fun setGoogleGiftId(value: String?) {
        googleGiftId = value ?: ""
    }

    fun getLoginPage(): String = loginPage

    fun setLoginPage(value: String?) {
        loginPage = value ?: ""
    }

    fun getPassInfo(): HashMap<String, Any>? = passInfo

    fun setPassInfo(value: HashMap<String, Any>?) {
        passInfo = value
    }

    /** Forgets the logged-in player: ids, tokens, creation time, verification, age and pass info. */
    @Synchronized
    fun resetUserInfo() {
        uniqueId = null
        userId = 0L
        accessToken = null
        ttToken = null
        userCreateTime = null
        isVerify = false
        ageType = 0
        passInfo = null
        save {
            remove(KEY_UNIQUE_ID)
            putString(KEY_UNIQUE_ID_LAST, uniqueIdLast)
            remove(KEY_USER_ID)
            remove(KEY_ACCESS_TOKEN)
            remove(KEY_TT_TOKEN)
            remove(KEY_USER_CREATE_TIME)
            remove(KEY_IS_VERIFY)
            remove(KEY_AGE_TYPE)
        }
    }
}
