package com.bytedance.ttgame.channel.entity;

import com.google.gson.annotations.SerializedName;

/** The channel's answer to whether its upgraded build should take over, as JSON. */
public class ChannelUpgrade {
    @SerializedName("use_channel_upgrade")
    public boolean useChannleUpgrade;

    @SerializedName("need_request_server")
    public boolean needRequestServer;

    /** What the upgrade server is asked with, a JSON object as text. */
    @SerializedName("extra")
    public String extra;
}
