/*
 * Wraps an EntityDao of PendingRealtimeEvent rows as the cache for events recorded before a device
 * ID exists. The service calls save when caching. During a drain it calls clearExpired first, then
 * loadValid and delete repeatedly, and loadAll serves the dump. Expiry is judged the same way
 * everywhere: a row whose expireAt is at or before now counts as expired.
 */
package com.bytedance.ttgame.core.realtime;

import com.bytedance.ttgame.library.luffy.db.EntityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * DID 尚未生成时，实时事件的本地缓存仓库。
 */
public class RealtimeEventStore {

    private final EntityDao<PendingRealtimeEvent> database = new EntityDao<>(PendingRealtimeEvent.class);

    public void save(PendingRealtimeEvent pendingEvent) {
        if (pendingEvent == null) {
            return;
        }
        database.insert(pendingEvent);
    }

    /**
     * 按 createdAt 排序读取全部缓存事件。
     */
    public List<PendingRealtimeEvent> loadAll() {
        List<PendingRealtimeEvent> result = database.query().orderBy("createdAt", false).list();
        return result == null ? new ArrayList<PendingRealtimeEvent>() : result;
    }

    /**
     * 最多读取 limit 条“尚未过期”的缓存事件，遍历中遇到的已过期数据直接从库中删除。
     */
    public List<PendingRealtimeEvent> loadValid(long now, int limit) {
        // Loads every row on each call even though at most limit are returned. Expired rows are
        // deleted only up to the point where the limit is reached, so expired rows past that point
        // wait for clearExpired or a later call.
        List<PendingRealtimeEvent> all = database.query().orderBy("createdAt", false).list();
        List<PendingRealtimeEvent> valid = new ArrayList<PendingRealtimeEvent>();
        if (all == null || all.isEmpty()) {
            return valid;
        }
        for (PendingRealtimeEvent item : all) {
            if (item == null) {
                continue;
            }
            if (item.expireAt <= now) {
                database.delete(item);
                continue;
            }
            valid.add(item);
            if (valid.size() >= limit) {
                break;
            }
        }
        return valid;
    }

    public void delete(List<PendingRealtimeEvent> pendingEvents) {
        if (pendingEvents == null || pendingEvents.isEmpty()) {
            return;
        }
        for (PendingRealtimeEvent item : pendingEvents) {
            if (item != null) {
                database.delete(item);
            }
        }
    }

    public void clearExpired(long now) {
        List<PendingRealtimeEvent> all = database.query().list();
        if (all == null || all.isEmpty()) {
            return;
        }
        for (PendingRealtimeEvent item : all) {
            if (item == null || item.expireAt > now) {
                continue;
            }
            database.delete(item);
        }
    }
}
