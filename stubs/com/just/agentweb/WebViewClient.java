// Stand-in for the AgentWeb library's WebViewClient (com.just.agentweb), only what the SDK's
// IMainInternalService names; the agentweb stand-in may replace this file.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
