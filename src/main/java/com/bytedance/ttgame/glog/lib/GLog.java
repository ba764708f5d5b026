/*
 * Supplies a single lazily created GLogImpl instance that logs on init. In cloudCollect it runs
 * the base collection, then passes a callback to a_2.a. That callback flushes ALog, waits, and
 * gathers the ALog files for a time range, and it later reports whether any were found.
 */
package com.bytedance.ttgame.glog.lib;

import android.util.Log;

import com.bytedance.ttgame.glog.api.GLogConfig;
import com.bytedance.ttgame.glog.api.IGLogUploadCallback;
import com.monitor.cloudmessage.a_2;
import com.monitor.cloudmessage.callback.c;
import com.ss.android.agilelogger.ALog;

import java.util.List;

import org.json.JSONObject;

public class GLog extends GLogImpl {
    /**
     * volatile so that a thread reading this outside the lock sees a fully built instance.
     */
    private volatile static GLog gLog;


    /**
     * The second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static GLog newInstance(){
        if(gLog==null){
            synchronized(GLog.class){
                if(gLog==null){
                    gLog=new GLog();
                }
            }
        }

        return gLog;
    }

    @Override
    public void init(GLogConfig config) {
        Log.d("GLog","---------init GLog CN.");
        super.init(config);
    }

    @Override
    public void cloudCollect(final String scene, final long start, final long end) {
        super.cloudCollect(scene, start, end);
        a_2.a(new c() {
            private List<String> alogList;
            @Override
            public List<String> handleAlogData(long start, long end, JSONObject extra) {
                // If start is not before end, no flush happens and alogList keeps its previous
                // value, which is null on the first call.
                if(start < end){
                    ALog.asyncFlush();
                    // give the asynchronous flush time to write the files
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    alogList = ALog.getALogFiles(start, end);
                }
                return alogList;
            }

            @Override
            public com.monitor.cloudmessage.entity.c getConsumerResult() {
                // Judges only the list from the latest handleAlogData call; a null or empty list
                // counts as failure.
                boolean success = alogList != null && alogList.size() > 0;
                return com.monitor.cloudmessage.entity.c.a(success, success ? "" : "The log files for this time period was not found.", null);
            }
        });
    }

    @Override
    public void activeUploadLog(long start, long end, String scene, IGLogUploadCallback callback) {
        super.activeUploadLog(start, end, scene, callback);
    }

    private GLog() {
    }
}
