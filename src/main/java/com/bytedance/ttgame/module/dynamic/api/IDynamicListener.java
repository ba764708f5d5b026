package com.bytedance.ttgame.module.dynamic.api;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.rn.api.model.UnityMessage;

import java.util.HashMap;

/** Told what becomes of a dynamic (script-rendered) panel. */
public interface IDynamicListener {
    void onWindowCreated(String windowId);

    void onPageCreated();

    void onFailed(String reason);

    /** The panel cannot be shown this way; the caller falls back to its native screen. */
    void onDegrade(HashMap<String, Object> data);

    void onMessage(UnityMessage message);

    void onError(GSDKError error);
}
