package com.bytedance.ttgame.module.gameroom.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The game-room module (here only what the link service asks). */
public interface IGameRoomService extends IModuleApi {
    void initTicketSDK();
}
