/*
 * Stand-in for the SDK maker's server: the answer of one route, computed from the request.
 */
package com.bytedance.ttgame.testserver;

public interface RouteHandler {
    TestResponse handle(TestRequest request) throws Exception;
}
