package com.bytedance.ttgame.module.webview.api.aidl;

/** A command a web page may run in the SDK, known by its name. */
public interface Command {
    String name();
}
