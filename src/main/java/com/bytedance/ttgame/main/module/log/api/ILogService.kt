/*
 * Declares the module API for collecting log files, either from explicit paths or from preset
 * folders, and for writing leveled log lines.
 */
package com.bytedance.ttgame.main.module.log.api

import com.bytedance.ttgame.framework.module.spi.IModuleApi

interface ILogService : IModuleApi {

    /**
     * 添加外部日志文件路径
     * 
     * @param logFilePathList 日志文件路径列表
     */
    fun addExternalLogFilePathFromPathList(logFilePathList: List<String>)

    /**
     * 从已设置的日志文件夹路径列表添加日志文件路径
     */
    fun addExternalLogFilePathFromDirList()   
    /**
     * Sets the folders that addExternalLogFilePathFromDirList reads, so call it before that
     * method.
     */
    fun setExternalLogFileDirPathList(externalLogFileDirPathList: List<String>)

    /**
     * 设置外部日志文件路径列表
     * 
     * @param externalLogFilePathList 外部日志文件路径列表
     */
    fun setExternalLogFilePathList(externalLogFilePathList: List<String>)

    /**
     * 按级别输出日志
     */
    fun log(level: LogLevel, content: String) : Int

    enum class LogLevel {
        Warn, Error, Exception, Assert, ProcessInfo
    }
}
