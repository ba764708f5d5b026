/*
 * Asks AppLog to refresh the device id and passes the outcome to an optional IDeviceInfoListener:
 * the Throwable's message on failure, or the device id and install id on success.
 */
package com.bytedance.ttgame.main.internal.init;

import com.bytedance.ttgame.main.internal.init.nonblockingop.IDeviceInfoListener;
import com.ss.android.common.applog.AppLog;
import com.ss.android.deviceregister.DeviceRegisterManager;

public class DeviceInfoHelper {

    public static void tryUpdateDeviceId(IDeviceInfoListener listener) {
        AppLog.tryUpdateDeviceId(new DeviceRegisterManager.b() {
            @Override
            public void a(Throwable e) {
                // A null listener is allowed, and the result is then dropped.
                if (listener != null) {
                    listener.loadFailed(e.getMessage());
                }
            }

            @Override
            public void a(String deviceId, String iid) {
                if (listener != null) {
                    listener.loadSuccess(deviceId, iid);
                }
            }
        });
    }
}
