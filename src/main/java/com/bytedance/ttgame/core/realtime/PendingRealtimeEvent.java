/*
 * Holds one queued realtime event as a row of the realtime_event_pending table, keyed by id, with
 * each field also mapped to a snake_case JSON name for Gson. The event name, params and payload
 * are kept as strings, and the event, creation and expiry times as longs.
 */
package com.bytedance.ttgame.core.realtime;

import com.bytedance.ttgame.library.luffy.db.PrimaryKeyName;
import com.bytedance.ttgame.library.luffy.db.TableName;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@TableName("realtime_event_pending")
public class PendingRealtimeEvent implements Serializable {

    @PrimaryKeyName
    @SerializedName("id")
    public String id;

    @SerializedName("event")
    public String event;

    @SerializedName("params")
    public String params;

    @SerializedName("event_time")
    public long eventTime;

    @SerializedName("created_at")
    public long createdAt;

    @SerializedName("expire_at")
    public long expireAt;

    @SerializedName("payload")
    public String payload;

    public static final long serialVersionUID = 723761088820506347L;
}
