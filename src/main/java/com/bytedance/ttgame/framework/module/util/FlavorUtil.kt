package com.bytedance.ttgame.framework.module.util

import com.bytedance.ttgame.core.impl.BuildConfig

/** Whether this is the SDK's mainland-China build (flavor "cn"). */
fun isCnFlavor(): Boolean = BuildConfig.FLAVOR == "cn"

/** Whether this is the SDK's international build. */
fun isI18nFlavor(): Boolean = !isCnFlavor()
