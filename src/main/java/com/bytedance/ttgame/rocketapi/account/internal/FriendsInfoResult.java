package com.bytedance.ttgame.rocketapi.account.internal;

import com.bytedance.ttgame.base.GSDKError;

import java.util.List;

/** The logged-in user's friends on a third-party platform, and whether more can be fetched. */
public class FriendsInfoResult {
    public final List<Object> friends;
    public final boolean hasMore;
    public final GSDKError gsdkError;

    public FriendsInfoResult(List<Object> friends, boolean hasMore, GSDKError gsdkError) {
        this.friends = friends;
        this.hasMore = hasMore;
        this.gsdkError = gsdkError;
    }
}
