/*
 * Hands a log file to the common monitor service for upload and relays the service's success or
 * failure to the caller's Callback on the given Handler, logging an event each time. upload's
 * return value tells only whether the request was handed over. It returns false when the service
 * is missing or the call throws, and in that case this method posts no result itself. A true
 * return means the outcome will arrive later through the FileUploadCallback.
 */
package gsdk.impl.main.DEFAULT;

import android.os.Handler;

import com.bytedance.ttgame.channel.EventUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.fileupload.api.Callback;
import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService;

import java.util.Collections;

public class MonitorFileUploader {
    private final Handler handler;

    public MonitorFileUploader(Handler handler) {
        this.handler = handler;
    }

    public boolean upload(UploadRequest request, Callback callback) {
        ICommonMonitorService commonMonitorService = ModuleManager.INSTANCE.getService(ICommonMonitorService.class);
        if (commonMonitorService == null) {
            return false;
        }
        try {
            // The first argument comes from isEnabled, which always returns false. The file is
            // passed as a one-element list holding its path.
            commonMonitorService.uploadFiles(isEnabled(),
                    request.aid,
                    request.deviceId,
                    request.logType,
                    Collections.singletonList(request.file.getPath()),
                    request.scene,
                    request.params,
                    new ICommonMonitorService.FileUploadCallback() {
                        @Override
                        public void onSuccess() {
                            // The event records only success or failure, with no HTTP code or URL.
                            EventUtil.sendFileUploadResult(1, "commonmonitor");
                            notifyResult(callback, true);
                        }

                        @Override
                        public void onFail(String msg) {
                            EventUtil.sendFileUploadResult(0, "commonmonitor");
                            notifyResult(callback, false);
                        }
                    });
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Posts the result to the Handler and swallows anything the callback throws.
     */
    private void notifyResult(Callback callback, boolean result) {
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

    private boolean isEnabled() {
        return false;
    }
}
