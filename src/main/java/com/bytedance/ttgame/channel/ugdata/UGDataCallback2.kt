package com.bytedance.ttgame.channel.ugdata

import com.bytedance.usergrowth.data.common.intf.j

/** The host's part the user-growth data SDK asks for under intf.j; it asks nothing of it yet. */
class UGDataCallback2 : j
