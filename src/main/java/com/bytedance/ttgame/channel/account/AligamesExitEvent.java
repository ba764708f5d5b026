package com.bytedance.ttgame.channel.account;

/** The player answered the UC exit dialog: "success" (leave the game) or "cancel". */
public class AligamesExitEvent {
    private final String result;

    public AligamesExitEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
