/*
 * Implements ITeaAgent mostly by forwarding each call to the static TeaAgent, AppLog and NetUtil
 * entry points, so callers can reach device ids, install ids, common request parameters and
 * network config through one interface. getOaid instead queries the device-register service and
 * can block for up to two seconds.
 */
package com.bytedance.ttgame.main.internal.init;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.reader_apk.d;
import com.bytedance.ttgame.core.applog.ITeaAgent;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.deviceregister.base.n;

import java.util.Map;

import org.json.JSONObject;

public class ApplogHelper implements ITeaAgent {
    public String getServerDeviceId() {
        return TeaAgent.getServerDeviceId();
    }

    public String getInstallId() {
        return TeaAgent.getInstallId();
    }

    public void getSSIDs(Map<String, String> paramMap) {
        TeaAgent.getSSIDs(paramMap);
    }

    public void tryWaitDeviceInit() {
        TeaAgent.tryWaitDeviceInit();
    }

    public String addCommonParams(String urlString, boolean isNeedCommonParams) {
        return AppLog.addCommonParams(urlString, isNeedCommonParams);
    }

    public String getPangoLinkChannel(Context context) {
        return d.a(context);
    }

    public void onNetConfigUpdate(JSONObject jsonObject, boolean isFreq) {
        AppLog.onNetConfigUpdate(jsonObject, isFreq);
    }

    public String getUserId() {
        return AppLog.getUserId();
    }

    /**
     * Returns a fixed key and not an id; CronetDependAdapter.getOpenUdid uses it to look up the
     * open UDID in the map that getSSIDs fills.
     */
    public String fetchAppLogOpenUdid() {
        return "openudid";
    }

    public String getOaid(Context context) {
        n service = n.a(context);
        // Waits up to 2000 ms for the OAID lookup
        Map<String, String> oaidInfo = service.a(2000L);
        // The result is never null: when there is no map, or its "id" entry is null or empty, the
        // method returns an empty string.
        if (oaidInfo != null) {
            String originOaid = oaidInfo.get("id");
            if (!TextUtils.isEmpty(originOaid)) {
                return originOaid;
            }
        }
        return "";
    }

    public void putCommonParams(Map<String, String> params, boolean isStartRequest) {
        NetUtil.putCommonParams(params, isStartRequest);
    }
}
