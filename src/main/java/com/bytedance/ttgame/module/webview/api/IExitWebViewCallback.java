package com.bytedance.ttgame.module.webview.api;

/** Told when the player leaves a web page. */
public interface IExitWebViewCallback {
    void onExit();
}
