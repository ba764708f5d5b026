/*
 * Reports a fixed allowlist of realtime events, uploading each one at once when a device ID is
 * available and otherwise saving a snapshot to a local store for a later drain. report hands its
 * work to a background executor. savePending and uploadImmediate both use RealtimeEventFormatter
 * to build bodies and RealtimeEventUploader to send them. flushPendingAfterDidReady starts
 * drainPending, which uses the draining and drainRequested flags so that only one drain runs at a
 * time and a notification that arrives mid-drain causes another pass. Cached events are deleted
 * after each batch attempt whether or not the upload succeeded.
 */
package com.bytedance.ttgame.core.realtime;

import android.text.TextUtils;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 实时事件上报服务。
 *
 * <p>仅上报白名单内的实时事件；
 * DID 未就绪时，将待上报事件缓存到数据库，等待 DID 就绪后统一补发。
 */
public class RealtimeEventService implements IRealtimeEventService {

    private static final String TAG = "RealtimeEventService";

    /**
     * Only these three event names pass report; any other name, and a null or empty one, is logged
     * and dropped before any work is scheduled.
     */
    private static final Set<String> ALLOWLIST = new HashSet<String>(Arrays.asList(
        "mgame_gsdk_initialization_success_flash",
        "mgame_login_call_flash",
        "mgame_login_flash"
    ));

    /**
     * Each public entry point records an API-enter call on this monitor before doing anything
     * else.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    private final RealtimeEventFormatter formatter = new RealtimeEventFormatter();
    private final RealtimeEventStore store = new RealtimeEventStore();
    private final RealtimeEventUploader uploader = new RealtimeEventUploader();
    /**
     * True while a drainPending pass owns the loop; compareAndSet on it keeps two drains from
     * running at the same time.
     */
    private final AtomicBoolean draining = new AtomicBoolean(false);
    /**
     * Set by every scheduleDrain call and cleared when a pass starts, so a request that arrives
     * during a pass leaves it true and triggers one more pass after the current one ends.
     */
    private final AtomicBoolean drainRequested = new AtomicBoolean(false);

    @Override
    public void report(final String event, final JSONObject extraParams) {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService",
            "com.bytedance.ttgame.core.realtime.RealtimeEventService",
            "report",
            new String[]{
                "java.lang.String",
                "org.json.JSONObject"
            },
            "void");
        if (TextUtils.isEmpty(event) || !ALLOWLIST.contains(event)) {
            log("ignore event: " + event);
            return;
        }

        // Time and params are captured on the caller's thread, so the reported time is the call
        // time rather than the moment the executor runs the task, and later changes the caller
        // makes to extraParams do not affect the event. Example: 12,345 ms gives 12 seconds.
        final long eventTime = System.currentTimeMillis();
        final long eventTimeSeconds = eventTime / 1000L;
        final String paramsJson = extraParams != null ? extraParams.toString() : "{}";

        // If no executor is available the task is dropped silently, so the event is neither
        // uploaded nor cached.
        executeAsync(new Runnable() {
            @Override
            public void run() {
                String did = getDid();
                // DID 已就绪则立即上报，否则落库缓存，等待 DID 就绪后补发。
                if (TextUtils.isEmpty(did)) {
                    savePending(event, paramsJson, eventTimeSeconds, eventTime);
                } else {
                    uploadImmediate(event, paramsJson, eventTimeSeconds, did);
                }
            }
        });
    }

    @Override
    public void flushPendingAfterDidReady() {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService",
            "com.bytedance.ttgame.core.realtime.RealtimeEventService",
            "flushPendingAfterDidReady",
            new String[]{},
            "void");
        scheduleDrain();
    }

    @Override
    public List<JSONObject> dumpPendingRealtimeEvents() {
        moduleApiMonitor.onApiEnter(
            "core:impl:DEFAULT",
            "com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService",
            "com.bytedance.ttgame.core.realtime.RealtimeEventService",
            "dumpPendingRealtimeEvents",
            new String[]{},
            "java.util.List");
        // Runs synchronously on the calling thread. On a failure the items collected so far are
        // returned, or an empty list if loading itself fails; null string fields become empty
        // strings.
        List<JSONObject> result = new ArrayList<JSONObject>();
        try {
            List<PendingRealtimeEvent> pendingEvents = store.loadAll();
            for (PendingRealtimeEvent event : pendingEvents) {
                if (event == null) {
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("id", safe(event.id));
                item.put("event", safe(event.event));
                item.put("eventTime", event.eventTime);
                item.put("createdAt", event.createdAt);
                item.put("expireAt", event.expireAt);
                item.put("params", safe(event.params));
                item.put("payload", safe(event.payload));
                result.add(item);
            }
        } catch (Throwable throwable) {
            log("dump pending realtime events failed: " + throwable.getMessage());
        }
        return result;
    }

    private void scheduleDrain() {
        drainRequested.set(true);
        executeAsync(new Runnable() {
            @Override
            public void run() {
                drainPending();
            }
        });
    }

    private void drainPending() {
        // A second drain scheduled while one is running exits here; its request is not lost
        // because drainRequested stays true and is acted on after the running pass.
        if (!draining.compareAndSet(false, true)) {
            log("drain cached events skipped because another drain is running");
            return;
        }
        try {
            // 标记本轮 drain 已开始处理。
            // 如果在处理过程中再次收到“DID 已就绪”的通知，会把 drainRequested 重新置为 true。
            drainRequested.set(false);

            String did = getDid();
            // Without a device ID nothing is drained and the cache stays intact; the return still
            // passes through finally but skips the re-drain check at the end.
            if (TextUtils.isEmpty(did)) {
                return;
            }

            // now is fixed for the whole pass, so expiry is judged against the drain's start time.
            long now = System.currentTimeMillis();
            // 先把已经过期的数据清掉。
            store.clearExpired(now);

            int totalCount = 0;
            int batchCount = 0;
            while (true) {
                // Each iteration deletes its batch, so the next load returns the following events,
                // and the loop ends once no unexpired rows remain. Example: 120 valid events give
                // batches of 50, 50 and 20, then an empty load, which logs total 120 and batch
                // count 3.
                List<PendingRealtimeEvent> batch = store.loadValid(now, 50);
                if (batch.isEmpty()) {
                    log("drain cached events total count: " + totalCount + ", batch count: " + batchCount);
                    break;
                }
                List<JSONObject> payloads = new ArrayList<JSONObject>();
                for (PendingRealtimeEvent pendingRealtimeEvent : batch) {
                    try {
                        JSONObject payload = buildCachedPayload(pendingRealtimeEvent, did);
                        payloads.add(payload);
                    } catch (Exception e) {
                        // 单条快照解析失败时直接丢弃，不影响整批补发。
                        log("drop invalid cached event, id: " + pendingRealtimeEvent.id
                            + ", event: " + pendingRealtimeEvent.event
                            + ", error: " + e.getMessage());
                    }
                }
                // If every entry in the batch failed to build, payloads is empty, uploadBatch
                // returns true without sending a request, and the batch is still deleted.
                boolean uploaded = uploader.uploadBatch(payloads);
                // 批量补发无论成功与否，本批数据都会在本地直接删除，不再重试。
                store.delete(batch);
                totalCount += batch.size();
                batchCount++;
                log("drain cached events batch count: " + batch.size() + ", success: " + uploaded);
            }
        } finally {
            draining.set(false);
        }
        // 如果在当前 drain 执行期间又来了新的“DID 已就绪”通知，这里立即补发一轮。
        if (drainRequested.get()) {
            scheduleDrain();
        }
    }

    private void savePending(String event, String paramsJson, long eventTimeSeconds, long eventTime) {
        try {
            PendingRealtimeEvent pendingEvent = new PendingRealtimeEvent();
            pendingEvent.id = UUID.randomUUID().toString();
            pendingEvent.event = event;
            pendingEvent.params = paramsJson;
            // 首次入库时就生成完整 body 快照（此时 DID 为空），补发时再写入当前 DID。
            JSONObject snapshotPayload = formatter.build(event, paramsJson, eventTimeSeconds, "");
            pendingEvent.payload = snapshotPayload.toString();
            pendingEvent.eventTime = eventTimeSeconds;
            pendingEvent.createdAt = eventTime;
            // 缓存数据 5 天后过期（毫秒）。
            pendingEvent.expireAt = eventTime + (5L * 24L * 60L * 60L * 1000L);

            // Checking again after the snapshot is built narrows the window in which the DID
            // becomes ready between the first check and the save; an event saved after this point
            // is sent only by a later drain.
            String recheckDid = getDid();
            if (!TextUtils.isEmpty(recheckDid)) {
                // DID 在此期间已就绪时不再落库，直接立即上报。
                uploadImmediate(event, paramsJson, eventTimeSeconds, recheckDid);
                return;
            }

            store.save(pendingEvent);
            log("cache event because DID is empty: " + event);
        } catch (Exception e) {
            log("cache event failed: " + event + ", error: " + e.getMessage());
        }
    }

    /**
     * Throws when rebuilding fails, and drainPending catches that for each entry and drops the
     * event. If restoreSnapshot returns null, the body is rebuilt from the stored params and the
     * original eventTime, so the event keeps its first-seen time.
     */
    private JSONObject buildCachedPayload(PendingRealtimeEvent pendingEvent, String currentDid) throws Exception {
        if (!TextUtils.isEmpty(pendingEvent.payload)) {
            // 优先复用首次入库时保存下来的请求体快照，并带上补发时的当前 DID。
            JSONObject snapshotPayload = formatter.restoreSnapshot(pendingEvent.payload, pendingEvent.params, currentDid);
            if (snapshotPayload != null) {
                return snapshotPayload;
            }
        }
        // 没有快照或快照无法还原时，按 params 重新构建 body。
        return formatter.build(pendingEvent.event, pendingEvent.params, pendingEvent.eventTime, currentDid);
    }

    private void uploadImmediate(String event, String paramsJson, long eventTimeSeconds, String did) {
        try {
            JSONObject payload = formatter.build(event, paramsJson, eventTimeSeconds, did);
            // The logged result is the uploader's return value, which is true only when the server
            // answered HTTP 200.
            boolean uploadSupported = uploader.uploadOne(payload);
            log("upload event: " + event + ", success: " + uploadSupported);
        } catch (Exception e) {
            log("upload event failed: " + event);
        }
    }

    /**
     * Returns an empty string when the core service is absent, which callers treat as a missing
     * DID, so they cache the event or skip draining.
     */
    private String getDid() {
        ICoreInternalService coreInternalService = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
        return coreInternalService != null ? coreInternalService.getDeviceId() : "";
    }

    private void executeAsync(Runnable task) {
        ICoreInternalService coreInternalService = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
        if (coreInternalService == null) {
            return;
        }
        ExecutorService executor = coreInternalService.getExecutor(1);
        if (executor == null) {
            return;
        }
        try {
            executor.execute(task);
        } catch (RuntimeException e) {
            // 线程池不可用时只记录日志，不向调用方抛出。
            log("execute async realtime task failed: " + e.getClass().getSimpleName() + ", error: " + e.getMessage());
        }
    }

    private void log(String message) {
        IGLogService logService = ModuleManager.INSTANCE.getService(IGLogService.class);
        if (logService != null) {
            logService.d(TAG, message);
        }
    }

    private String safe(String value) {
        return value == null ? "" : value;
    }
}
