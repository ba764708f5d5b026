package gsdk.impl.account.DEFAULT

import android.content.Context
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.database.api.IDatabaseService
import com.bytedance.ttgame.module.database.api.IUserInfoService

/**
 * Moves the stored accounts from the database to Luffy once the data-storage settings say the
 * accounts live in Luffy and they have not been moved yet; a finished move is recorded in the cache.
 */
object AccountDataMigrator {
    private const val TAG = "DataMigrationManager"

    @JvmStatic
    fun migrate(context: Context) {
        val userInfoService = ModuleManager.getService(IUserInfoService::class.java) ?: return
        if (!userInfoService.isNoDB || userInfoService.isMigratedSuccess) {
            return
        }
        val luffyDao = userInfoService.luffyDaoImpl ?: return
        ModuleManager.getService(IMainInternalService::class.java)?.getExecutor(1)?.execute {
            try {
                val rows = ModuleManager.getService(IDatabaseService::class.java)
                    ?.sdkDatabase?.loadUserInfoDao()?.historyAccountByThread ?: return@execute
                rows.forEach { luffyDao.insertUserInfo(it) }
                ModuleManager.getService(ICacheService::class.java)
                    ?.putBoolean("gsdk_cache_repo", "gsdk_user_info_migrate_success", true)
                LoginLogger.d(TAG, "moved ${rows.size} accounts in ${context.packageName}")
            } catch (e: Exception) {
                LoginLogger.e(TAG, e)
            }
        }
    }
}
