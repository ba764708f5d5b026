/*
 * Holds a fixed live user-agreement page address as a public constant.
 */
package com.bytedance.ttgame.module.cloud;

public class UrlManager {

    public static final String LIVE_USER_AGREEMENT_URL = "https://static.cdn.example/obj/agreement/index.html";
}
