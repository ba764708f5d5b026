/*
 * Keeps a per-module trail of step records in two alternating Keva repos that work as a two-slot
 * ring buffer, with a shared basic repo remembering which slot each module is writing to. insert
 * writes into the active slot and, once that slot reaches the size limit, switches the active
 * index and empties the other slot. getPathData joins both slots' values, and uploadPathData sends
 * that text through the core internal service and then clears both slots. init hands the
 * application context to KevaBuilder, while every other method opens repos through a concurrent
 * cache filled on first use.
 */
package com.bytedance.ttgame.core.log

import android.content.Context
import android.util.Log
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaBuilder
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object GLogPathDB {
    private const val TAG = "GLogPathDB"
    private const val FILE_MAX_COUNT_LOCAL = 500
    /**
     * Stays null until an insert reads it from the cached gsdk_middleware config, then is kept for
     * the object's lifetime; if the cache service or that JSON object is missing it stays null, is
     * looked up again on the next insert, and 500 is used meanwhile.
     */
    private var fileMaxCount: Int? = null
    private const val indexEndSuffix = "_index"


    private const val REPO_PREFIX = "gsdk_path_"
    private const val BASIC_REPO_NAME = "gsdk_path_basic"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Maps a repo name to its opened Keva instance so each name is opened once through createRepo
     * rather than on every call.
     */
    private val kevaRepoCache = ConcurrentHashMap<String, Keva>()

    private fun getRepo(repo: String): Keva {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(repo),
            this,
            changeQuickRedirect,
            false,
            "fc77765d6ec130a794029b2ded100f43"
        )
        // A non-null patch proxy result replaces the normal lookup; otherwise the cached repo is
        // returned or a new one is opened.
        return if (proxy != null) {
            proxy.result as Keva
        } else kevaRepoCache.get(repo) ?: createRepo(repo)
    }

    private fun createRepo(repo: String): Keva {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(repo),
            this,
            changeQuickRedirect,
            false,
            "f77c93a603eff75612b96477c26192dc"
        )
        if (proxy != null) {
            return proxy.result as Keva
        }
        val keva = Keva.getRepo(repo, 1)
        kevaRepoCache[repo] = keva
        Log.d(TAG, "create keva repo $repo")
        return keva
    }

    fun init(context: Context) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(context),
            this,
            changeQuickRedirect,
            false,
            "2e490cb4bf29db36ae4df75b853e114f"
        )
        if (proxy != null) {
            return
        }
        val builder = KevaBuilder.getInstance()
        builder.setContext(context.applicationContext)
    }

    fun insert(moduleName: String, pathInfo: GLogPathData) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(
                moduleName,
                pathInfo
            ),
            this,
            changeQuickRedirect,
            false,
            "13135e617e6b32e722ee75e5d9431518"
        )
        if (proxy != null) {
            return
        }
        Log.d(TAG, "--------insert: " + System.currentTimeMillis() + ", " + pathInfo.hashCode())
        //当前正在写入的文件索引（0 或 1），写满后切换到另一个文件
        val anInt = getRepo(BASIC_REPO_NAME).getInt(moduleName + indexEndSuffix, 0)
        val repoName = REPO_PREFIX + moduleName + "_" + anInt
        // The key joins currentStep and the hash code, e.g. step 3 with hash 42 gives "3_42", so a
        // record with the same step and hash overwrites the earlier one.
        getRepo(
            repoName
        )
            .storeStringJustDisk(pathInfo.currentStep.toString() + "_" + pathInfo.hashCode(), pathInfo.toString())
        //gsdkbacktrack 文件数量限制
        val count = getRepo(repoName).count()
        if (fileMaxCount == null) {
            val iCacheService = ModuleManager.getService(
                ICacheService::class.java
            )
            val gsdkMiddlewareCache = iCacheService?.optJsonObject("gsdk_middleware")
            fileMaxCount = gsdkMiddlewareCache?.optInt("gsdk_backtrack_file_count", FILE_MAX_COUNT_LOCAL)
        }
        // Example with a limit of 500: when slot 0 holds 500 entries, the stored index becomes 1
        // and slot 1 is emptied. Later inserts fill slot 1 while slot 0 keeps its 500 entries
        // until the next switch.
        if (count >= (fileMaxCount ?: FILE_MAX_COUNT_LOCAL)) {
            val nextInd = if (anInt == 0) 1 else 0
            getRepo(BASIC_REPO_NAME)
                .storeInt(moduleName + indexEndSuffix, nextInd)
            getRepo(REPO_PREFIX + moduleName + "_$nextInd").clear()
            Log.d(TAG, "------$repoName count has reached max ")
        }
        Log.d(TAG, "--------insert: " + System.currentTimeMillis() + ", " + pathInfo.hashCode())
    }

    fun uploadPathData(moduleName: String) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(moduleName),
            this,
            changeQuickRedirect,
            false,
            "a386922e23e7e569a301f8e3395d5a62"
        )
        if (proxy != null) {
            return
        }

        // Reads, sends and then clears both slots; clear runs whether or not the logger service
        // lookup returned null.
        val uploadData: String = getPathData(moduleName)
        val logger =
            ModuleManager.getService(
                ICoreInternalService::class.java
            )
        // Event name is "gsdk_backtrack_<module>_info" and the payload holds one key, the module
        // name, mapped to the joined text.
        logger?.sendLog("gsdk_backtrack_" + moduleName + "_info", JSONObject().apply {
            put(moduleName, uploadData)
        })
        clear(moduleName)
    }

    fun getPathData(moduleName: String): String {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(moduleName),
            this,
            changeQuickRedirect,
            false,
            "3a269deff8b1be1d4981ab1b9918765f"
        )
        if (proxy != null) {
            return proxy.result as String
        }
        //两个文件的数据都返回，数据多的那个放在前面
        val anIntCurrent = getRepo(BASIC_REPO_NAME).getInt(moduleName + indexEndSuffix, 0)
        // Picks the slot that is not currently being written, so both slots are read.
        val anInt = if (anIntCurrent == 0) 1 else 0
        val currentInfo = getRepo(REPO_PREFIX + moduleName + "_$anIntCurrent").all.values
        val anotherInfo = getRepo(REPO_PREFIX + moduleName + "_$anInt").all.values
        Log.d(TAG, "-----getPathData: currentInfoSize" + currentInfo.size)
        Log.d(TAG, "-----getPathData: anotherInfoSize" + anotherInfo.size)
        StringBuffer().apply {
            // Each append adds the collection's toString, so the result is two bracketed lists
            // back to back such as "[a, b][c]"; on equal sizes the inactive slot comes first.
            if (currentInfo.size > anotherInfo.size) {
                append(currentInfo)
                append(anotherInfo)
            } else {
                append(anotherInfo)
                append(currentInfo)
            }
        }.toString().apply {
            return this
        }
    }

    fun clear(moduleName: String) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(moduleName),
            this,
            changeQuickRedirect,
            false,
            "54cc69d3492da76f65ad64c1b309543a"
        )
        if (proxy != null) {
            return
        }
        Log.d(TAG, "-----clearData: $moduleName")
        // Empties both slots 0 and 1 but leaves the stored active index unchanged, so writing
        // resumes in the same slot.
        for (i in 0..1) {
            getRepo(REPO_PREFIX + moduleName + "_" + i).clear()
        }
    }
}
