package com.bytedance.ttgame.rocketapi.account;

import com.google.gson.annotations.SerializedName;

/** Role data the game reports (enter game, new role, level up, exit); sent to the channel as JSON. */
public class CpUploadInfo {
    @SerializedName("role_id")
    public String roleId;
    @SerializedName("role_name")
    public String roleName;
    @SerializedName("role_level")
    public String roleLevel;
    @SerializedName("server_id")
    public String serverId;
    @SerializedName("server_name")
    public String serverName;
}
