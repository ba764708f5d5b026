/*
 * Creates a TTNetService once at construction and returns it from getProxy; it adds no other
 * ITTNetService behaviour.
 */
package com.bytedance.ttgame.module.monitor.impl.ttnet;

import com.bytedance.ttgame.module.monitor.api.ttnet.ITTNetService;

public class Proxy__TTNetService implements ITTNetService{
    private TTNetService proxy;

    public Proxy__TTNetService() {
        this.proxy = new TTNetService();
    }

    public ITTNetService getProxy() {
        return this.proxy;
    }
}
