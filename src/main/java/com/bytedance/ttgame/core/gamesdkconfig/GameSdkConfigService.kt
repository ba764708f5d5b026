/*
 * Turns the SDK config service interface into a thin forwarding layer over the shared
 * GameSdkConfig store. Each override first reports its own signature to an API monitor, then
 * reads, writes or triggers the matching GameSdkConfig member. GameSdkConfig is reached by type
 * name, not through an instance, so every instance of this service works on one common state, and
 * a value set through one instance is seen through another. The only logic of the class's own is
 * the SDK version lookup, which prefers the suite family string and otherwise falls back to the
 * core component's default implementation version. init hands the Context to GameSdkConfig, and no
 * other member checks that it ran first.
 */
package com.bytedance.ttgame.core.gamesdkconfig

import android.content.Context

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor

import timber.log.Timber

/**
 * Holds no config values of its own: its only field is the monitor, and every value passes
 * straight through to GameSdkConfig. A new method should keep the same two steps. First comes the
 * onApiEnter call with the module key, interface name, class name, method name, JVM parameter type
 * names and JVM return type name. Then comes the single delegate call or property access.
 */
class GameSdkConfigService : IGameSdkConfigService {

    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    /**
     * Passes the possibly null Context on unchanged, and leaves any null handling to
     * GameSdkConfig.init. The monitor entry is recorded before the delegate runs, so the call is
     * reported even if initialisation throws.
     */
    override fun init(context: Context?) {
        // The descriptor strings follow the Java view of the signature. The parameter array holds
        // "android.content.Context", and "void" stands for the Kotlin Unit return. Every override
        // in the class passes the same module key, interface name and class name as the first
        // three arguments.
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "init",
            arrayOf<String>("android.content.Context"),
            "void"
        )
        // Handing off the Context is the only work init does here; any later reads that depend on
        // it rely on this call having happened.
        GameSdkConfig.init(context)

    }

    /**
     * The doubled "Is" in the name comes from the interface. The monitor records an empty
     * parameter array and "boolean" as the return type before the value is read from
     * GameSdkConfig.
     */
    override fun isIsSwitchLogout(): Boolean {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "isIsSwitchLogout",
            arrayOf<String>(),
            "boolean"
        )
        return GameSdkConfig.isIsSwitchLogout()

    }

    /**
     * Stores the switch-logout flag in the shared config and returns nothing. Its reader is
     * isIsSwitchLogout above, which goes to the matching GameSdkConfig getter.
     */
    override fun setIsSwitchLogout(isSwitchLogout: Boolean) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setIsSwitchLogout",
            arrayOf<String>("boolean"),
            "void"
        )
        GameSdkConfig.setIsSwitchLogout(isSwitchLogout)

    }

    /**
     * Same shape as the switch-logout getter, but for the exit-logout flag kept in GameSdkConfig.
     */
    override fun isIsExitLogout(): Boolean {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "isIsExitLogout",
            arrayOf<String>(),
            "boolean"
        )
        return GameSdkConfig.isIsExitLogout()

    }

    /**
     * The boolean is forwarded as is. The monitor lists "boolean" as the single parameter type and
     * "void" as the return.
     */
    override fun setIsExitLogout(isExitLogout: Boolean) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setIsExitLogout",
            arrayOf<String>("boolean"),
            "void"
        )
        GameSdkConfig.setIsExitLogout(isExitLogout)

    }

    /**
     * The service name isLogoff maps onto GameSdkConfig.isIsLogOff, which has different casing and
     * a doubled "Is". A text search for one name will not find the other.
     */
    override fun isLogoff(): Boolean {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "isLogoff",
            arrayOf<String>(),
            "boolean"
        )
        return GameSdkConfig.isIsLogOff()
    }

    /**
     * Likewise forwards to GameSdkConfig.setIsLogOff, not to a method spelled like this one.
     */
    override fun setIsLogoff(isLogoff: Boolean) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setIsLogoff",
            arrayOf<String>("boolean"),
            "void"
        )
        GameSdkConfig.setIsLogOff(isLogoff)

    }

    /**
     * Unlike the other setters, this one returns a Boolean: the result of
     * GameSdkConfig.setUniqueId, passed back unchanged. The monitor records "boolean" as the
     * return type to match.
     */
    override fun setUniqueId(uniqueId: String?): Boolean {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setUniqueId",
            arrayOf<String>("java.lang.String"),
            "boolean"
        )
        return GameSdkConfig.setUniqueId(uniqueId)

    }

    /**
     * Declared as a non-null String, unlike most getters in the class. Callers may use the result
     * without a null check, while setUniqueId still accepts null.
     */
    override fun getUniqueId(): String {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getUniqueId",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getUniqueId()

    }

    /**
     * The result is nullable, so callers must handle an absent token.
     */
    override fun getAccessToken(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getAccessToken",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getAccessToken()

    }

    /**
     * Accepts null and passes it on. What GameSdkConfig does with a null token decides what
     * getAccessToken returns afterwards.
     */
    override fun setAccessToken(accessToken: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setAccessToken",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.setAccessToken(accessToken)

    }

    /**
     * Nullable string read from the shared config. It is paired with setStoreRegion below.
     */
    override fun getStoreRegion(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getStoreRegion",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getStoreRegion()

    }

    /**
     * Forwards the region string, including null, without validation.
     */
    override fun setStoreRegion(storeRegion: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setStoreRegion",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.setStoreRegion(storeRegion)

    }

    /**
     * Promises a non-null String, while setTtToken below accepts null. What GameSdkConfig does
     * with a stored null therefore decides what this getter yields.
     */
    override fun getTtToken(): String {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getTtToken",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getTtToken()

    }

    /**
     * Forwards the token without checking it. The monitor records "java.lang.String" as the
     * parameter type whether or not the value is null.
     */
    override fun setTtToken(ttToken: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setTtToken",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.setTtToken(ttToken)

    }

    /**
     * The parameter is named adidId, but the value is forwarded to GameSdkConfig.setAdid
     * unchanged.
     */
    override fun setAdid(adidId: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setAdid",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.setAdid(adidId)

    }

    /**
     * Returns the stored value as a nullable String, paired with setAdid above.
     */
    override fun getAdid(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getAdid",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getAdid()

    }

    /**
     * Forwards the id under the method name setAppsFlyerUID, though the parameter is called
     * appsFlyerID.
     */
    override fun setAppsFlyerUID(appsFlyerID: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setAppsFlyerUID",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.setAppsFlyerUID(appsFlyerID)

    }

    /**
     * Nullable read of the same value set above.
     */
    override fun getAppsFlyerUID(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getAppsFlyerUID",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getAppsFlyerUID()

    }

    /**
     * Read-only in this class: no matching setter exists here, so the value is produced inside
     * GameSdkConfig.
     */
    override fun getsUniqueIdLast(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getsUniqueIdLast",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getsUniqueIdLast()

    }

    /**
     * Returns a primitive Long, recorded as "long". A missing user therefore has to be encoded as
     * some number by GameSdkConfig, not as null.
     */
    override fun getsUserId(): Long {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getsUserId",
            arrayOf<String>(),
            "long"
        )
        return GameSdkConfig.getsUserId()

    }

    /**
     * Forwards the user id. Note the "s" prefix carried over from the interface names getsUserId
     * and setsUserId.
     */
    override fun setsUserId(userId: Long) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setsUserId",
            arrayOf<String>("long"),
            "void"
        )
        GameSdkConfig.setsUserId(userId)

    }

    /**
     * Nullable login way string from the shared config.
     */
    override fun getLoginWay(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getLoginWay",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getLoginWay()

    }

    /**
     * Forwards the string unchanged, including null.
     */
    override fun setLoginWay(loginWay: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setLoginWay",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.setLoginWay(loginWay)

    }

    /**
     * The creation time is kept as a nullable String, not a number, so parsing is left to callers.
     */
    override fun getUserCreateTime(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getUserCreateTime",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getUserCreateTime()

    }

    /**
     * Stores the creation time string as given.
     */
    override fun setUserCreateTime(userCreateTime: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setUserCreateTime",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.setUserCreateTime(userCreateTime)

    }

    /**
     * Boolean verify flag. The interface name keeps the "s" prefix, and GameSdkConfig uses the
     * same name.
     */
    override fun getsIsVerify(): Boolean {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getsIsVerify",
            arrayOf<String>(),
            "boolean"
        )
        return GameSdkConfig.getsIsVerify()

    }

    /**
     * Forwards the flag, recorded with parameter type "boolean".
     */
    override fun setsIsVerify(sIsVerify: Boolean) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setsIsVerify",
            arrayOf<String>("boolean"),
            "void"
        )
        GameSdkConfig.setsIsVerify(sIsVerify)

    }

    /**
     * Returns a primitive Int, recorded as "int". The meaning of each value is defined outside
     * this class.
     */
    override fun getAgeType(): Int {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getAgeType",
            arrayOf<String>(),
            "int"
        )
        return GameSdkConfig.getAgeType()

    }

    /**
     * Forwards the age type with no range check.
     */
    override fun setAgeType(ageType: Int) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setAgeType",
            arrayOf<String>("int"),
            "void"
        )
        GameSdkConfig.setAgeType(ageType)

    }

    /**
     * The parameter is named gmPathVersion while the method says Patch. It is forwarded unchanged
     * to setGMPatchVersion.
     */
    override fun setGMPatchVersion(gmPathVersion: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setGMPatchVersion",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.setGMPatchVersion(gmPathVersion)

    }

    /**
     * Nullable read of the patch version set above.
     */
    override fun getGMPatchVersion(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getGMPatchVersion",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getGMPatchVersion()

    }

    /**
     * Nullable login id read from the shared config.
     */
    override fun getLoginId(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getLoginId",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getLoginId()

    }

    /**
     * Takes no argument: the id is produced inside GameSdkConfig.setLoginId. The monitor therefore
     * records an empty parameter array, and callers cannot choose the value.
     */
    override fun setLoginId() {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setLoginId",
            arrayOf<String>(),
            "void"
        )
        GameSdkConfig.setLoginId()

    }

    /**
     * Non-null String getter for the login event sequence.
     */
    override fun getLoginEventSeq(): String {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getLoginEventSeq",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getLoginEventSeq()

    }

    /**
     * Like setLoginId, this takes no value from the caller. GameSdkConfig.setLoginEventSeq
     * produces it.
     */
    override fun setLoginEventSeq() {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setLoginEventSeq",
            arrayOf<String>(),
            "void"
        )
        GameSdkConfig.setLoginEventSeq()

    }

    /**
     * Int flag read from the shared config, recorded as "int".
     */
    override fun getUiFlag(): Int {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getUiFlag",
            arrayOf<String>(),
            "int"
        )
        return GameSdkConfig.getUiFlag()

    }

    /**
     * Forwards the flag value without checking it.
     */
    override fun setUiFlag(uiFlag: Int) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setUiFlag",
            arrayOf<String>("int"),
            "void"
        )
        GameSdkConfig.setUiFlag(uiFlag)

    }

    /**
     * The doubled "Is" again comes from the interface, and the value comes from
     * GameSdkConfig.isIsCreateVisitor.
     */
    override fun isIsCreateVisitor(): Boolean {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "isIsCreateVisitor",
            arrayOf<String>(),
            "boolean"
        )
        return GameSdkConfig.isIsCreateVisitor()

    }

    /**
     * Forwards the visitor-creation flag unchanged.
     */
    override fun setIsCreateVisitor(isCreateVisitor: Boolean) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setIsCreateVisitor",
            arrayOf<String>("boolean"),
            "void"
        )
        GameSdkConfig.setIsCreateVisitor(isCreateVisitor)

    }

    /**
     * Forwards the nullable login type string.
     */
    override fun setLoginType(loginType: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setLoginType",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.setLoginType(loginType)

    }

    /**
     * Nullable read paired with setLoginType.
     */
    override fun getLoginType(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getLoginType",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getLoginType()

    }

    /**
     * Primitive Long timestamp-like value, recorded as "long". Its units are whatever callers pass
     * to the setter below.
     */
    override fun getStartSendLoginCallTime(): Long {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getStartSendLoginCallTime",
            arrayOf<String>(),
            "long"
        )
        return GameSdkConfig.getStartSendLoginCallTime()

    }

    /**
     * Forwards the value with no check on its sign or range.
     */
    override fun setStartSendLoginCallTime(startSendLoginCallTime: Long) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setStartSendLoginCallTime",
            arrayOf<String>("long"),
            "void"
        )
        GameSdkConfig.setStartSendLoginCallTime(startSendLoginCallTime)

    }

    /**
     * Same Long pattern as the start-send time above.
     */
    override fun getFirstLoginShowTime(): Long {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getFirstLoginShowTime",
            arrayOf<String>(),
            "long"
        )
        return GameSdkConfig.getFirstLoginShowTime()

    }

    /**
     * Forwards the first-show time unchanged.
     */
    override fun setFirstLoginShowTime(firstLoginShowTime: Long) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setFirstLoginShowTime",
            arrayOf<String>("long"),
            "void"
        )
        GameSdkConfig.setFirstLoginShowTime(firstLoginShowTime)

    }

    /**
     * In-progress login flag kept in the shared config. Since all instances share GameSdkConfig, a
     * flag set through one instance is read back through any other.
     */
    override fun isLogining(): Boolean {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "isLogining",
            arrayOf<String>(),
            "boolean"
        )
        return GameSdkConfig.isLogining()

    }

    /**
     * Forwards the flag, recorded with parameter type "boolean".
     */
    override fun setIsLogining(isLogining: Boolean) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setIsLogining",
            arrayOf<String>("boolean"),
            "void"
        )
        GameSdkConfig.setIsLogining(isLogining)

    }

    /**
     * A bulk action with no arguments. Which stored fields it clears is decided in
     * GameSdkConfig.resetUserInfo, not here.
     */
    override fun resetUserInfo() {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "resetUserInfo",
            arrayOf<String>(),
            "void"
        )
        GameSdkConfig.resetUserInfo()

    }

    /**
     * Non-null String getter, though its setter accepts null.
     */
    override fun getGoogleGiftId(): String {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getGoogleGiftId",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getGoogleGiftId()

    }

    /**
     * Forwards the gift id, including null, to the shared config.
     */
    override fun setGoogleGiftId(googleGiftId: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setGoogleGiftId",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.setGoogleGiftId(googleGiftId)

    }

    /**
     * Unlike the other getters, this one computes its result. If suiteFamily is non-empty, it is
     * returned as is; for example "x" gives "x". If suiteFamily is empty, the result is the
     * version of the "core" component's "DEFAULT" implementation. If getComponent returns null,
     * impls has no "DEFAULT" entry, or version is null, the safe calls yield null, and the elvis
     * turns that into "". The method therefore never returns null.
     */
    override fun getSdkVersion(): String {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getSdkVersion",
            arrayOf<String>(),
            "java.lang.String"
        )
        // Fall back to the version of the core component when the suite info has none
        return ModuleManager.getGSDKSuite().suiteFamily
            .ifEmpty {
                // This warning runs only when suiteFamily is empty. It runs again on every such
                // call, because nothing caches the fallback result.
                Timber.tag("GSDK").w(
                    "Fail to fetch sdk version from ModuleManager suite info."
                )
                (ModuleManager.getComponent("core")?.impls?.get("DEFAULT"))?.version ?: ""
            }

    }

    /**
     * Delegates to this class's own getSdkVersion. One call records two monitor entries,
     * getGlobalSdkVersion first and then getSdkVersion, and returns the same string.
     */
    override fun getGlobalSdkVersion(): String {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getGlobalSdkVersion",
            arrayOf<String>(),
            "java.lang.String"
        )
        return getSdkVersion()
    }

    /**
     * Writes the boeHeader property on GameSdkConfig directly, not through a setter method as most
     * members here do.
     */
    override fun setBoeHeader(boeHeader: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setBoeHeader",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.boeHeader = boeHeader
    }

    /**
     * Reads the same property written by setBoeHeader, as a nullable String.
     */
    override fun getBoeHeader(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getBoeHeader",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.boeHeader
    }

    /**
     * Direct property read of GameSdkConfig.roleId.
     */
    override fun getRoleId(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getRoleId",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.roleId
    }

    /**
     * Reads GameSdkConfig.serverID. The property name uses capital "ID", while this method uses
     * "Id".
     */
    override fun getServerId(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getServerId",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.serverID
    }

    /**
     * Assigns the role id property directly, including null.
     */
    override fun setRoleId(roleId: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setRoleId",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.roleId = roleId
    }

    /**
     * Assigns serverID, the property that getServerId reads back.
     */
    override fun setServerId(serverId: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setServerId",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.serverID = serverId
    }

    /**
     * Direct read of the roleName property.
     */
    override fun getRoleName(): String? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getRoleName",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.roleName
    }

    /**
     * Assigns roleName unchanged, including null.
     */
    override fun setRoleName(roleName: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setRoleName",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.roleName = roleName
    }

    /**
     * Forwards to GameSdkConfig.setPassInfo, whose name differs from this method's. The map object
     * itself is passed, so whether it is kept or copied is up to GameSdkConfig. The monitor
     * records the raw "java.util.HashMap" without its type arguments.
     */
    override fun setPassInfoFromWebview(map: java.util.HashMap<String, Any>?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setPassInfoFromWebview",
            arrayOf<String>("java.util.HashMap"),
            "void"
        )
        GameSdkConfig.setPassInfo(map)
    }

    /**
     * Returns what GameSdkConfig.getPassInfo yields, which may be null.
     */
    override fun getPassInfoFromWebview(): java.util.HashMap<String, Any>? {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getPassInfoFromWebview",
            arrayOf<String>(),
            "java.util.HashMap"
        )
        return GameSdkConfig.getPassInfo()
    }

    /**
     * Forwards the login page string, including null.
     */
    override fun setLoginPage(loginPage: String?) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "setLoginPage",
            arrayOf<String>("java.lang.String"),
            "void"
        )
        GameSdkConfig.setLoginPage(loginPage)
    }

    /**
     * Declared non-null, while setLoginPage above accepts null. The value returned after a null
     * was stored is decided in GameSdkConfig.getLoginPage.
     */
    override fun getLoginPage(): String {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.IGameSdkConfigService",
            "com.bytedance.ttgame.core.gamesdkconfig.GameSdkConfigService",
            "getLoginPage",
            arrayOf<String>(),
            "java.lang.String"
        )
        return GameSdkConfig.getLoginPage()
    }

}
