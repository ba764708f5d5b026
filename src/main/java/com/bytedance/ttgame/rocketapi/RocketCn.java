package com.bytedance.ttgame.rocketapi;

import com.bytedance.ttgame.library.module_manager.ModuleManager;

/**
 * The game's entry to the SDK: getInstance() hands out the IRocketCnApi facade that
 * ModuleManager serves.
 */
public final class RocketCn {
    private RocketCn() {
    }

    public static IRocketCnApi getInstance() {
        return ModuleManager.INSTANCE.getService(IRocketCnApi.class);
    }
}
