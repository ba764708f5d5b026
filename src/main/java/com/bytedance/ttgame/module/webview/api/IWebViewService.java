package com.bytedance.ttgame.module.webview.api;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.webview.api.aidl.Command;

import java.util.Map;

/**
 * The SDK's web pages (agreements, help, log-off ...): a screen showing one URL, and the commands
 * those pages may run in the SDK, registered by type and called by name.
 */
public interface IWebViewService extends IModuleApi {

    void showWebView(Context context, String title, String url);

    /**
     * As showWebView; extras go to the page's screen ("orientation": 0 landscape, 1 portrait),
     * and the callback is told when the page is left.
     */
    void showWebViewWithCallback(Context context, String title, String url, Bundle extras, IExitWebViewCallback callback);

    void registerCommand(int type, Command command);

    /**
     * Runs the command of that type and name with params and answers its result; a missing
     * command answers {"error_msg": ...}.
     */
    Map handleWebSyncAction(Context context, int type, String name, Map params);
}
