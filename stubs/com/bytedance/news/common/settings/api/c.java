/*
 * Stand-in for the settings SDK's request service (com.bytedance.news.common.settings.api.c): a() fetches
 * the settings once and answers them as a d.
 */
package com.bytedance.news.common.settings.api;

public interface c {
    d a();
}
