package com.bytedance.ttgame.core.cache;

import com.bytedance.ttgame.library.luffy.LuffyManager;
import com.bytedance.ttgame.library.luffy.db.SingleLiveEvent;

import java.util.Map;

import timber.log.Timber;

/** Logs when the settings store has loaded, with the remote keys it already holds. */
public class CacheInitObserver implements SingleLiveEvent.Listener {
    @Override
    public void onChanged() {
        Map<String, Object> remote = LuffyManager.getInstance().getAll(LuffyManager.REMOTE_CONFIG_REPO);
        Timber.tag("gsdk_cache").d("cache ready, remote settings cached: %s", remote == null ? "[]" : remote.keySet());
    }
}
