package com.bytedance.ttgame.module.account.toutiao.account.api;

import org.json.JSONObject;

import java.util.Map;

/** What a cloud-game payment reports: its result, its analytics events and its monitor records. */
public interface ITTCloudGamePayListener {
    void onPayResult(int code, String message, String payInfo);

    void onPayEvent(String action, Map<String, String> params);

    void onPayMonitor(String serviceName, int status, JSONObject logExtra);
}
