package com.bytedance.ttgame.module.crash.api;

import android.content.Context;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.util.Map;

/**
 * Crash reports: the crash SDK's start, what is attached to every report, the game's own
 * exceptions, and the results of uploads.
 */
public interface ICrashService extends IModuleApi {

    /** Starts capturing crashes (upload addresses, SDK registration, tags); later calls do nothing. */
    void init(Context context);

    /** Attached to every later report. */
    void addCustomParams(Map<String, String> extraParams);

    void addTags(Map<String, String> tags);

    /** The scene the game is in, attached to later reports under "scene". */
    void addSceneTag(String scene);

    void reportCrash(String reason, String name, String stackTrace);

    void reportCrash(String name, String reason, String stackTrace, Map<String, String> filters,
                     Map<String, String> customParams);

    /** Asked for the script's stack when a crash is reported. */
    void setScriptStackCallback(IScriptCallback callback);

    void setCrashUploadCallback(ICrashUploadCallback callback);

    /** Attaches the recent log files to crash reports (unless the remote config turns it off). */
    void initAddLocalLog();

    void ensureNotReachHere(Throwable throwable, String message);

    /** Registers the web view SDK under key/model and attaches its user data to every report. */
    void initCrashAndLog(int key, String model, TTWebviewAttachUserData attachUserData);

    interface IScriptCallback {
        String getCrashReason();

        String getCrashName();

        String getCrashStack();
    }

    interface ICrashUploadCallback {
        /** crashType is the crash's type name; uploadInfo is {"header", "data"} of the upload. */
        void afterUploadOne(String crashType, String uploadInfo);
    }

    interface TTWebviewAttachUserData {
        Map<String, String> getUserData();
    }
}
