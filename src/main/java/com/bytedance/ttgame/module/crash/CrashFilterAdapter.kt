package com.bytedance.ttgame.module.crash

import com.bytedance.crash.ICrashFilter
import timber.log.Timber

/** Lets every Java crash be reported, noting each in the log first. */
class CrashFilterAdapter : ICrashFilter {
    override fun onJavaCrashFilter(throwable: Throwable?, thread: Thread?): Boolean {
        Timber.tag(CrashService.TAG).w("java crash on ${thread?.name}: $throwable")
        return true
    }
}
