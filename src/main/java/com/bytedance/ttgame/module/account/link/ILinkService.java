package com.bytedance.ttgame.module.account.link;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.account.link.pojo.LinkReleaseModel;

/** The accounts linked to the current user: query them, link Douyin or a phone, unlink. */
public interface ILinkService extends IModuleApi {
    ScopeInfo getDefaultScopeInfo();

    void queryLinkInfo(boolean isNeedAnEncryptionToken, ICallback<LinkResult> callback);

    void queryLinkInfo(boolean isNeedAnEncryptionToken, ICallback<LinkResult> callback, boolean hasUI);

    void linkAuth(Activity activity, ScopeInfo scopeInfo, ICallback<LinkResult> callback);

    void linkAuth(Activity activity, ScopeInfo scopeInfo, ICallback<LinkResult> callback, boolean hasUI);

    void linkAuthCloudGame(Activity activity, ScopeInfo scopeInfo, ICallback<LinkResult> callback);

    void linkRelease(boolean isNeedAnEncryptionToken, ICallback<LinkResult> callback);

    void linkRelease(LinkReleaseModel linkModel, ICallback<LinkResult> callback);

    void linkRelease(LinkReleaseModel linkModel, ICallback<LinkResult> callback, boolean hasUI);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
