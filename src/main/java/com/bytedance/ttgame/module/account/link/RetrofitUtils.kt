package com.bytedance.ttgame.module.account.link

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.net.IRetrofitService

/** The link service's client of the game SDK server. */
object RetrofitUtils {
    fun <T> createSsService(clazz: Class<T>): T? =
        ModuleManager.getService(IRetrofitService::class.java)?.createAccountGsdkRetrofit()?.create(clazz)
}
