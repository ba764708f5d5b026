package com.bytedance.ttgame.module.account

import com.bytedance.ttgame.channel.event.AppLogEventUtils
import com.bytedance.ttgame.module.account.api.IAccountAppLogTransfer
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor

/** Reports a database fault of the account tables to the SDK's log, with the thread it happened on. */
class AccountAppLogTransfer : IAccountAppLogTransfer {
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    override fun catchSQLiteException(threadName: String?, e: Exception?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", IAccountAppLogTransfer::class.java.name, AccountAppLogTransfer::class.java.name,
            "catchSQLiteException", arrayOf("java.lang.String", "java.lang.Exception"), "void")
        LoginLogger.e("gsdk_account_db", "database fault on $threadName: $e")
        AppLogEventUtils.crashOccursDuringDataMigrate(AppLogEventUtils.USER_INFO_TABLE_CRASH_DURING_DATA_MIGRATE, threadName, e?.toString())
    }
}
