package com.bytedance.ttgame.module.account.link;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** Links between the game account and platform accounts. */
public interface ILinkService extends IModuleApi {
    void queryLinkInfo(boolean refresh, ICallback<LinkResult> callback, boolean showLoading);
}
