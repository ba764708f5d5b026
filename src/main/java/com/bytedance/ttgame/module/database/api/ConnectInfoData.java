package com.bytedance.ttgame.module.database.api;

import java.io.Serializable;

/** A third-party login connected to a stored account (the older list). */
public class ConnectInfoData implements Serializable, Cloneable {
    @Override
    public ConnectInfoData clone() {
        try {
            return (ConnectInfoData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
