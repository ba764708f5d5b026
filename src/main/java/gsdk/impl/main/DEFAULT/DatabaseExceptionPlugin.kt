/*
 * Decides whether an uncaught exception whose deepest cause is an SQLite exception is absorbed
 * instead of crashing the app. a() unwraps the cause chain, rejects non-SQLite causes and the main
 * thread, and absorbs and reports to the account log service only a full disk, a database that
 * cannot be opened and a disk I/O error. For a full-disk cause it also passes the thread and
 * exception to the optional CrashCallback.
 */
package gsdk.impl.main.DEFAULT

import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException
import com.bytedance.platform.godzilla.plugin.e
import com.bytedance.ttgame.core.scheduler.SchedulerService
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.account.api.IAccountAppLogTransfer
import com.bytedance.ttgame.module.account.api.LoginLogger

class DatabaseExceptionPlugin(
    private val callback: CrashCallback?
) : e() {

    override fun d(): String {
        return "DatabaseExceptionPlugin"
    }

    override fun g(): Boolean {
        return true
    }

    /**
     * Returns true for a full-disk, can't-open or disk-I/O SQLite root cause raised on a thread not
     * named "main". For example, a SQLiteFullException three causes deep on a worker thread is
     * logged, reported and returns true.
     */
    override fun a(t: Thread, origin: Throwable): Boolean {
        val rootCause = getRootCause(origin)
        val isDbCrash = rootCause is SQLiteException
        if (!isDbCrash) {
            return false
        }
        if ("main" == t.name) {
            return false
        }
        val isDbCrashCanIgnoreJustHelpLog =
            rootCause is SQLiteFullException || rootCause is SQLiteCantOpenDatabaseException || rootCause is SQLiteDiskIOException
        val needCaughtException = isDbCrashCanIgnoreJustHelpLog
        if (needCaughtException) {
            SdkLogger.e("DatabaseExceptionPlugin", "on database exception cached! thread: ${t.name}, exception message: $rootCause")
            // Reporting failures are caught so that the absorb decision is still returned.
            try {
                ModuleManager.getService(IAccountAppLogTransfer::class.java)?.catchSQLiteException(t.name, rootCause as Exception)
            } catch (exp: Exception) {
                SdkLogger.e("DatabaseExceptionPlugin", exp.message)
            }
        }
        // The callback is queued on a SchedulerService executor instead of running on the crashing
        // thread, so it may run after a() has returned.
        if (needCaughtException && rootCause is SQLiteFullException && callback != null) {
            SchedulerService.getInstance().getExecutor(3).execute {
                callback.onDatabaseCrash(t, rootCause)
            }
        }
        return needCaughtException
    }

    // 解开cause链，取出最深一层的根源exception
    private val maxCauseDepth = 10
    /**
     * At most nine cause links are followed, because depth starts at 1 and stops at 10. A
     * twelve-deep chain yields the tenth throwable, and a looping chain cannot spin forever.
     */
    private fun getRootCause(throwable: Throwable): Throwable {
        var rootCause = throwable
        try {
            var depth = 1
            while (depth < maxCauseDepth && rootCause.cause != null) {
                rootCause = rootCause.cause!!
                depth++
            }
        } catch (e: Exception) {
            LoginLogger.e("DatabaseExceptionPlugin", e)
        }
        return rootCause
    }

    interface CrashCallback {
        fun onDatabaseCrash(t: Thread, throwable: Throwable)
    }
}
