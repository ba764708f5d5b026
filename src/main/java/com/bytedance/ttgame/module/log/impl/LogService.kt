package com.bytedance.ttgame.module.log.impl

import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.log.LogManager
import com.bytedance.ttgame.main.module.log.api.ILogService
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor

/**
 * The log module's service: the external log files that go with crash reports and log uploads,
 * and the game's log lines, all kept by LogManager.
 */
class LogService : ILogService {
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    /** Adds the external log files to the caller's list, which must be mutable. */
    override fun addExternalLogFilePathFromPathList(logFilePathList: List<String>) {
        enter("addExternalLogFilePathFromPathList", arrayOf("java.util.List"), "void")
        LogManager.addExternalLogFilePathFromPathList(logFilePathList as MutableList<String>)
    }

    override fun addExternalLogFilePathFromDirList() {
        enter("addExternalLogFilePathFromDirList", arrayOf(), "void")
        LogManager.addExternalLogFilePathFromDirList()
    }

    override fun setExternalLogFileDirPathList(externalLogFileDirPathList: List<String>) {
        enter("setExternalLogFileDirPathList", arrayOf("java.util.List"), "void")
        LogManager.setExternalLogFileDirPathList(externalLogFileDirPathList)
    }

    override fun setExternalLogFilePathList(externalLogFilePathList: List<String>) {
        enter("setExternalLogFilePathList", arrayOf("java.util.List"), "void")
        LogManager.setExternalLogFilePathList(externalLogFilePathList)
    }

    /**
     * Writes the line to the log files as LogManager.log does (0 written, 1 before the log module's
     * init): a warning as WARN, process information as INFO, an error, exception or assertion as
     * ERROR.
     */
    override fun log(level: ILogService.LogLevel, content: String): Int {
        enter("log", arrayOf("com.bytedance.ttgame.main.module.log.api.ILogService\$LogLevel", "java.lang.String"), "int")
        val logLevel = when (level) {
            ILogService.LogLevel.Warn -> IMainInternalService.LogLevel.WARN
            ILogService.LogLevel.ProcessInfo -> IMainInternalService.LogLevel.INFO
            ILogService.LogLevel.Error, ILogService.LogLevel.Exception, ILogService.LogLevel.Assert ->
                IMainInternalService.LogLevel.ERROR
        }
        return LogManager.log(logLevel, TAG, content)
    }

    private fun enter(method: String, params: Array<String>, returnClass: String) {
        moduleApiMonitor.onApiEnter(
            "main:impl:DEFAULT", ILogService::class.java.name, LogService::class.java.name,
            method, params, returnClass
        )
    }

    private companion object {
        const val TAG = "GameLog"
    }
}
