/*
 * Stand-in for the outside APM SDK's log uploader (com.bytedance.apm.alog.a_2, an obfuscated
 * name). a(dir, start, end, scene, flush, done) works on a background thread: it runs the flush
 * hook, picks the files of dir written between start and end (seconds), records the upload
 * (apm.b, kind "alog_upload") and posts the file list to the APM report URL (apm.b.record); done
 * hears success when there were files.
 */
package com.bytedance.apm.alog;

import com.bytedance.apm.b;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public final class a_2 {
    private a_2() {
    }

    public static void a(String dir, long start, long end, String scene, e flush, d done) {
        Thread worker = new Thread(() -> {
            if (flush != null) {
                flush.a();
            }
            JSONArray files = new JSONArray();
            File[] all = dir == null ? null : new File(dir).listFiles();
            if (all != null) {
                for (File file : all) {
                    long modified = file.lastModified() / 1000;
                    if (file.isFile() && modified >= start && modified <= end) {
                        files.put(file.getAbsolutePath());
                    }
                }
            }
            b.record("alog_upload", "scene", scene, "start", start, "end", end, "files", files);
            if (done != null) {
                JSONObject info = new JSONObject();
                try {
                    info.put("file_count", files.length());
                } catch (JSONException ignored) {
                }
                done.a(files.length() > 0, info);
            }
        }, "apm-alog-upload");
        worker.setDaemon(true);
        worker.start();
    }
}
