package com.bytedance.ttgame.channel.account;

/** The UC logout ended: "success" or "fail". */
public class AligamesLogoutEvent {
    private final String result;

    public AligamesLogoutEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
