package com.bytedance.ttgame.channel;

import com.google.gson.annotations.SerializedName;

/** The UC channel's part of the channel config: the game id UC gave the game, and who ends the game on exit. */
public class AligamesSdkConfig {
    @SerializedName("game_id")
    public String gameId;

    /** true: the game ends itself after the channel's exit dialog; false: the channel adapter closes it. */
    @SerializedName("enable_game_self_exit")
    public boolean enableGameSelfExit;
}
