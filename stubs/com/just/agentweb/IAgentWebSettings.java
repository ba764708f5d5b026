// Stand-in for the AgentWeb library's settings interface (com.just.agentweb), only what the SDK's
// IMainInternalService names; the agentweb stand-in may replace this file.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings<T extends WebSettings> {
    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
