/*
 * Stand-in for the SDK maker's server: one area's routes (accounts, pay, settings...). Its
 * register() calls server.route(...) for each route and may keep data in server.state().
 */
package com.bytedance.ttgame.testserver;

public interface Routes {
    void register(TestServer server);
}
