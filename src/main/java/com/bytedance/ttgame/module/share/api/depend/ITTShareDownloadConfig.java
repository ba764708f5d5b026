package com.bytedance.ttgame.module.share.api.depend;

/** How shared media are downloaded (no share service in this SDK). */
public interface ITTShareDownloadConfig {
}
