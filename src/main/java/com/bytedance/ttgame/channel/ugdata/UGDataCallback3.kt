package com.bytedance.ttgame.channel.ugdata

import com.bytedance.usergrowth.data.common.intf.e

/** The host's part the user-growth data SDK asks for under intf.e; it asks nothing of it yet. */
class UGDataCallback3 : e
