package com.bytedance.ttgame.channel.ugdata

import com.bytedance.usergrowth.data.common.intf.g

/** The host's part the user-growth data SDK asks for under intf.g; it asks nothing of it yet. */
class UGDataCallback4 : g
