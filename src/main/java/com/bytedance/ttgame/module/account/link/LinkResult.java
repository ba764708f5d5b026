package com.bytedance.ttgame.module.account.link;

import com.bytedance.ttgame.base.GSDKError;

import java.util.List;

/** The outcome of a link request, with the user's links after it; also posted by the phone-link page. */
public class LinkResult {
    public GSDKError gsdkError;
    public List<LinkInfo> linkInfo;
}
