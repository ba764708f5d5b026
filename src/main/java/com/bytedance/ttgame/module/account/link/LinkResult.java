package com.bytedance.ttgame.module.account.link;

import com.bytedance.ttgame.base.GSDKError;

import java.util.List;

/** Answer of a link query: the linked accounts, or the error. */
public class LinkResult {
    public GSDKError gsdkError;
    public List<LinkInfo> linkInfo;
}
