/*
 * Stores request-cloud records in a LuffyDatabase table and reads back the single row picked by an
 * id ordering, either wrapped in LiveData or returned directly. Every non-null record is inserted
 * into the Luffy table first. A cached boolean flag, defaulting to true, then decides whether the
 * same record is also written through the cloud service's own DAO on an executor, where any
 * exception is reported to the account log service. All three methods share the public
 * luffyDatabase field, so replacing it redirects every read and write.
 */
package com.bytedance.ttgame.module.database.luffy

import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.ttgame.library.luffy.db.LuffyDatabase
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.module.account.api.IAccountAppLogTransfer
import com.bytedance.ttgame.module.cloud.api.ICloudService
import com.bytedance.ttgame.module.database.DatabaseLogger
import com.bytedance.ttgame.module.database.api.RequestCloudDao
import com.bytedance.ttgame.module.database.api.RequestCloudData

class RequestCloudDaoLuffyImpl : RequestCloudDao {

    override fun getLast(): LiveData<RequestCloudData?> {
        DatabaseLogger.d("gsdk_request_cloud", "start RequestCloudDaoLuffyImpl getLast")
        // Orders by id and keeps at most one row from offset 0; a null or empty result yields null
        // rather than letting first() throw.
        val requestCloudList = luffyDatabase.query().orderBy("id", true).limit(0, 1).find()
        val obj = if (requestCloudList.isNullOrEmpty()) null else requestCloudList.first()
        val requestCloudDataLiveData: MutableLiveData<RequestCloudData?> = MutableLiveData()
        // setValue throws off the main thread, so background callers use postValue, whose value
        // reaches observers only after the main thread runs it.
        if (isMainThread()) {
            requestCloudDataLiveData.value = obj
        } else {
            requestCloudDataLiveData.postValue(obj)
        }
        DatabaseLogger.d("gsdk_request_cloud", "end RequestCloudDaoLuffyImpl getLast")
        return requestCloudDataLiveData
    }

    /**
     * Runs the same query as getLast on the caller's thread and returns the row itself instead of
     * LiveData.
     */
    override fun getLastWithThread(): RequestCloudData? {
        DatabaseLogger.d("gsdk_request_cloud", "start RequestCloudDaoLuffyImpl getLastWithThread")
        val requestCloudList = luffyDatabase.query().orderBy("id", true).limit(0, 1).find()
        val obj = if (requestCloudList.isNullOrEmpty()) null else requestCloudList.first()
        DatabaseLogger.d("gsdk_request_cloud", "end RequestCloudDaoLuffyImpl getLastWithThread")
        return obj
    }

    override fun insert(requestCloudData: RequestCloudData?) {
        DatabaseLogger.d("gsdk_request_cloud", "start RequestCloudDaoLuffyImpl insert")
        val cacheService = ModuleManager.getService(ICacheService::class.java)
        // Both a missing cache service and a null result fall back to true, so by default only the
        // Luffy table is written.
        val writeOnlyLuffy = cacheService?.getBoolean(
            "gsdk_cache_repo",
            "gsdk_request_cloud_write_only_luffy_local",
            true
        ) ?: true
        DatabaseLogger.d("gsdk_request_cloud", "writeOnlyLuffy value:$writeOnlyLuffy")
        // The flag is read and logged before this check, but a null record writes nothing
        // anywhere.
        if (requestCloudData == null) {
            return
        }
        luffyDatabase.insert(requestCloudData)
        if (writeOnlyLuffy) {
            return
        }
        DatabaseLogger.d("gsdk_request_cloud", "RequestCloudDaoLuffyImpl insert and save to db")
        // Also write the record through the cloud service's own DAO on a background executor
        ModuleManager.getService(ICoreInternalService::class.java)
            ?.getExecutor(1)
            ?.execute {
                // A failure here is reported with the worker thread's name and not rethrown; the
                // Luffy row inserted above stays in place.
                try {
                    ModuleManager.getService(ICloudService::class.java)?.getDBDaoImpl()
                        ?.insert(requestCloudData)
                } catch (e: Exception) {
                    ModuleManager.getService(IAccountAppLogTransfer::class.java)
                        ?.catchSQLiteException(Thread.currentThread().name, e)
                }
            }
    }

    var luffyDatabase: LuffyDatabase<RequestCloudData> = LuffyDatabase(RequestCloudData::class.java)

    /**
     * A thread with no Looper gets null from myLooper, so it counts as not main.
     */
    private fun isMainThread() = Looper.getMainLooper() == Looper.myLooper()
}
