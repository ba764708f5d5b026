package com.bytedance.ttgame.module.boost.api;

import android.content.Context;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The optional start-up boost module (not part of this build: the service map names none). */
public interface IBoostService extends IModuleApi {
    void disableClassVerify(Context context);

    void shrinkVM(Context context);
}
