package com.bytedance.ttgame.channel.account;

/** A login the adapter asked for succeeded: the UC session id. */
public class AligamesLoginEvent {
    private final String sid;

    public AligamesLoginEvent(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }
}
