package com.bytedance.ttgame.module.compliance.api.protocol.pojo;

import java.io.Serializable;

/** One protocol as the panel lists it: its title and its address. */
public class ProtocolInfo implements Serializable {
    public String protocolTitle;
    public String protocolUrl;

    @Override
    public String toString() {
        return "ProtocolInfo{protocolTitle='" + protocolTitle + "', protocolUrl='" + protocolUrl + "'}";
    }
}
