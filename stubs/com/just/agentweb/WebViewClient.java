/*
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb.WebViewClient): the platform WebViewClient,
 * whose methods the SDK overrides.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
