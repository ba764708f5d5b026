package com.bytedance.ttgame.module.cloud;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics of the move of the account tables to their new database: whether it runs (and why
 * not), when it starts, and how it ended.
 */
public final class MigrateDataAppLog {

    private MigrateDataAppLog() {
    }

    public static void appLogTableMigrateJudge(boolean isFusionCrash, boolean isUserInfoCrash, boolean isMigrated, String errorMsg) {
        JSONObject params = new JSONObject();
        try {
            params.put("is_fusion_crash", isFusionCrash ? 1 : 0);
            params.put("is_user_info_crash", isUserInfoCrash ? 1 : 0);
            params.put("is_migrated", isMigrated ? 1 : 0);
            params.put("error_msg", errorMsg);
        } catch (JSONException ignored) {
            // only plain values
        }
        send("applog_table_migrate_judge", params);
    }

    public static void appLogTableMigrateStart(String sourcePathName, String destPathName) {
        JSONObject params = new JSONObject();
        try {
            params.put("source_path", sourcePathName);
            params.put("dest_path", destPathName);
        } catch (JSONException ignored) {
            // only plain values
        }
        send("applog_table_migrate_start", params);
    }

    public static void appLogTableMigrateEnd(int status, int size, long start, long end, long duration, String crashPath,
                                             String sourcePathName, String destPathName) {
        JSONObject params = new JSONObject();
        try {
            params.put("status", status);
            params.put("size", size);
            params.put("start_time", start);
            params.put("end_time", end);
            params.put("duration", duration);
            params.put("crash_path", crashPath);
            params.put("source_path", sourcePathName);
            params.put("dest_path", destPathName);
        } catch (JSONException ignored) {
            // only plain values
        }
        send("applog_table_migrate_end", params);
    }

    private static void send(String event, JSONObject params) {
        IMainInternalService service = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        if (service != null) {
            service.sendLog(event, params);
        }
    }
}
