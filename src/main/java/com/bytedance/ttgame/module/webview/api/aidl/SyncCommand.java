package com.bytedance.ttgame.module.webview.api.aidl;

import android.content.Context;

import java.util.Map;

/** A command that answers at once: its result map is the page's answer. */
public abstract class SyncCommand implements Command {
    public abstract Map execute(Context context, Map params);
}
