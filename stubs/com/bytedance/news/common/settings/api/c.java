/*
 * Stand-in for the outside settings library's request hook (com.bytedance.news.common.settings.api
 * .c, an obfuscated name): the host's way to fetch the settings; a() answers them (blocking).
 */
package com.bytedance.news.common.settings.api;

public interface c {
    d a();
}
