/*
 * Forwards the given context to UGDataHelper, which fetches settings and initializes UG data.
 */
package com.bytedance.ttgame.main.internal.init

import android.content.Context

import com.bytedance.ttgame.channel.ugdata.UGDataHelper

object InitChannelDiff {

    fun initUGData(app: Context) {
        UGDataHelper.fetchSettingsAndInit(app)
    }
}
