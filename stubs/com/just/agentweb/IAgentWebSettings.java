/*
 * Stand-in for AgentWeb's web-settings interface (com.just.agentweb.IAgentWebSettings): applies settings to
 * a WebView and hands out its WebSettings.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings<T extends WebSettings> {
    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
