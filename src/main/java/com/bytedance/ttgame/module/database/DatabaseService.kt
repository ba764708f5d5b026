/*
 * Hands out the DAOs for user info, fusion user info and cloud requests, choosing for each table
 * between an implementation from the owning module's service and one from the SDK database. Each
 * getter builds its DAO only on first call, picks the branch from that service's isNoDB and
 * isMigratedSuccess flags, caches the DAO in a field and records the chosen type. Every getter
 * call, cached or not, then sends a data_dao log with that type. ensureInit lazily fetches the
 * SdkDbManager singleton that the database branches read, and each public method first reports
 * entry to moduleApiMonitor.
 */
package com.bytedance.ttgame.module.database

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.module.cloud.api.ICloudService
import com.bytedance.ttgame.module.database.api.FusionUserInfoDao
import com.bytedance.ttgame.module.database.api.IDatabaseService
import com.bytedance.ttgame.module.database.api.IFusionUserInfoService
import com.bytedance.ttgame.module.database.api.IUserInfoService
import com.bytedance.ttgame.module.database.api.RequestCloudDao
import com.bytedance.ttgame.module.database.api.SdkDatabase
import com.bytedance.ttgame.module.database.api.UserInfoDao
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class DatabaseService : IDatabaseService {
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()
    /**
     * Set by ensureInit. The db branches read sdkDatabase from it.
     */
    var dbManager: SdkDbManager? = null
    var userDao: UserInfoDao? = null
    var fusionUserDao: FusionUserInfoDao? = null
    var requestCloudDao: RequestCloudDao? = null
    /**
     * The getter sets this on every call before building the DAO. hasCreateUserDao therefore
     * reports true once the getter has been asked, even if the DAO came back null.
     */
    private val hasCreatedUserInfoDao = AtomicBoolean(false)
    private val hasCreatedFusionUserDao = AtomicBoolean(false)
    /**
     * These stay empty until the matching getter first builds its DAO, then hold "luffy" or "db".
     * Later calls log this stored type without checking the flags again.
     */
    var requestCloudDaoType: String = ""
    var userInfoDaoType: String = ""
    var fusionDaoType: String = ""

    override fun init() {
        // Each public method reports its interface, class, method name, argument types and return
        // type before doing any work.
        moduleApiMonitor.onApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "init", arrayOf<String>(), "void")
        ensureInit()
    }

    private fun ensureInit() {
        if (dbManager == null) {
            dbManager = SdkDbManager.getInstance()
        }
    }

    override fun requestCloudDao(): RequestCloudDao? {
        moduleApiMonitor.onApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "requestCloudDao", arrayOf<String>(), "com.bytedance.ttgame.module.database.api.RequestCloudDao")
        if (requestCloudDao == null) {
            ensureInit()
            // Both flags must be true to take the luffy branch. A missing ICloudService counts as
            // false. For example, isNoDB true with isMigratedSuccess false selects the db branch.
            val isLuffy = ModuleManager.getService(ICloudService::class.java)?.isNoDB == true
            val isMigrateSuccess = ModuleManager.getService(ICloudService::class.java)?.isMigratedSuccess == true

            if (isLuffy && isMigrateSuccess) {
                DatabaseLogger.d(DatabaseLogger.TAG_CLOUD, "requestCloudDao is luffy")
                requestCloudDaoType = "luffy"
                requestCloudDao = initRequestCloudDaoLuffyImpl()
            } else {
                DatabaseLogger.d(DatabaseLogger.TAG_CLOUD, "requestCloudDao is db")
                requestCloudDaoType = "db"
                // The cloud DAO from the database is returned as it is, without the proxy wrapping
                // used for the two user tables.
                requestCloudDao = dbManager!!.sdkDatabase.requestCloudDao()
                // The db branch writes false to gsdk_request_cloud_migrate_success in
                // gsdk_cache_repo. No code here writes true.
                ModuleManager.getService(ICacheService::class.java)
                        ?.putBoolean("gsdk_cache_repo", "gsdk_request_cloud_migrate_success", false)
            }
        }
        // This is logged on every call, including when requestCloudDao was already cached.
        appLogDaoType(requestCloudDaoType, "request_cloud")
        return requestCloudDao
    }

    override fun getUserInfoDao(): UserInfoDao? {
        moduleApiMonitor.onApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "getUserInfoDao", arrayOf<String>(), "com.bytedance.ttgame.module.database.api.UserInfoDao")
        // This is set before the null check, so it is true even when the DAO already existed or is
        // still null after building.
        hasCreatedUserInfoDao.set(true)
        if (userDao == null) {
            ensureInit()
            val isLuffy = ModuleManager.getService(IUserInfoService::class.java)?.isNoDB == true
            val isMigrateSuccess = ModuleManager.getService(IUserInfoService::class.java)?.isMigratedSuccess == true
            // Both IUserInfoService flags must be true for luffy. A missing service falls through
            // to the database DAO.
            if (isLuffy && isMigrateSuccess) {
                DatabaseLogger.d(DatabaseLogger.TAG_USER, "UserInfoDao is luffy")
                userInfoDaoType = "luffy"
                userDao = initUserDaoLuffyImpl()
            } else {
                DatabaseLogger.d(DatabaseLogger.TAG_USER, "UserInfoDao is db")
                userInfoDaoType = "db"
                userDao = initUserInfoDBDao()
                ModuleManager.getService(ICacheService::class.java)
                        ?.putBoolean("gsdk_cache_repo", "gsdk_user_info_migrate_success", false)
            }
        }
        appLogDaoType(userInfoDaoType, "user_info")
        return userDao
    }

    override fun getFusionUserInfoDao(): FusionUserInfoDao? {
        moduleApiMonitor.onApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "getFusionUserInfoDao", arrayOf<String>(), "com.bytedance.ttgame.module.database.api.FusionUserInfoDao")
        hasCreatedFusionUserDao.set(true)
        if (fusionUserDao == null) {
            ensureInit()
            val isLuffy = ModuleManager.getService(IFusionUserInfoService::class.java)?.isNoDB == true
            val isMigrateSuccess = ModuleManager.getService(IFusionUserInfoService::class.java)?.isMigratedSuccess == true
            // This uses the same two-flag rule, read from IFusionUserInfoService.
            if (isLuffy && isMigrateSuccess) {
                DatabaseLogger.d(DatabaseLogger.TAG_FUSION, "FusionUserInfoDao is luffy")
                fusionDaoType = "luffy"
                fusionUserDao = initFusionUserDaoLuffyImpl()
            } else {
                DatabaseLogger.d(DatabaseLogger.TAG_FUSION, "FusionUserInfoDao is db")
                fusionUserDao = initFusionUserDBDao()
                fusionDaoType = "db"
                ModuleManager.getService(ICacheService::class.java)
                        ?.putBoolean("gsdk_cache_repo", "gsdk_fusion_user_migrate_success", false)
            }
        }
        appLogDaoType(fusionDaoType, "fusion_userinfo")
        return fusionUserDao
    }

    override fun hasCreateFusionUserDao(): Boolean {
        moduleApiMonitor.onApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "hasCreateFusionUserDao", arrayOf<String>(), "boolean")
        // This only reports whether getFusionUserInfoDao has been called. It does not report
        // whether that call returned a DAO.
        return hasCreatedFusionUserDao.get()
    }

    override fun hasCreateUserDao(): Boolean {
        moduleApiMonitor.onApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "hasCreateUserDao", arrayOf<String>(), "boolean")
        return hasCreatedUserInfoDao.get()
    }

    override fun getSdkDatabase(): SdkDatabase {
        moduleApiMonitor.onApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.database.api.IDatabaseService", "com.bytedance.ttgame.module.database.DatabaseService", "getSdkDatabase", arrayOf<String>(), "com.bytedance.ttgame.module.database.api.SdkDatabase")
        // This reads the singleton directly instead of dbManager, so it does not depend on init
        // having run.
        return SdkDbManager.getInstance().sdkDatabase
    }

    private fun initRequestCloudDaoLuffyImpl(): RequestCloudDao? {
        return ModuleManager.getService(ICloudService::class.java)?.getLuffyDaoImpl()
    }

    private fun initFusionUserDaoLuffyImpl(): FusionUserInfoDao? {
        return ModuleManager.getService(IFusionUserInfoService::class.java)?.getLuffyDaoImpl()
    }

    private fun initUserDaoLuffyImpl(): UserInfoDao? {
        return ModuleManager.getService(IUserInfoService::class.java)?.getLuffyDaoImpl()
    }

    private fun initFusionUserDBDao(): FusionUserInfoDao? {
        // This is null when dbManager has not been set or the database yields no DAO. That null is
        // returned unwrapped.
        var originalDao: FusionUserInfoDao? = dbManager?.sdkDatabase?.loadFusionUserInfoDao()

        // Route every DAO call through DbInvocationHandler.
        if (originalDao != null) {
            // The proxy implements every interface declared directly by the loaded DAO's class,
            // using FusionUserInfoDao's class loader. It sends calls to a DbInvocationHandler
            // built around the real DAO. The cast succeeds when FusionUserInfoDao is among those
            // interfaces.
            val proxy = Proxy.newProxyInstance(FusionUserInfoDao::class.java.classLoader,
                    originalDao.javaClass.interfaces, DbInvocationHandler(originalDao))
            originalDao = proxy as FusionUserInfoDao
        }

        return originalDao
    }

    private fun initUserInfoDBDao(): UserInfoDao? {
        var originalDao: UserInfoDao? = dbManager?.sdkDatabase?.loadUserInfoDao()

        // Route every DAO call through DbInvocationHandler.
        if (originalDao != null) {
            // The wrapping matches the fusion DAO: the proxy exposes the loaded class's interfaces
            // and hands calls to DbInvocationHandler holding the real UserInfoDao.
            val proxy = Proxy.newProxyInstance(UserInfoDao::class.java.classLoader,
                    originalDao.javaClass.interfaces, DbInvocationHandler(originalDao))
            originalDao = proxy as UserInfoDao
        }

        return originalDao
    }

    /**
     * Builds a data_dao event holding the DAO type, table name and login_id, and sends it through
     * IMainInternalService.
     */
    private fun appLogDaoType(type: String, tableName: String) {
        JSONObject().apply {
            put("type", type)
            // If IGameSdkConfigService is missing, this puts null, and org.json's put with a null
            // value removes the key, so login_id is omitted from the event.
            put("login_id", ModuleManager.getService(IGameSdkConfigService::class.java)?.getLoginId())
            put("table_name", tableName)
        }.also {
            ModuleManager.getService(IMainInternalService::class.java)?.sendLog("data_dao", it)
        }
    }

}
