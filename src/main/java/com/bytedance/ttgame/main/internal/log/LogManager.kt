/*
 * Sets up logging once through the GLog service and sends leveled messages to ALog. It also queues
 * log uploads on a single-thread worker and gathers log file paths supplied from outside. init
 * must run first, because log and upload check initSuccess and return failure results until it is
 * set. In CN flavor, init installs an ALogContext into ReleaseTree that forwards back into log.
 * Every init call also registers a listener on the gsdk_middleware config. The two external lists
 * only grow: addExternalLogFilePathFromDirList expands directories into file paths, and
 * addExternalLogFilePathFromPathList copies them into a caller's list.
 */
package com.bytedance.ttgame.main.internal.log

import android.app.Application
import android.content.Context
import android.util.Log
import com.bytedance.ttgame.core.scheduler.SchedulerService
import com.bytedance.ttgame.framework.module.util.isCnFlavor
import com.bytedance.ttgame.framework.module.util.isI18nFlavor
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.cache.IRemoteConfigListener
import com.bytedance.ttgame.core.log.GLogPathDB
import com.bytedance.ttgame.module.crash.api.ICrashService
import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService
import com.ss.android.agilelogger.ALog
import java.io.File
import timber.log.Timber

/**
 * Description: Manager of log module
 */
object LogManager {
    private const val TAG = "LogManager"

    var application: Application? = null

    /**
     * Becomes true at the end of the first init, even if no GLog service is found, and then stays
     * true.
     */
    private var initSuccess = false

    // 单线程池用于异步上传log
    private val uploadWorker = SchedulerService.getInstance().getExecutor(1)

    // glog存储路径
    private var logDirPath = ""

    //外部传入的log文件路径列表
    private val externalLogFilePathList = mutableListOf<String>()

    //外部传入的log文件目录列表
    private val externalLogFileDirList = mutableListOf<String>()

    /**
     * 初始化Log模块
     */
    fun init(context: Context) {
        // Runs on every init call, not only the first. The cast throws if the application context
        // is not an Application.
        application = context.applicationContext as Application

        // 初始化Base Log模块
        if (!initSuccess) {

            val cacheService = ModuleManager.getService(ICacheService::class.java)
            // 云控配置
            val middlewareConfig = cacheService?.optJsonObject("gsdk_middleware")
            // 关闭国际化版日志的开关
            val isClosedI18nAlog = middlewareConfig?.optBoolean("alog_close_i18n", false) ?: false

            val iMainInternalService = ModuleManager.getService(IMainInternalService::class.java)
            val isDebug = iMainInternalService?.isDebug() ?: false
            val glogService = ModuleManager.getService(IGLogService::class.java)
            glogService?.let {

                val consoleEnable = isDebug
                // Files are skipped only when the close switch is on and the build is i18n flavor.
                // For example, the switch set to true on a non-i18n build still logs to file.
                val isLog2File = !isClosedI18nAlog || !isI18nFlavor()
                val level = if (isDebug) Log.VERBOSE else Log.INFO

                glogService.init(context, consoleEnable, isLog2File, level)
                // Stored so upload can pass it to the monitor service. It stays empty when no GLog
                // service exists.
                logDirPath = glogService.getLogDirPath()

                val gameSdkConfigService = ModuleManager.getService(IGameSdkConfigService::class.java)
                it.i(TAG, "GLog init success, GSDK Version is ${gameSdkConfigService?.getSdkVersion()}")
            }
            // Set outside the let block, so later init calls skip GLog setup whether or not a GLog
            // service was found.
            initSuccess = true
        }

        // 初始化GLog 云收集功能
        if (isCnFlavor()) {
            // Maps each ALogContext method to log with the matching LogLevel. Since initSuccess is
            // already true at this point, these calls reach ALog.
            val realContext = object : ALogContext {

                override fun w(tag: String, content: String) {
                    log(IMainInternalService.LogLevel.WARN, tag, content)
                }

                override fun e(tag: String, content: String) {
                    log(IMainInternalService.LogLevel.ERROR, tag, content)

                }

                override fun d(tar: String, content: String) {
                    log(IMainInternalService.LogLevel.DEBUG, tar, content)


                }

                override fun i(tar: String, content: String) {
                    log(IMainInternalService.LogLevel.INFO, tar, content)
                }
            }

            // Only CN flavor installs this context and starts cloud collection.
            ReleaseTree.setALogContext(realContext)
            ModuleManager.getService(IGLogService::class.java)?.cloudCollect()
        }

        // 初始化Crash模块中的日志部分
        val crashService = ModuleManager.getService(ICrashService::class.java)
        crashService?.initAddLocalLog()

        val service = ModuleManager.getService(ICacheService::class.java)
        // This registration sits outside the initSuccess guard, so each init call adds another
        // listener.
        service?.addRemoteUpdateListener("gsdk_middleware",
                object : IRemoteConfigListener {
                    override fun onUpdate() {
                        val cacheService = ModuleManager.getService(ICacheService::class.java)
                        val gsdkMiddleware = cacheService?.optJsonObject("gsdk_middleware")
                        // A missing config or key yields an empty string, and the listener returns
                        // early.
                        val businessBacktrackModuleName = gsdkMiddleware?.optString("gsdk_backtrack_module", "") ?: ""
                        if (businessBacktrackModuleName.isEmpty()){
                            return
                        }
                        // Comma-separated names are uploaded one piece at a time. "a,b" calls
                        // uploadPathData with "a" and then "b". Pieces are not trimmed: "a, b"
                        // passes " b", and "a," passes an empty last piece.
                        if (businessBacktrackModuleName.contains(",")){
                            val backtrackModuleNames = businessBacktrackModuleName.split(",")
                            backtrackModuleNames.forEach {
                                GLogPathDB.uploadPathData(it)
                            }
                        }else{
                            GLogPathDB.uploadPathData(businessBacktrackModuleName)
                        }

                    }
                }, false)
    }

    /**
     * Returns 1 before init has run, and 0 after the message has been handed to ALog at the
     * matching level.
     */
    fun log(level: IMainInternalService.LogLevel, tag: String, content: String): Int {
        if (!initSuccess) {
            return 1
        }
        val logFunction: ((tag: String, content: String) -> Unit)? = when (level) {
            IMainInternalService.LogLevel.DEBUG -> { logTag, logContent -> ALog.d(logTag, logContent) }
            IMainInternalService.LogLevel.INFO -> { logTag, logContent -> ALog.i(logTag, logContent) }
            IMainInternalService.LogLevel.WARN -> { logTag, logContent -> ALog.w(logTag, logContent) }
            IMainInternalService.LogLevel.ERROR -> { logTag, logContent -> ALog.e(logTag, logContent) }
        }
        if (logFunction != null) {
            logFunction(tag, content)
            return 0
        }
        return 2
    }

    /**
     * save log to file and upload log
     */
    fun upload(): Boolean {
        // Returns false before init or when no monitor service is available. True means only that
        // the job was queued, not that the upload succeeded.
        if (!initSuccess) {
            return false
        }

        val monitorService = ModuleManager.getService(ICommonMonitorService::class.java)
        monitorService ?: return false
        uploadWorker.apply {
            execute {
                // Runs on the single upload thread. The monitor service reads logs from logDirPath
                // and calls back to flush ALog first.
                val commit = monitorService.uploadAlog(
                        logDirPath,
                        object : ICommonMonitorService.AlogUploadCallback {
                            override fun flushAlogDataToFile() {
                                ALog.asyncFlush()
                                try {
                                    // Pauses after the asynchronous flush so the flush has time to
                                    // run before the callback returns. An interrupt ends the pause
                                    // early and is logged at debug level.
                                    Thread.sleep(1000L)
                                } catch (e: Exception) {
                                    Timber.tag(TAG).d("${e.toString()}")
                                }
                            }
                        })
                // By the time this runs, upload has already returned true, so a false result is
                // only logged.
                if (!commit) {
                    Timber.tag(TAG)
                            .w("uploadAlog return false; logDirPath=$logDirPath" + ", MonitorCommon not ready")
                }
            }

            // Because apply is inline, this returns from upload itself, possibly before the queued
            // job has started.
            return true
        }

    }

    /**
     * 设置外部传入的log文件路径列表
     */
    fun setExternalLogFilePathList(externalLogFilePathList: List<String>) {
        // Appends without removing duplicates, so calling this again with the same paths lists
        // them twice.
        for (logFilePath in externalLogFilePathList) {
            this.externalLogFilePathList.add(logFilePath)
        }
        Log.d(TAG, "setExternalLogFilePathList: $externalLogFilePathList")
    }

    /**
     * 设置外部传入的log文件目录列表
     */
    fun setExternalLogFileDirPathList(externalLogFileDirPathList: List<String>) {
        // Same append-only rule as the file path list: duplicates accumulate across calls.
        for (dir in externalLogFileDirPathList) {
            this.externalLogFileDirList.add(dir)
        }
        Log.d(TAG, "setExternalLogFileDir: $externalLogFileDirPathList")
    }

    /**
     * 将外部传入的log文件目录中的文件添加到外部传入的log文件路径列表中
     */
    fun addExternalLogFilePathFromDirList() {
        // Looks only at the top level of each directory and records plain files by absolute path.
        // Running it twice adds the same files again.
        for (externalLogFileDirPath in externalLogFileDirList) {
            val dir = File(externalLogFileDirPath)
            if (!dir.exists() || !dir.isDirectory) {
                Log.d(TAG, "dir don't exist or isn't a directory: $dir")
                continue
            }

            // listFiles returns null on an I/O error, so both null and empty results skip the
            // directory.
            val logFiles = dir.listFiles()
            if (logFiles == null || logFiles.isEmpty()) {
                Log.d(TAG, "dir is null or empty: $dir")
                continue
            }

            for (file in logFiles) {
                if (!file.exists() || !file.isFile) {
                    Log.d(TAG, "file don't exist or isn't a file: $file")
                    continue
                }
                externalLogFilePathList.add(file.absolutePath)
            }

        }
    }

    /**
     * 将外部传入的log文件路径列表中的文件添加到log文件路径列表中
     */
    fun addExternalLogFilePathFromPathList(logFilePathList: MutableList<String>) {
        // Copies the accumulated paths into the caller's list in insertion order and leaves this
        // list intact. Directory contents appear only if addExternalLogFilePathFromDirList ran
        // earlier.
        Log.d(TAG, "-------ExternalLogFilePathList: $externalLogFilePathList")

        for (filePath in externalLogFilePathList) {
            logFilePathList.add(filePath)
        }
    }
}
