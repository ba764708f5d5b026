package com.bytedance.ttgame.channel.ugdata

import com.bytedance.usergrowth.data.common.intf.i

/** The host's part the user-growth data SDK asks for under intf.i; it asks nothing of it yet. */
class UGDataCallback1 : i
