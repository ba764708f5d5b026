package com.bytedance.ttgame.channel.pay.monitor;

import android.os.SystemClock;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Times one order creation and reports it to the SDK monitor as gsdk_pay_create_order: status 0
 * on success, 1 on failure with the server's code and message.
 */
public class CreateOrderMonitor {
    private static final String SERVICE = "gsdk_pay_create_order";
    private final String productId;
    private final String sdkOpenId;
    private long start;

    public CreateOrderMonitor(String productId, String sdkOpenId) {
        this.productId = productId;
        this.sdkOpenId = sdkOpenId;
    }

    public void beginMonitorCreateOrder() {
        start = SystemClock.uptimeMillis();
    }

    public void monitorCreateOrderSuccess() {
        report(0, 0, null);
    }

    public void monitorCreateOrderFail(int code, String message) {
        report(1, code, message);
    }

    private void report(int status, int code, String message) {
        ISdkMonitorLogService service = ModuleManager.INSTANCE.getService(ISdkMonitorLogService.class);
        if (service == null) {
            return;
        }
        JSONObject duration = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            duration.put("duration", SystemClock.uptimeMillis() - start);
            extra.put("product_id", productId);
            extra.put("sdk_open_id", sdkOpenId);
            if (status != 0) {
                extra.put("error_code", code);
                extra.put("error_msg", message);
            }
        } catch (JSONException ignored) {
            // only string and number values: cannot happen
        }
        service.monitorStatusAndDuration(SERVICE, status, duration, extra);
    }
}
