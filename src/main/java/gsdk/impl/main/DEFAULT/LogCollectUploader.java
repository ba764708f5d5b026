/*
 * Uploads a log file to the monitor collection endpoint on a background executor. It reports the
 * outcome as an event through EventUtil and as a boolean to the caller's Callback, posted on the
 * given Handler. sendLog picks the endpoint form from a cached switch and runs
 * FileUploadClient.uploadFile on the core service's executor. It counts the upload a success only
 * when the HTTP status and the JSON errno field are both 200. A missing core service and a failed
 * submit each send a failure event and post false.
 */
package gsdk.impl.main.DEFAULT;

import android.os.Handler;

import com.bytedance.ttgame.channel.EventUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.bytedance.ttgame.module.fileupload.api.Callback;

import org.json.JSONObject;

import gsdk.impl.core.DEFAULT.MonitorUrls;

public class LogCollectUploader {
    /**
     * Thread on which callbacks are delivered; notifyResult posts each result through it.
     */
    private final Handler handler;
    /**
     * Result values passed to EventUtil.sendFileUploadResult.
     */
    private final static int successValue = 1;
    private final static int failureValue = 0;

    public LogCollectUploader(Handler handler) {
        this.handler = handler;
    }

    /**
     * Send a log file to the server.
     *
     * @param request  log file and its parameters to be sent
     * @param callback result callback
     */
    public void sendLog(final UploadRequest request, final Callback callback) {
        final ICoreInternalService service = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
        if (service == null) {
            // No URL has been built yet, so the event carries null for it.
            EventUtil.sendFileUploadResult(failureValue, "main_impl", -1, -1, null);
            notifyResult(callback, false);
            return;
        }

        ICacheService cacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
        // The domain form is used when the cache service is absent, and the cached switch falls
        // back to true.
        boolean useDomain = cacheService == null || cacheService.optBoolean(domainSwitchKey, true);
        final String url = MonitorUrls.INSTANCE.getCollectUrl(useDomain) + "c/logcollect";
        try {
            // If execute throws, the task never runs and the catch below reports failure instead.
            service.getExecutor(0).execute(new Runnable() {
                @Override
                public void run() {
                    int result = failureValue;
                    // code stays -1 if uploadFile throws, and status stays -1 unless a 200
                    // response body parses as JSON.
                    int code = -1;
                    int status = -1;
                    try {
                        UploadResult uploadResult = FileUploadClient.uploadFile(url,
                                request.file,
                                request.logType,
                                request.params,
                                request.scene,
                                request.aid,
                                request.deviceId,
                                request.processName);
                        code = uploadResult.code;
                        if (uploadResult.code == 200) {
                            // A non-JSON body throws here, leaving status -1 and a failed result
                            // while code keeps the HTTP status. For example, HTTP 200 with
                            // {"errno":500} reports code 200, status 500 and failure.
                            status = new JSONObject(uploadResult.body).optInt("errno", -1);
                            if (status == 200) {
                                result = successValue;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    EventUtil.sendFileUploadResult(result, "main_impl", code, status, url);
                    notifyResult(callback, result == successValue);
                }
            });
        }catch (Exception e){
            EventUtil.sendFileUploadResult(failureValue, "main_impl", -1, -1, url);
            notifyResult(callback, false);
        }
    }

    /**
     * Anything the callback throws is swallowed so it does not propagate out of the posted task.
     */
    private void notifyResult(final Callback callback, final boolean result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onResult(result);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Cache key read in sendLog to choose between the domain and non-domain collect URL.
     */
    private final static String domainSwitchKey = "monitor_domain_switch";
}
