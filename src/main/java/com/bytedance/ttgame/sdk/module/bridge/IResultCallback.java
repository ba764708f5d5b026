package com.bytedance.ttgame.sdk.module.bridge;

import java.util.HashMap;

/** Receives a bridge call's answer for the page that made it. */
public interface IResultCallback {
    void onSuccess(HashMap<String, Object> result);
}
